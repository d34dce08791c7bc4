/*
 * Reads the case and node ids and the display texts from the intent extras and shows the texts. On
 * submit it posts a single star item built from the rating bar and comment box. Callers use
 * actionActivityForResult with separate values or actionActivity with a ready bundle, and both
 * fill the same keys. On success it sets RESULT_OK and closes; on error it stays open so submit
 * can be pressed again.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.workflow.rest.PostEvaluateRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowEvaluateItemStar;
import com.taltevo.rest.flow.PostEvaluateCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation of a handled flow case: the case's title, module and content, a star rating and a
 * comment, posted for the case's current node. Opened from a log row (actionActivity) it shows the
 * case from the detail's base info.
 */
public class EvaluateTaskActivity extends BaseFragmentActivity implements RestCallback {

    public static final int REQUEST_CODE = 10001;

    public long mFlowCaseId;
    public long mFlowNodeId;
    public RatingBar mRatingBar;
    public EditText mEtContent;

    public static void actionActivityForResult(Activity activity, Long targetId, Long flowCaseId, Long flowNodeId, String title, String module, String content, long time, Byte status) {
        // Uses REQUEST_CODE 10001, so the caller's onActivityResult has to look for that code
        // unless it picks its own with the longer overload.
        actionActivityForResult(activity, targetId, flowCaseId, flowNodeId, title, module, content, time, status, REQUEST_CODE);
    }

    public static void actionActivityForResult(Activity activity, Long targetId, Long flowCaseId, Long flowNodeId, String title, String module, String content, long time, Byte status, int requestCode) {
        Bundle bundle = new Bundle();
        // Null ids and a null status are stored as 0, so every key holds a primitive.
        bundle.putLong("targetId", targetId == null ? 0 : targetId);
        bundle.putLong("flowCaseId", flowCaseId == null ? 0 : flowCaseId);
        bundle.putLong("flowNodeId", flowNodeId == null ? 0 : flowNodeId);
        bundle.putString("title", title);
        bundle.putString("module", module);
        bundle.putString("content", content);
        bundle.putLong("time", time);
        bundle.putByte("status", status == null ? 0 : status);
        Intent intent = new Intent(activity, EvaluateTaskActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionActivity(Activity activity, Long flowCaseId, Bundle baseInfo) {
        Intent intent = new Intent(activity, EvaluateTaskActivity.class);
        if (baseInfo != null) {
            // baseInfo is copied first and flowCaseId is written after it, so the given id wins
            // over any flowCaseId inside baseInfo. A flowNodeId missing from baseInfo then reads
            // as 0.
            intent.putExtras(baseInfo);
        }
        intent.putExtra("flowCaseId", flowCaseId == null ? 0 : flowCaseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_task);
        // Without extras an empty bundle is used, so both ids read as 0 and the three texts as
        // null.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mFlowCaseId = bundle.getLong("flowCaseId");
        mFlowNodeId = bundle.getLong("flowNodeId");
        ((TextView) findViewById(R.id.tv_title)).setText(bundle.getString("title"));
        ((TextView) findViewById(R.id.tv_module)).setText(bundle.getString("module"));
        ((TextView) findViewById(R.id.tv_content)).setText(bundle.getString("content"));
        mRatingBar = findViewById(R.id.rating_bar);
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        FlowEvaluateItemStar star = new FlowEvaluateItemStar();
        // Math.round turns the float rating into the nearest whole star, with halves rounding up:
        // 3.5 gives 4 and 2.4 gives 2; the result fits the byte cast.
        star.setStat((byte) Math.round(mRatingBar.getRating()));
        // Trimmed, so a comment of only spaces is sent as empty.
        star.setContent(mEtContent.getText().toString().trim());
        List<FlowEvaluateItemStar> stars = new ArrayList<>();
        // Exactly one star item is sent, covering the whole case.
        stars.add(star);
        PostEvaluateCommand cmd = new PostEvaluateCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setFlowNodeId(mFlowNodeId);
        cmd.setStars(stars);
        PostEvaluateRequest request = new PostEvaluateRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // setResult reaches a caller only when this screen was started for a result.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The screen stays open on error, keeping the rating and text for another submit.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
