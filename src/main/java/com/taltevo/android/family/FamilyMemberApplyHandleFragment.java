/*
 * Shows a family membership application carried as a JSON meta object in the fragment arguments,
 * and lets a user other than the applicant approve or reject it. The same JSON is parsed twice: as
 * a question meta object to fill the applicant details, and as a request-info command to ask the
 * server for the current status. Requests are tagged with the NET_JOB ids so the shared
 * RestCallback methods can tell the status query from the approve and reject calls. A successful
 * approve or reject re-runs the status query, and the returned status decides which buttons and
 * status banner are shown.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.ApproveMemberRequest;
import com.taltevo.android.rest.family.RejectMemberRequest;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.ApproveMemberCommand;
import com.taltevo.rest.family.RejectMemberCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

public class FamilyMemberApplyHandleFragment extends BaseFragment implements RestCallback {
    public TextView mTvUserName;
    public TextView mTvUserPhone;
    public CircleImageView mIvUserPortrait;
    public TextView mTvApplyContent;
    public TextView mTvApproveStatus;
    public LinearLayout mLayoutStatusSign;
    public ImageView mStatusImg;
    public SubmitButton mBtnAgree;
    public SubmitButton mBtnRefuse;
    public TextView mTvStatusNote;

    public View divider1;
    public View divider2;
    public TextView mCaseTitle;
    public LinearLayout mNameLinear;
    public TextView mTvName;
    public LinearLayout mDepartmentLinear;
    public TextView mTvDepartment;

    /**
     * Uid of the applicant, 0 when the meta object has none; compared with the logged-in uid to
     * decide whether details are shown, which profile a portrait tap opens and whether the buttons
     * are offered.
     */
    public long mRequestorUid;
    /**
     * Family id taken from the meta object's resource id and sent as the id of both the approve
     * and the reject command.
     */
    public long mFamilyId;
    /**
     * Raw argument JSON, kept so getApplyStatus can rebuild the status command after each approve
     * or reject.
     */
    public String mMetaObjectJson;

    /**
     * Request ids set on each outgoing request and switched on in the three callbacks.
     */
    public static final int NET_JOB_AGREE = 1;
    public static final int NET_JOB_REFUSE = 2;
    public static final int NET_JOB_GET_REQUEST_INFO = 3;


    public static final String KEY_META_OBJECT = "metaObject";
    public static final String KEY_ALERT_KEY = "alert_key";

    @Deprecated
    public static void actionActivity(Context context,long alertKey){
        Intent intent = new Intent(context,FragmentLaunch.class);
        intent.putExtra("fragmentName",FamilyMemberApplyHandleFragment.class.getName());
        intent.putExtra(KEY_ALERT_KEY,alertKey);
        context.startActivity(intent);
    }
    @Router(stringParams = KEY_META_OBJECT,value = "family/member-apply")
    public static void actionActivity(Context context,Bundle bundle){
        Intent intent = new Intent(context,FragmentLaunch.class);
        intent.putExtras(bundle);
        // The fragment name is put after the routed bundle, so it overrides any fragmentName entry
        // the bundle might carry.
        intent.putExtra("fragmentName",FamilyMemberApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_handle, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: views must be bound before initData fills them, and initData must set
        // mMetaObjectJson before getApplyStatus reads it.
        initViews();
        initData();
        getApplyStatus();
    }

    /**
     * 获取申请状态
     */
    private void getApplyStatus() {
        // 刷新当前申请的状态
        if(Utils.isNullString(mMetaObjectJson)){
            // With no meta object there is nothing to query, so the status banner and buttons are
            // left as the layout has them.
            return;
        }
        try {
            // The meta object JSON is deserialized straight into the command, so the fields it
            // shares with that command supply the query.
            GetRequestInfoCommand cmd = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
            GetRequestInfoRequest request = new GetRequestInfoRequest(getActivity(), cmd);
            request.setId(NET_JOB_GET_REQUEST_INFO);
            request.setRestCallback(this);
            executeRequest(request.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData(){
        getActivity().setTitle(R.string.notice_apply_title);
        Bundle bundle = getArguments();
        // No null check on the arguments. Without KEY_META_OBJECT (the deprecated alert-key entry)
        // nothing is parsed and the screen stays blank.
        mMetaObjectJson = bundle.getString(KEY_META_OBJECT);
        // Only when the JSON yields a non-null object are the family id and requestor read;
        // otherwise both stay 0.
        QuestionMetaObject questionMetaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
        if(questionMetaObject == null){
            return;
        }
        mFamilyId = questionMetaObject.getResourceId();
        //获取申请的发起者uid
        mRequestorUid = questionMetaObject.getRequestorUid() == null ? 0 : questionMetaObject.getRequestorUid();
        // When the viewer is the applicant, no details are filled in; updateStatus likewise keeps
        // the buttons hidden for them.
        if(mRequestorUid == LocalPreferences.getUid(getActivity())){
            //当前操作者为发起者
        } else {
            updateUI(questionMetaObject.getRequestorNickName(),questionMetaObject.getRequestorAvatarUrl(),questionMetaObject.getRequestInfo(),questionMetaObject.getPhoneNo(),questionMetaObject.getContactName(),questionMetaObject.getContactDescription());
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


        // All three taps go through one MildClickListener, which dispatches on the view id.
        setOnClickListener(R.id.notice_apply_btn_agree);
        setOnClickListener(R.id.notice_apply_btn_refuse);
        setOnClickListener(R.id.apply_item_portrait);
    }

    private void setOnClickListener(int viewId){
        findViewById(viewId).setOnClickListener(mMildClickListener);
    }
    private void updateUI(String userName, String userPortraitUrl, String applyContent, String userPhone, String name ,String department) {
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent,
                R.drawable.default_avatar_person, userPortraitUrl);
        mTvUserName.setText(userName);
        mTvApplyContent.setText(applyContent);
        // The phone row is filled only for a non-null number, prefixed with a label.
        if (userPhone != null) {
            mTvUserPhone.setText("电话:"+userPhone);
        }
        mTvStatusNote.setText("");
        if(!Utils.isNullString(name)){
            divider1.setVisibility(View.VISIBLE);
            mCaseTitle.setVisibility(View.VISIBLE);
            mNameLinear.setVisibility(View.VISIBLE);
            mTvName.setText(name);
        }

        // Divider1 and the case title appear if either name or department is present; divider2,
        // between the two rows, only when both are. For name "A" and an empty department, only
        // divider1, the title and the name row show.
        if(!Utils.isNullString(department)){
            divider1.setVisibility(View.VISIBLE);
            if(!Utils.isNullString(name))
            divider2.setVisibility(View.VISIBLE);
            mCaseTitle.setVisibility(View.VISIBLE);
            mDepartmentLinear.setVisibility(View.VISIBLE);
            mTvDepartment.setText(department);
        }

    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.apply_item_portrait){
                // The avatar opens the profile editor when the applicant is the viewer, otherwise
                // the applicant's user info page.
                if(LocalPreferences.getUid(getContext()) == mRequestorUid){
                    MyProfileEditorActivity.actionActivity(getContext());
                } else {
                    UserInfoActivity.actionActivity(getContext(), mRequestorUid);
                }
            } else if(v.getId() == R.id.notice_apply_btn_agree
                    ){
                approveMember();
            } else if(v.getId() == R.id.notice_apply_btn_refuse
                    ){
                RejectMember();
            }
        }
    };

    /**
     * Maps the server's status byte to the banner and buttons: accepted and rejected show a
     * coloured banner with an icon and hide both buttons, pending states show the buttons only to
     * a non-applicant, and anything else, including an unknown code, hides everything.
     */
    private void updateStatus(byte responseStatus){
        GroupMemberStatus status = GroupMemberStatus.fromCode(responseStatus);
        if(status != null){
            switch (status) {
                case ACTIVE:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
                    mLayoutStatusSign.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_014));
                    mStatusImg.setBackgroundResource(R.drawable.task_management_details_completed_icon);
                    return;
                case REJECT:
                    //已拒绝
                    mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
                    mLayoutStatusSign.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_106));
                    mStatusImg.setBackgroundResource(R.drawable.task_management_details_cancel_icon);
                    return;
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    if(mRequestorUid == LocalPreferences.getUid(getActivity())){
                        // An applicant viewing their own pending request breaks out to the shared
                        // tail, which hides the banner and both buttons.
                        break;
                    }
                    mLayoutStatusSign.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
                    return;
                default:

                    break;
            }
        }
        // Reached for a null or unmapped status, the default case and the applicant's own pending
        // request.
        mLayoutStatusSign.setVisibility(View.GONE);
        mBtnAgree.setVisibility(View.GONE);
        mBtnRefuse.setVisibility(View.GONE);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case NET_JOB_GET_REQUEST_INFO:
                // The cast relies on the status-query id being used only with
                // GetRequestInfoRequest, whose reply is a GetRequestInfoRestResponse.
                GetRequestInfoResponse response1 = ((GetRequestInfoRestResponse) response).getResponse();
                // A missing response or status leaves the current view unchanged.
                if(null != response1 && response1.getStatus() != null){
                    updateStatus(response1.getStatus());
                }
                break;
            // Approve, reject and any other id share the success path: a toast, then a fresh
            // status query so the view reflects the new status.
            case NET_JOB_AGREE: case NET_JOB_REFUSE:
            default:
                ToastManager.showToastShort(getActivity(), R.string.toast_do_success);
                getApplyStatus();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()){
            case NET_JOB_AGREE:
                // A failed approve or reject resets its button to state 1, the same state set when
                // the request finishes.
                mBtnAgree.updateState(1);
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                break;
            case NET_JOB_GET_REQUEST_INFO:
                //拉取申请状态，错误提示不做为Toast提示
                return false;
        }
        // Error code 10005 returns false without the failure toast; every other code shows the
        // toast and returns true.
        switch (errorCode) {
            case 10005:
                return false;
            default:
                ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            // While running, approve and reject put their button in state 2 and the status query
            // shows progress; DONE and QUIT undo this with state 1 and hideProgress.
            case RUNNING:
                switch (request.getId()){
                    case NET_JOB_AGREE:
                        mBtnAgree.updateState(2);
                        break;
                    case NET_JOB_REFUSE:
                        mBtnRefuse.updateState(2);
                        break;
                    case NET_JOB_GET_REQUEST_INFO:
                        showProgress();
                        break;
                }
                break;
            case DONE: case QUIT:
                switch (request.getId()){
                    case NET_JOB_AGREE:
                        mBtnAgree.updateState(1);
                        break;
                    case NET_JOB_REFUSE:
                        mBtnRefuse.updateState(1);
                        break;
                    case NET_JOB_GET_REQUEST_INFO:
                        hideProgress();
                        break;
                }
                break;
        }
    }



    /**
     * Approves the applicant for family mFamilyId; the NET_JOB_AGREE id makes the callbacks drive
     * the agree button and, on success, re-query the status.
     */
    private void approveMember(){
        ApproveMemberCommand cmd = new ApproveMemberCommand();
        cmd.setId(mFamilyId);
        cmd.setMemberUid(mRequestorUid);
        ApproveMemberRequest request = new ApproveMemberRequest(getActivity() , cmd);
        request.setId(NET_JOB_AGREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Mirrors approveMember with a reject command; NET_JOB_REFUSE ties its progress and errors to
     * the refuse button.
     */
    private void RejectMember(){
        RejectMemberCommand cmd = new RejectMemberCommand();
        cmd.setId(mFamilyId);
        cmd.setMemberUid(mRequestorUid);
        RejectMemberRequest request = new RejectMemberRequest(getActivity() , cmd);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
}
