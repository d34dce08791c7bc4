/*
 * Loads one postscript by the subject id in the intent as soon as the screen is created, and fills
 * the title and content views when the reply arrives. Nothing is cached, so every creation fetches
 * again.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.rest.GetSubjectDetailCommand;
import com.taltevo.android.vendor.modual.workflow.rest.GetSubjectDetailRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowPostSubjectDTO;
import com.taltevo.rest.flow.PostSubjectRestResponse;

/**
 * One postscript added to a flow case: its title and content.
 */
public class PostscriptDetailActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_SUBJECT_ID = "subjectId";

    public TextView mTvTitle;
    public TextView mTvContent;

    public static void actionActivity(Activity activity, Long subjectId) {
        Intent intent = new Intent(activity, PostscriptDetailActivity.class);
        // A null id is sent as 0, so the extra is always a long; onCreate reads it back with the
        // same 0 default.
        intent.putExtra(KEY_SUBJECT_ID, subjectId == null ? 0L : subjectId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postscript_detail);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        // The views are looked up before the request is sent, so they are ready when the reply
        // fills them.
        GetSubjectDetailCommand cmd = new GetSubjectDetailCommand();
        cmd.setSubjectId(getIntent().getLongExtra(KEY_SUBJECT_ID, 0));
        GetSubjectDetailRequest request = new GetSubjectDetailRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        FlowPostSubjectDTO subject = ((PostSubjectRestResponse) response).getResponse();
        // A null subject leaves both views empty, and the screen stays open.
        if (subject != null) {
            mTvTitle.setText(subject.getTitle());
            mTvContent.setText(subject.getContent());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the views stay empty, and nothing here retries the fetch.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
