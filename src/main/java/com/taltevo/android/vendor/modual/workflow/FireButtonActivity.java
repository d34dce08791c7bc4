/*
 * Takes the title, step type and fire bean from the intent and shows an input box. On submit it
 * fires the bean's button on its case with the trimmed text. A progress indicator is shown from
 * the send until the request reports DONE or QUIT. On success it returns RESULT_OK and closes; on
 * error it stays open for another try.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.android.vendor.modual.workflow.rest.FireButtonRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowStepType;

/**
 * Fires a flow button that needs input: the user writes the comment, then the button is fired
 * on the case; the result is RESULT_OK once the server took it.
 */
public class FireButtonActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_TITLE = "title";
    public static final String KEY_STEP_TYPE = "flowStepType";
    public static final String KEY_BEAN = "bean";
    /**
     * Every launch uses this code, including subclasses started through the class overload.
     */
    public static final int REQUEST_CODE = 1;

    public FlowCaseFireBean mBean;
    public FlowStepType mFlowStepType;
    public EditText mEtContent;

    public static void actionActivityForResult(Activity activity, String title, FlowStepType flowStepType, FlowCaseFireBean bean) {
        actionActivityForResult(activity, FireButtonActivity.class, title, flowStepType, bean);
    }

    /**
     * The class parameter lets a subclass start itself with the same extras and request code, as
     * JobClassificationActivity does.
     */
    public static void actionActivityForResult(Activity activity, Class<? extends FireButtonActivity> clazz, String title, FlowStepType flowStepType, FlowCaseFireBean bean) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(KEY_TITLE, title);
        // The step type and bean go in as Serializable extras, which onCreate reads back with
        // getSerializableExtra and casts.
        intent.putExtra(KEY_STEP_TYPE, flowStepType);
        intent.putExtra(KEY_BEAN, bean);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_button);
        mBean = (FlowCaseFireBean) getIntent().getSerializableExtra(KEY_BEAN);
        mFlowStepType = (FlowStepType) getIntent().getSerializableExtra(KEY_STEP_TYPE);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // A null title keeps the activity's own title.
        if (title != null) {
            setTitle(title);
        }
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fire();
            }
        });
    }

    public void fire() {
        // Without a bean there is no case or button to fire, so the click does nothing.
        if (mBean == null) {
            return;
        }
        FlowFireButtonCommand cmd = new FlowFireButtonCommand();
        cmd.setFlowCaseId(mBean.getFlowCaseId());
        cmd.setButtonId(mBean.getButtonId());
        // The step count from the bean is sent with the case and button ids.
        cmd.setStepCount(mBean.getStepCount());
        cmd.setContent(mEtContent.getText().toString().trim());
        FireButtonRequest request = new FireButtonRequest(this, cmd);
        // The step type rides on the request object, not in the command.
        request.setFlowStepType(mFlowStepType);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Either end state hides the progress shown in fire, whether the request succeeded or
        // failed.
        if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
