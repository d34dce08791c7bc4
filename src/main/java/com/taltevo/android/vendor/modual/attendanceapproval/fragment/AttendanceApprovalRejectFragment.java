/*
 * Collects a typed reason and sends a reject-by-scene request for one approval, identified by a
 * token read from the hosting activity's intent extras. onCreateView inflates the layout, reads
 * the token and runs init, which wires the views, a character counter and the title. Choosing the
 * reject menu item sends the request, unless the reason is empty, in which case it only shows a
 * toast. On success the activity gets RESULT_OK and is finished. Request state changes show or
 * hide progress.
 */
package com.taltevo.android.vendor.modual.attendanceapproval.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.rest.approval.RejectApprovalRequestBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.RejectApprovalRequestBySceneCommand;

public class AttendanceApprovalRejectFragment extends BaseFragment implements RestCallback {

    public static final String TAG = AttendanceApprovalRejectFragment.class.getSimpleName();

    public static final String REQUEST_TOKEN = "requestToken";

    public FragmentActivity mActivity;

    public LinearLayout mRoot;
    public EditText mEditText;
    public TextView mTvInputLimit;

    public String mRequestToken;
    public String mReason;

    /**
     * initView must run first because initListener uses the EditText and counter views it looks
     * up.
     */
    private void init() {
        initView();
        initListener();
        initData();
    }

    private void initData() {
        setTitle(R.string.approval_reject);
    }

    private void initListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Shows the typed length against 50; for example, 12 typed characters pass "12"
                // and "50" to the format string.
                mTvInputLimit.setText(getString(R.string.formater_text_limit,String.valueOf(content.length()), String.valueOf(50)));
            }
        });
    }

    private void initView() {
        mEditText = (EditText) mRoot.findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) mRoot.findViewById(R.id.tv_input_limit);
    }

    private void rejectApprovalRequestByScene() {
        // The reason is kept in a field as well as sent in the command.
        mReason = mEditText.getText().toString();
        // If Utils.isNullString judges the reason empty, a toast is shown and no request is built.
        if (Utils.isNullString(mReason)) {
            ToastManager.show(mActivity, R.string.punch_apply_empty);
            return;
        }
        RejectApprovalRequestBySceneCommand command = new RejectApprovalRequestBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setReason(mReason);
        command.setRequestToken(mRequestToken);
        RejectApprovalRequestBySceneRequest request = new RejectApprovalRequestBySceneRequest(mActivity, command);
        // This fragment receives the completion, error and state callbacks below.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_approval_reject, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the layout's root view to be a LinearLayout.
        mRoot = (LinearLayout) inflater.inflate(R.layout.fragment_approval_reject, null);
        mActivity = getActivity();

        // The token comes from the activity's intent extras, not from fragment arguments. It stays
        // null when there are no extras.
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mRequestToken = bundle.getString(REQUEST_TOKEN);
            }
        }

        // Runs after mRoot is set, because initView looks up child views through it.
        init();
        return mRoot;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_option_reject) {
            rejectApprovalRequestByScene();
        }
        // The base handler runs for every item, not only for the reject item.
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // RESULT_OK lets the launching screen drop the rejected row;
        // MyAttendanceApprovalFragment.onActivityResult removes it by its stored position.
        mActivity.setResult(Activity.RESULT_OK);
        ToastManager.show(mActivity, R.string.approval_rejected);
        mActivity.finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors get no handling here; the method returns false.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress, and DONE and QUIT hide it. QUIT also shows a no-network toast.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
                hideProgress();
                break;
            case QUIT:
                hideProgress();
                ToastManager.show(mActivity, R.string.toast_net_un_connected);
                break;
        }
    }
}
