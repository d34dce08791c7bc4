/*
 * Runs the lock lookup for a car in a parking lot. Tapping the submit view validates the lot and
 * plate inherited from ParkFragment, caches the plate, broadcasts a ChangePlateNumberEvent and
 * asks mHandler for the car's lock info. Each finished request comes back through mHandler to
 * onRequestComplete, which dispatches on request id. A lock-info result opens LockActivity with
 * the DTO as JSON, prompts for verification or audit details, or reports the car absent. A
 * verification response opens VehicleManagerActivity, and a contacts response may replace
 * mUserName, the name sent with verification requests.
 */
package com.taltevo.android.vendor.modual.park.lock;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleManagerActivity;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.archives.ListArchivesContactsResponse;
import com.taltevo.rest.archives.ListArchivesContactsRestResponse;
import com.taltevo.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.rest.parking.GetParkingCarLockInfoRestResponse;
import com.taltevo.rest.parking.ParkingCarLockInfoDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;
import com.taltevo.rest.parking.ParkingCarVerificationType;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 车辆锁定
 */
public class LockFragment extends ParkFragment {

    /**
     * Created in onActivityCreated and null until then. Its onComplete routes each completed
     * request to onRequestComplete.
     */
    public ParkHandler mHandler;

    /**
     * Starts empty, is set from the cached nickname in onActivityCreated, and may then be
     * overwritten by the first archives contact. It is read only when the unverified-car dialog's
     * confirm button is tapped.
     */
    public String mUserName = "";

