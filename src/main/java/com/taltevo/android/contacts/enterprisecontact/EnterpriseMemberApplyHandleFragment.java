/*
 * Shows one request to join an enterprise's contacts and lets the viewer approve or reject it. The
 * launch arguments carry a JSON meta object. initData parses it to fill the requester fields and
 * header, and getApplyStatus sends the same JSON as a GetRequestInfoCommand to fetch the current
 * status. Every network call reports back through the RestCallback methods, which switch on the id
 * set on each request before it is sent. A status reply drives updateStatus, while a finished
 * approve or reject shows a toast and fetches the status again. Agreeing as an enterprise manager
 * goes through the contact edit screen instead, and its OK result also refreshes the status.
 */
package com.taltevo.android.contacts.enterprisecontact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.form.ui.FormViewerFragment;
import com.taltevo.android.rest.contact.ApproveContactRequest;
import com.taltevo.android.rest.contact.RejectContactRequest;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ApproveContactCommand;
import com.taltevo.rest.enterprise.RejectContactCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.ManageType;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

/**
 * Serves as the callback for its own requests, so onRestComplete, onRestError and
 * onRestStateChanged must handle every request id this class sets.
 */
public class EnterpriseMemberApplyHandleFragment extends BaseFragment implements RestCallback {

    public static final String TAG = EnterpriseMemberApplyHandleFragment.class.getSimpleName();

    /**
     * Argument keys. KEY_META_OBJECT is the string parameter that the router annotation maps into
     * the bundle, and initData reads it back.
     */
    public static final String KEY_MSG_KEY = "msg_key";
    public static final String KEY_META_OBJECT = "metaObject";

    public CircleImageView mIvUserPortrait;
    public TextView mTvUserName;
    public TextView mTvUserPhone;
    public TextView mTvApplyContent;
    public TextView mTvApproveStatus;
    public LinearLayout mLayoutStatusSign;
    public LinearLayout mLayoutFormValue;
    public ImageView mStatusImg;
    public SubmitButton mBtnAgree;
    public SubmitButton mBtnRefuse;
    public TextView mTvStatusNote;
    public TextView mCaseTitle;
    public LinearLayout mNameLinear;
    public TextView mTvName;
    public LinearLayout mDepartmentLinear;
    public TextView mTvDepartment;
    public View divider1;
    public View divider2;

    /**
     * Requester data copied from the meta object in initData. These fields stay at their defaults
     * when the JSON is missing or does not parse.
     */
    public long mEnterpriseId;
    public long mRequesterUid;
    public byte mGender;
    public String mUserName;
    public String mUserPhone;
    public String mRequestorAvatarUrl;
    /**
     * Id of a filled form attached to the request, taken from the latest status reply. While it is
     * null the form row is hidden and clicks on it do nothing.
     */
    public Long mFormValueId;

    /**
     * Raw meta JSON kept after initData so every status refresh can rebuild the request command
     * from it.
     */
    public String mMetaObjectJson;

    /**
     * Passed to the contact edit screen so its result comes back to onActivityResult under this
     * code.
     */
    public static final int REQUEST_CODE_ADD = 1;

    /**
     * Request ids that the callbacks switch on to tell the three kinds of call apart. They are
     * distinct within this class only.
     */
    public static final int REST_ID_APPROVE = 1;
    public static final int REST_ID_REJECT = 2;
    public static final int NET_JOB_GET_REQUEST_INFO = 3;

    /**
     * True only when the meta object's manage flag maps to ManageType.ENTERPRISE. It decides
     * whether agreeing edits the contact first or approves at once.
     */
    public boolean isEnterpriseManager;
    public int mRegionCode;

    public EnterpriseMemberApplyHandleFragment() {
        super();
    }

    /**
     * Starts the fragment host with only a long under KEY_MSG_KEY. initData reads only the
     * metaObject key, so this path fills in no request data and sends no status request.
     */
    public static void actionActivity(Context context, long offlineId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", EnterpriseMemberApplyHandleFragment.class.getName());
        intent.putExtra(KEY_MSG_KEY, offlineId);
        context.startActivity(intent);
    }

