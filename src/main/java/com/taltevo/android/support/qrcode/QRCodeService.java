package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.actiondispatcher.ActionDispatcherActivity;
import com.taltevo.android.rest.qrcode.GetQRCodeInfoRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.services.JobIntentServiceBase;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.qrcode.GetQRCodeInfoCommand;
import com.taltevo.rest.qrcode.GetQRCodeInfoRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.taltevo.rest.qrcode.QRCodeStatus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class QRCodeService extends JobIntentServiceBase {
    public static final String TAG = QRCodeService.class.getName();

    public static final String KEY_ACTION = "key_action";

    // ACTION
    public static final int ACTION_GET_QRCODE_INFO = 1;

    /**
     * All work for this service is enqueued under this one id.
     */
    public static final int JOB_ID = QRCodeService.class.hashCode();

    public static void startService(Context context, int action, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_QRCODE_SERVICE);
        intent.setPackage(TaltevoApp.getBaseConfig().getApplicationId());
        // The bundle is merged after the action, so a key_action entry in it would replace the
        // action; for the get-info action it must carry the qrId string.
        intent.putExtra(KEY_ACTION, action);
        intent.putExtras(bundle);
        JobIntentService.enqueueWork(context, QRCodeService.class, JOB_ID, intent);
    }

    public static boolean isRouterUrl(String qrid) {
        if (Utils.isNullString(qrid)) {
            return false;
        }
        return qrid.startsWith("zl://");
    }

    /**
     * Bound to the main looper in onCreate so code on the worker thread can show toasts.
     */
    public Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(getMainLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ELog.d("QRCodeService", "onDestroy");
    }

    @Override
    public void onHandleWork(Intent intent) {
        // A missing action reads as -1 and matches no case, so the work item does nothing.
        int action = intent.getIntExtra(KEY_ACTION, -1);
        switch (action) {
            case ACTION_GET_QRCODE_INFO:
                String qrId = intent.getStringExtra("qrId");
                getQRCodeInfo(qrId);
                break;
        }
    }

    public void getQRCodeInfo(String qrId) {
        GetQRCodeInfoCommand cmd = new GetQRCodeInfoCommand();
        cmd.setQrid(qrId);
        // The source comes from shared static state and is sent only when it is set.
        QRCodeSource qrCodeSource = QRCodeConst.mQrCodeSource;
        if (qrCodeSource != null) {
            cmd.setSource(qrCodeSource.getCode());
        }

        GetQRCodeInfoRequest request = new GetQRCodeInfoRequest(this.getBaseContext(), cmd);
        RequestFuture<GetQRCodeInfoRestResponse> future = RequestFuture.newFuture();
        // The future is both the success and the error listener, so get() below returns the parsed
        // reply or throws ExecutionException.
        executeRequest(new GsonRequest<>(request, future, future));

        try {
            // Blocks this worker thread for up to 30 minutes; timeout, interruption and request
            // errors are only printed, with no toast.
            GetQRCodeInfoRestResponse response = future.get(30, TimeUnit.MINUTES);
            QRCodeDTO qrCodeDTO = response.getResponse();

            if (qrCodeDTO != null) {
                String routeUri = qrCodeDTO.getRouteUri();
                if (!Utils.isNullString(routeUri) && isRouterUrl(routeUri)) {
                    Router.open(getBaseContext(), routeUri);
                    return;
                }
                if (qrCodeDTO.getStatus().intValue() == QRCodeStatus.ACTIVE.getCode()) {
                    ELog.d(TAG, "QRCode info:" + qrCodeDTO.toString());
                    Intent intent = ActionDispatcherActivity.getIntent(getBaseContext(), qrCodeDTO.getActionType().byteValue(), qrCodeDTO.getActionData());
                    // Needed because the activity is started from a service, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                if (qrCodeDTO.getStatus().intValue() == QRCodeStatus.INACTIVE.getCode()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastManager.showToastShort(getBaseContext(), R.string.qrcode_already_invalid);
                        }
                    });
                    return;
                }
            }

            // No usable QR code info: show the server's error or a generic hint
            String errorDesc = response.getErrorDescription();
            // Reached when there is no DTO or its status is neither active nor inactive.
            if (!Utils.isNullString(errorDesc)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), errorDesc, Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastManager.showToastShort(getBaseContext(),R.string.invalid_qrcode);
                    }
                });
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns and caught exceptions.
            stopSelf();
        }
    }
}
