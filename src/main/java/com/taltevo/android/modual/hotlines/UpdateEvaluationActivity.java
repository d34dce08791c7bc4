/*
 * Collects a star rating and text for one hotline service and sends them with
 * UpdateEvaluationRequest. onCreate reads id and endTime from the intent and wires the submit
 * button. submit checks the rating and sends the command. onRestStateChanged disables the button
 * while the request runs, and onRestComplete confirms with a toast and closes the page.
 */
package com.taltevo.android.modual.hotlines;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.hotline.UpdateEvaluationRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.UpdateEvaluationCommand;

import java.util.Date;

/**
 * 热线服务评价 (route hot-line/evaluation): rates the hotline service "id", which ended at
 * "endTime", with stars and a few words.
 */
public class UpdateEvaluationActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Service id sent in the command; 0 when the intent carries none.
     */
    public long mId;
    public RatingBar mRatingBar;
    public EditText mEtContent;
    public Button mBtnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_evaluation);
        setTitle(R.string.hotline_evaluation_title);

        mId = getIntent().getLongExtra("id", 0L);
        long endTime = getIntent().getLongExtra("endTime", 0L);

        TextView tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        // endTime is taken as epoch milliseconds, as Date expects; 0 or a missing extra hides the
        // line.
        if (endTime > 0) {
            tvEndTime.setText(getString(R.string.hotline_evaluation_end_time, DateUtils.changeDate2String1(new Date(endTime))));
        } else {
            tvEndTime.setVisibility(View.GONE);
        }
        mRatingBar = (RatingBar) findViewById(R.id.rating_bar);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Zero stars is refused with a toast and nothing is sent.
        if (mRatingBar.getRating() <= 0) {
            ToastManager.showToastShort(this, R.string.hotline_evaluation_no_star);
            return;
        }
        UpdateEvaluationCommand cmd = new UpdateEvaluationCommand();
        cmd.setId(mId);
        // Math.round on a float gives an int, rounding half up: 3.5 stars sends 4 and 2.5 sends 3.
        cmd.setStar(Math.round(mRatingBar.getRating()));
        // The trimmed text may be empty; only the star count is required.
        cmd.setContent(mEtContent.getText().toString().trim());
        UpdateEvaluationRequest request = new UpdateEvaluationRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.showToastShort(this, R.string.hotline_evaluation_done);
        // Closes only on success; after an error the page stays open and the input is kept.
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING disables submit so a second tap cannot send a duplicate; QUIT or DONE re-enable
        // it however the request ended.
        switch (state) {
            case RUNNING:
                mBtnSubmit.setEnabled(false);
                break;
            case QUIT:
            case DONE:
                mBtnSubmit.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