    /**
     * Router entry. The whole bundle, including the metaObject string, becomes the fragment's
     * arguments.
     */
    @Router(value = {"enterprise/member-apply"}, stringParams = {KEY_META_OBJECT})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(bundle);
        intent.putExtra("fragmentName", EnterpriseMemberApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_handle, container, false);
    }

    /**
     * The order matters here. Views must be bound before initData calls updateUI, and the status
     * request goes out last so its reply finds the views ready.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("申请");

        initViews();
        initData();

        getApplyStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the contact edit screen counts, since that is where a manager's
        // agreement is completed. A cancel leaves the status as it was.
        if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) {
            getApplyStatus();
        }
    }

    private void initViews(){
        mTvUserName = (TextView) findViewById(R.id.apply_item_user_name);
        mTvUserPhone = (TextView) findViewById(R.id.apply_item_user_phone);
        mIvUserPortrait = (CircleImageView) findViewById(R.id.apply_item_portrait);
        mTvApplyContent = (TextView) findViewById(R.id.apply_item_content);
        mTvApproveStatus = (TextView) findViewById(R.id.apply_item_approve_status);
        mLayoutStatusSign = (LinearLayout) findViewById(R.id.layout_status_sign);
        mStatusImg = (ImageView) findViewById(R.id.img_status);
        mBtnAgree = (SubmitButton) findViewById(R.id.notice_apply_btn_agree);
        mBtnRefuse = (SubmitButton) findViewById(R.id.notice_apply_btn_refuse);
        mTvStatusNote = (TextView) findViewById(R.id.tv_status_note);
        divider1 = findViewById(R.id.divider1);
        divider2 = findViewById(R.id.divider2);
        mCaseTitle = (TextView) findViewById(R.id.case_title);
        mNameLinear = (LinearLayout) findViewById(R.id.linear_name);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mDepartmentLinear = (LinearLayout) findViewById(R.id.linear_department);
        mTvDepartment = (TextView) findViewById(R.id.tv_department);
        mLayoutFormValue = (LinearLayout) findViewById(R.id.layout_form_value);

        // All four views share one MildClickListener, which tells them apart by view id.
        setOnClickListener(R.id.notice_apply_btn_agree);
        setOnClickListener(R.id.notice_apply_btn_refuse);
        setOnClickListener(R.id.apply_item_portrait);
        setOnClickListener(R.id.layout_form_value);
    }

    private void initData(){
        // The key must stay equal to KEY_META_OBJECT. Missing JSON parses to null, and then
        // nothing is filled in.
        mMetaObjectJson = getArguments().getString("metaObject");
        QuestionMetaObject questionMetaObject = GsonHelper.fromJson(mMetaObjectJson,QuestionMetaObject.class);
        if (questionMetaObject == null) {
            return;
        }
        mRequesterUid = questionMetaObject.getRequestorUid();
        mEnterpriseId = questionMetaObject.getResourceId();
        mRequestorAvatarUrl = questionMetaObject.getRequestorAvatarUrl();
        mUserName = questionMetaObject.getContactName();
        mUserPhone = questionMetaObject.getPhoneNo();
        // A missing region code falls back to 86, which is later passed on to the contact edit
        // screen.
        mRegionCode = questionMetaObject.getRegionCode() != null ? questionMetaObject.getRegionCode() : 86;
        // A null gender becomes 0, so the byte field can never be unboxed from null.
        mGender = questionMetaObject.getGender() == null ? 0 : questionMetaObject.getGender();
        isEnterpriseManager = ManageType.fromCode(questionMetaObject.getEnterpriseManageFlag()) == ManageType.ENTERPRISE;
        updateUI(questionMetaObject.getRequestorNickName(), questionMetaObject.getRequestorAvatarUrl(), questionMetaObject.getRequestInfo(), questionMetaObject.getPhoneNo(), questionMetaObject.getContactName(), questionMetaObject.getContactDescription());
    }

    /**
     * Fills the header from the request data. Optional rows are only ever made visible here, never
     * hidden again.
     */
    private void updateUI(String requestName, String requestUrl, String requestInfo, String phoneNo, String contactName, String description){

        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.default_avatar_person, requestUrl);
        mTvUserName.setText(requestName);
        mTvApplyContent.setText(requestInfo);

        // A null phone leaves the phone text as the layout set it.
        if (phoneNo != null) {
            mTvUserPhone.setText("电话:" + phoneNo);
        }

        mTvStatusNote.setText("");

        // The case title and the first divider appear when there is either a contact name or a
        // description. Example: name "A" with no description shows the name row, divider1 and the
        // title, but no department row.
        if (!Utils.isNullString(contactName)) {

            divider1.setVisibility(View.VISIBLE);
            mCaseTitle.setVisibility(View.VISIBLE);
            mNameLinear.setVisibility(View.VISIBLE);
            mTvName.setText(contactName);

        }

        if (!Utils.isNullString(description)) {

            divider1.setVisibility(View.VISIBLE);
            // divider2 separates the name and department rows, so it is shown only when both are
            // present.
            if (!Utils.isNullString(contactName)) {

                divider2.setVisibility(View.VISIBLE);
            }

            mCaseTitle.setVisibility(View.VISIBLE);
            mDepartmentLinear.setVisibility(View.VISIBLE);

            mTvDepartment.setText(description);
        }
    }

    /**
     * Sends the approval directly. Only the non-manager path of the agree button reaches this
     * method.
     */
    private void approveContact() {
        ApproveContactCommand command = new ApproveContactCommand();
        command.setEnterpriseId(mEnterpriseId);
        command.setUserId(mRequesterUid);
        ApproveContactRequest request = new ApproveContactRequest(getActivity(), command);
        request.setId(REST_ID_APPROVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The reason text comes from the input dialog and may be empty, since no check is made on it
     * here.
     */
    private void rejectContact(String rejectText) {
        RejectContactCommand cmd = new RejectContactCommand();
        cmd.setEnterpriseId(mEnterpriseId);
        cmd.setUserId(mRequesterUid);
        cmd.setRejectText(rejectText);
        RejectContactRequest request = new RejectContactRequest(getActivity(), cmd);
        request.setId(REST_ID_REJECT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Mild clicks keep fast repeat taps from firing the actions twice.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if( v.getId() == R.id.apply_item_portrait) {
                // A missing avatar URL is passed as an empty string rather than null.
                AlbumPreviewActivity.activeActivity(getActivity(), Utils.isNullString(mRequestorAvatarUrl) ? "" : mRequestorAvatarUrl);
            } else if (v.getId() == R.id.notice_apply_btn_agree) {
                // Managers go to the contact edit screen with the requester's details, and their
                // result returns under REQUEST_CODE_ADD. Others approve right away.
                if(isEnterpriseManager){
                    ContactEditParameter parameter = new ContactEditParameter();
                    parameter.setUserName(mUserName);
                    parameter.setUserPhone(mUserPhone);
                    parameter.setOrganizationId(mEnterpriseId);
                    parameter.setRegionCode(mRegionCode);
                    parameter.setRequestCode(REQUEST_CODE_ADD);
                    parameter.setGender(mGender);
                    ContactEditActivity.actionActivityForResult(EnterpriseMemberApplyHandleFragment.this, parameter);
                }else {
                    approveContact();
                }
            } else if (v.getId() == R.id.notice_apply_btn_refuse) {
                // The dialog is built with the title, the hint, no preset text, a flag, and a 50
                // character input limit.
                final ZlInputDialog dialog = new ZlInputDialog(getContext(), "拒绝理由", "请输入拒绝原因", null, true, 50);

                dialog.setNegativeButton("取消", null);

                // The OK button sends the rejection with whatever text is in the dialog at that
                // moment.
                dialog.setPositiveButton("确定", (dialog1, which) -> rejectContact(dialog1.getContent()));

                dialog.show();
            } else if (v.getId() == R.id.layout_form_value) {
                // Opens the form read-only, and only after a status reply has supplied a form id.
                if (mFormValueId != null) {
                    FormViewerFragment.actionActivity(getContext(),mFormValueId,false);
                }
            }
        }
    };

    private void setOnClickListener(int resourceId){
        findViewById(resourceId).setOnClickListener(mMildClickListener);
    }

    /**
     * Returns true for every id. Approve, reject and any unknown id share the default branch,
     * which shows the success toast and then reloads the status so the buttons give way to the
     * result banner.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case NET_JOB_GET_REQUEST_INFO:
                GetRequestInfoRestResponse restResponse = (GetRequestInfoRestResponse)response;
                GetRequestInfoResponse res = restResponse.getResponse();
                // A reply with no body or no status changes nothing, and the form row keeps its
                // previous visibility.
                if (res != null && res.getStatus() != null) {
                    updateStatus(res.getStatus(), res.getText());
                    mFormValueId = res.getFormValueId();
                    if (mFormValueId != null) {
                        mLayoutFormValue.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutFormValue.setVisibility(View.GONE);
                    }
                }
                return true;
            case REST_ID_APPROVE:
            case REST_ID_REJECT:
            default:
                ToastManager.toast(getActivity(), R.string.toast_do_success);
                getApplyStatus();
                return true;
        }
    }

    /**
     * Resets the matching button with updateState(1), as is also done on DONE and QUIT. A failed
     * status fetch changes nothing, and false is returned for every id.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_ID_APPROVE:
                mBtnAgree.updateState(1);
                break;
            case REST_ID_REJECT:
                mBtnRefuse.updateState(1);
                break;
            case NET_JOB_GET_REQUEST_INFO:
                break;
        }
        return false;
    }

    /**
     * Approve and reject toggle their own button with updateState(2) while running and
     * updateState(1) once finished. The status fetch shows and hides the progress view instead.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case REST_ID_APPROVE:
                        mBtnAgree.updateState(2);
                        break;
                    case REST_ID_REJECT:
                        mBtnRefuse.updateState(2);
                        break;
                    case  NET_JOB_GET_REQUEST_INFO:
                        showProgress();
                        break;
                }
                break;
            // QUIT and DONE are treated alike, so the button or the progress view is restored
            // however the request ends.
            case QUIT:
            case DONE:
                switch (request.getId()) {
                    case REST_ID_APPROVE:
                        mBtnAgree.updateState(1);
                        break;
                    case REST_ID_REJECT:
                        mBtnRefuse.updateState(1);
                        break;
                    case  NET_JOB_GET_REQUEST_INFO:
                        hideProgress();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Skips all view updates when the activity is gone, finishing, or the fragment is detached,
     * because a reply can arrive after the screen is closed. The second argument is the note text
     * shown under the result banner.
     */
    private void updateStatus(byte status, String node) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && isAdded()) {
            // Waiting states show the two buttons and hide the banner. Reject and active each show
            // the banner with its own color, icon and text, plus the note when it is not empty.
            // Any other status, or a code that maps to no status, hides both the buttons and the
            // banner.
            GroupMemberStatus memberStatus = GroupMemberStatus.fromCode(status);
            if (memberStatus != null) {
                switch (memberStatus) {
                    case WAITING_FOR_APPROVAL:
                    case WAITING_FOR_ACCEPTANCE:
                        mLayoutStatusSign.setVisibility(View.GONE);
                        mBtnAgree.setVisibility(View.VISIBLE);
                        mBtnRefuse.setVisibility(View.VISIBLE);
                        mTvStatusNote.setVisibility(View.GONE);
                        break;
                    case REJECT:
                        mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
                        mLayoutStatusSign.setVisibility(View.VISIBLE);
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                        mLayoutStatusSign.setBackgroundColor(ContextCompat.getColor(activity, R.color.sdk_color_106));
                        mStatusImg.setBackgroundResource(R.drawable.task_management_details_cancel_icon);
                        if (Utils.isNullString(node)) {
                            mTvStatusNote.setVisibility(View.GONE);
                        } else {
                            mTvStatusNote.setVisibility(View.VISIBLE);
                            mTvStatusNote.setText(node);
                        }
                        break;
                    case ACTIVE:
                        mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
                        mLayoutStatusSign.setVisibility(View.VISIBLE);
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                        mLayoutStatusSign.setBackgroundColor(ContextCompat.getColor(activity, R.color.sdk_color_014));
                        mStatusImg.setBackgroundResource(R.drawable.task_management_details_completed_icon);
                        if (Utils.isNullString(node)) {
                            mTvStatusNote.setVisibility(View.GONE);
                        } else {
                            mTvStatusNote.setVisibility(View.VISIBLE);
                            mTvStatusNote.setText(node);
                        }
                        break;
                    default:
                        mLayoutStatusSign.setVisibility(View.GONE);
                        mBtnAgree.setVisibility(View.GONE);
                        mBtnRefuse.setVisibility(View.GONE);
                        break;
                }
            } else {
                mLayoutStatusSign.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.GONE);
                mBtnRefuse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends nothing when there is no meta JSON. Otherwise it reuses the JSON as the command, so
     * the command's fields must share names with the meta object's fields.
     */
    private void getApplyStatus() {
        if (Utils.isNullString(mMetaObjectJson)) {
            return;
        }
        try {
            GetRequestInfoCommand command = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
            GetRequestInfoRequest request = new GetRequestInfoRequest(getActivity(), command);
            request.setId(NET_JOB_GET_REQUEST_INFO);
            request.setRestCallback(this);
            executeRequest(request.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
