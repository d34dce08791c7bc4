/*
 * Shows one service alliance event. onCreate reads the event id from the intent and asks the
 * handler for that event. The handler's onComplete binds the topic, the formatted creation time
 * and the content into three text views. Errors, state changes and progress are ignored, so after
 * a failure the views keep whatever the layout gave them.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ExtraAllianceEventDTO;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventResponse;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventRestResponse;

import java.util.Date;

/**
 * One event of a service alliance, opened by route with its id: topic, time and content.
 */
public class ServiceAllianceEventDetailActivity extends BaseFragmentActivity {

    /**
     * Built as a field initializer with the activity as its context. Its call and cancel go
     * through this activity's executeRequest and executeCancel.
     */
    public ServiceAllianceHandler mHandler = new ServiceAllianceHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // This handler starts only the event request, so the reply is cast without checking
            // the request id.
            GetExtraAllianceEventResponse resp = ((GetExtraAllianceEventRestResponse) response).getResponse();
            // A missing reply or event leaves the page unbound instead of failing.
            if (resp != null && resp.getEvent() != null) {
                bind(resp.getEvent());
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_event_detail);
        // A missing extra becomes 0 and is still sent as the event id.
        mHandler.getExtraAllianceEvent(getIntent().getLongExtra("eventId", 0L));
    }

    /**
     * createTime is read as milliseconds for java.util.Date and formatted by
     * DateUtils.changeDate2String3; a null time shows an empty string.
     */
    private void bind(ExtraAllianceEventDTO event) {
        ((TextView) findViewById(R.id.tv_title)).setText(event.getTopic());
        ((TextView) findViewById(R.id.tv_time)).setText(event.getCreateTime() == null ? ""
                : DateUtils.changeDate2String3(new Date(event.getCreateTime())));
        ((TextView) findViewById(R.id.tv_desc)).setText(event.getContent());
    }
}
