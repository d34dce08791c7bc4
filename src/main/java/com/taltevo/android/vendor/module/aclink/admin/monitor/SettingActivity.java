/*
 * Shows and sets the exception-warning switch. On creation, a switchExceptionWarning call with
 * null reads the current setting. The id 2 response puts that value on the switch while the
 * checked listener is detached. After that, each user toggle sends TRUE or FALSE through the same
 * call, and the reply is applied the same way. A failed call flips the switch back only if the
 * listener was already attached.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.gyf.immersionbar.ImmersionBar;

public class SettingActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener{

    /**
     * Sends callbacks to this activity and runs requests through executeRequest; the other hooks
     * are empty.
     */
    public MonitorHandler mHandler = new MonitorHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            onRequestStateChanged(request, state);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            return onRequestError(request, errorCode, errorMessage);
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {}

        @Override
        public void progressHide() {}

        @Override
        public void progressShow() {}

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {}

    };
    public SwitchCompat mSwitchWarning;
    /**
     * Stays false until the first id 2 reply or error, so an error before then is not treated as a
     * failed user toggle.
     */
    private boolean mListenerAttached;
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_monitor_setting_activity);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        initView();
    }

    /**
     * The null argument asks for the current state without changing it.
     */
    private void initView(){
        mSwitchWarning = findViewById(R.id.switch_warning);
        //查询有无打开的开关
        mHandler.switchExceptionWarning(null);
    }

    /**
     * Request state changes show no loading or network feedback on this screen.
     */
    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {



    }


    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {

            case 2:
                String s= ((StringRestResponse)response).getResponse();
                // The listener is detached so that setChecked below does not fire onCheckedChanged
                // and send another switch request.
                mSwitchWarning.setOnCheckedChangeListener(null);

                // Only the string "1" means on; any other non-empty value means off, and a null or
                // empty reply leaves the switch as it was.
                if (!Utils.isNullString(s)){
                    if ("1".equals(s)){
                        mSwitchWarning.setChecked(true);
                    }else {
                        mSwitchWarning.setChecked(false);
                    }
                }

                // Attaching the listener here means toggles only send requests after the first
                // reply or error.
                mSwitchWarning.setOnCheckedChangeListener(this);
                mListenerAttached = true;
                break;

        }
    }

    private boolean onRequestError(RestRequestBase request, int errorCode, String errorMessage) {
        boolean handler = true;
        switch (request.getId()) {
            // Errors for id 2 are consumed here: a failed toggle puts the switch back, and the
            // listener is attached so later toggles are still sent.
            case 2:
                mSwitchWarning.setOnCheckedChangeListener(null);
                if (mListenerAttached) {
                    // Flips the switch back to the state it had before the failed user toggle.
                    mSwitchWarning.setChecked(!mSwitchWarning.isChecked());
                }
                mSwitchWarning.setOnCheckedChangeListener(this);
                mListenerAttached = true;
                break;
            default:
                handler = false;
                break;
        }
        return handler;
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            mHandler.switchExceptionWarning(TrueOrFalseFlag.TRUE.getCode());
        }else {
            mHandler.switchExceptionWarning(TrueOrFalseFlag.FALSE.getCode());

        }
    }
}