    /**
     * The arguments bundle is attached unchanged; this class reads nothing from it itself.
     */
    public static LockFragment newInstance(Bundle args) {
        LockFragment fragment = new LockFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener reacts only to a view with id tv_submit, so mSubmit must carry that id for
        // a tap to do anything.
        mSubmit.setOnClickListener(mMildClickListener);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (UserCacheSupport.get(getContext()) != null && !Utils.isNullString(UserCacheSupport.get(getContext()).getNickName())) {
            mUserName = UserCacheSupport.get(getContext()).getNickName();
        }
        // Only the lock-info request, id 9998, changes the submit button: state 2 while running
        // and back to 1 on done, quit or error. Other requests leave the button alone. Errors for
        // 9998 return true and all others return false.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                switch (request.getId()) {
                    case 9998: // 获取车辆锁定信息
                        mSubmit.updateState(1);
                        return true;
                }
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        switch (request.getId()) {
                            case 9998: // 获取车辆锁定信息
                                mSubmit.updateState(2);
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 9998: // 获取车辆锁定信息
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                    case QUIT:
                        switch (request.getId()) {
                            case 9998: // 获取车辆锁定信息
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                }
            }
        };
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit: //车辆锁定
                    lock();
                    break;
            }
        }
    };

    /**
     * Any failing check stops here, before anything is saved or sent. With archive authorization,
     * the contacts request and the lock-info request go out back to back and may complete in
     * either order, so mUserName can still hold the nickname when the lock-info result arrives.
     */
    private void lock() {
        if (checkParkingLotChoose() && checkPlateNumberValid()) {
            if (!checkLicensePlate(mCarNo)) {
                return;
            }
            if (RentalUtils.isAuth(getActivity())) {
                mHandler.listArchivesContact();
            }
            // The plate is cached and the change event posted before the query, so both happen
            // even if the lock-info request later fails.
            String plateNumberText = mCarNo;
            // 缓存车牌号
            LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumberText);
            // 发送车牌号变更事件
            EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumberText));

            // 获取车辆锁定信息
            mHandler.getParkingCarLockInfo(plateNumberText, mParkingLotDTO.getId());
        }
    }


    /**
     * 处理请求结果
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        // Dispatches by request id; ids not listed here are ignored.
        switch (request.getId()) {

            case 2011:

                GsonHelper.toJson(((RequestCarVerificationRestResponse) response).getResponse());

                // A verification response opens vehicle management for the current lot, passing
                // the inherited isLockable flag.
                VehicleManagerActivity.actionActivity(getContext(), mParkingLotDTO.getId(), isLockable);
                break;

            case 9998: {

                // The cast assumes the id-9998 response is a GetParkingCarLockInfoRestResponse.
                ParkingCarLockInfoDTO parkingCarLockInfoDTO = ((GetParkingCarLockInfoRestResponse) response).getResponse();

                // The command holds the plate that was queried, which is used below for the DTO
                // and for the verification request.
                GetParkingCarLockInfoCommand cmd = (GetParkingCarLockInfoCommand) request.getCommand();

                if (parkingCarLockInfoDTO != null) {
                    // 返回车牌号不为空时，使用查询时的车牌号
                    if (!Utils.isNullString(parkingCarLockInfoDTO.getPlateNumber())) {
                        // When the server returns no plate, the DTO keeps it empty and
                        // LockActivity hides its plate row.
                        parkingCarLockInfoDTO.setPlateNumber(cmd.getPlateNumber());
                    }

                    // 根据车辆认证状态处理
                    if (parkingCarLockInfoDTO.getCarVerificationFlag() != null) {

                        // This is reached only when the flag is non-null; a DTO without a flag
                        // produces no screen or dialog at all.
                        Byte carverification = parkingCarLockInfoDTO.getCarVerificationFlag();
                        ParkingCarVerificationStatus status = ParkingCarVerificationStatus.fromCode(carverification);

                        if (status == null) {
                            // A null result from fromCode is handled like the default branch and
                            // opens LockActivity with the DTO as JSON.
                            LockActivity.actionActivity(getContext(), GsonHelper.toJson(parkingCarLockInfoDTO));
                        } else switch (status) {
                            // Every status other than UN_AUTHORIZED and AUDITING lands here.
                            // Placing default first does not change which label matches.
                            default: {
                                String carLockInfo = GsonHelper.toJson(parkingCarLockInfoDTO);
                                LockActivity.actionActivity(getContext(), carLockInfo);
                                break;
                            }
                            case UN_AUTHORIZED:
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.dialog_title_hint)
                                        .setMessage("该车牌号未认证，请先绑定车辆")
                                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Requests verification for the queried plate rather
                                                // than mCarNo, with the current mUserName and the
                                                // code of IGNORE_REPEAT_UN_AUTHORIZED.
                                                mHandler.requestCarVerification(mParkingLotDTO.getId(),
                                                        cmd.getPlateNumber(),
                                                        mUserName,
                                                        null,
                                                        ParkingCarVerificationType.IGNORE_REPEAT_UN_AUTHORIZED.getCode());
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create()
                                        .show();
                                break;
                            case AUDITING:
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.dialog_title_hint)
                                        .setMessage("该车牌号正在审核中，请先完成认证")
                                        .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The details page opens only when the DTO has a
                                                // non-empty flow-case URL.
                                                if (!Utils.isNullString(parkingCarLockInfoDTO.getFlowCaseUrl())){
                                                    Router.open(getContext(),parkingCarLockInfoDTO.getFlowCaseUrl());
                                                    dialog.dismiss();
                                                }
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create()
                                        .show();
                                break;
                        }
                    }

                } else {
                    // 未获取到车辆信息，提示该车当前不在场，无法进行锁车/解锁操作
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage("该车当前不在场，无法进行锁车/解锁操作")
                            .setPositiveButton(R.string.dialog_ok_button_text, null)
                            .create()
                            .show();
                }
                break;
            }
            case 20036: {
                ListArchivesContactsResponse dto = ((ListArchivesContactsRestResponse) response).getResponse();

                // A null response or an empty contact list returns early and keeps the current
                // mUserName.
                if (dto == null || CollectionUtils.isEmpty(dto.getContacts())) {
                    return;
                }
                List<ArchivesContactDTO> list = dto.getContacts();
                // Only the first contact is used, and only when its name is non-empty.
                if (!Utils.isNullString(list.get(0).getContactName())) {
                    mUserName = list.get(0).getContactName();
                }
                break;
            }
        }

    }
}
