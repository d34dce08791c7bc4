/*
 * Shows one request to join a group and lets the viewer approve or reject it. The request arrives
 * as a JSON meta object in the fragment arguments. That JSON fills in the requestor's name, avatar
 * and phone, plus extra organization fields when the detail type is guild, and is then sent back
 * to the server to fetch the request's current status. The shared memberStatus code decides which
 * panel updateStatus shows: approved, rejected, or pending with agree and reject buttons. All
 * three network jobs call back into this fragment as its RestCallback, and each callback is routed
 * by the request id it was given.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ApproveJoinRequest;
import com.taltevo.android.rest.group.RejectJoinRequest;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ApproveJoinGroupRequestCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GuildApplyDTO;
import com.taltevo.rest.group.RejectJoinGroupRequestCommand;
import com.taltevo.rest.messaging.DetailType;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

public class GroupMemberApplyApproveFragment extends BaseFragment implements RestCallback {

    public static final String KEY_META_OBJECT = "metaObject";

    //  申请人uid，申请组的id可以从metaObject拿
    public long mRequestorUid;
    /**
     * Target group id, taken from the meta object's resource id; the approve and reject commands
     * both send it.
     */
    public long mGroupId;
    /**
     * Holds a GroupMemberStatus code. It is set from the server status, or to ACTIVE or REJECT
     * after a successful approve or reject. updateStatus narrows it to a byte before mapping it
     * back to an enum.
     */
    public int memberStatus = GroupMemberStatus.INACTIVE.getCode();

    /**
     * Raw JSON from the KEY_META_OBJECT argument. It is parsed twice: once as a QuestionMetaObject
     * for display, and once as a GetRequestInfoCommand for the status query.
     */
    public String mMetaObjectJson;
    public QuestionMetaObject metaObject;

    public FrameLayout mRoot;
    public ScrollView mScrollView;
    public View mLayoutAgreeStatus;
    public View mLayoutRejectStatus;
    public TextView mTvRejectReason;
    public TextView mTvPhone;
    public SubmitTextView mBtnAgree;
    public SubmitTextView mBtnRefuse;
    public TextView mTvUserName;
    public TextView mTvApplyContent;
    public NetworkImageView mIvUserPortrait;
    public View mLayoutBtn;

    /**
     * One listener serves the portrait and both buttons, switching on the clicked view's id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.apply_item_portrait:
                    //  展示申请人个人页面
                    if(LocalPreferences.getUid(getContext()) == mRequestorUid){
                        MyProfileEditorActivity.actionActivity(getContext());
                    }else {
                        UserInfoActivity.actionActivity(getContext(),mRequestorUid);
                    }
                    break;
                case R.id.notice_apply_btn_agree:
                    //  同意按钮
                    agreeOrRefuse(true);
                    break;
                case R.id.notice_apply_btn_refuse:
                    //  拒绝按钮
                    agreeOrRefuse(false);
                    break;
            }
        }
    };
    /**
     * Parsed from the meta object's jsonInfo only when the detail type is guild; otherwise it
     * stays null and the guild fields are left unset.
     */
    public GuildApplyDTO guildApplyDTO;

    /**
     * Router entry for the path group/member-apply, with the meta object as its string parameter.
     * It starts the generic FragmentLaunch host, which is told by class name which fragment to
     * show, so args must carry KEY_META_OBJECT for initData to find.
     */
    @Router(value = {"group/member-apply"}, stringParams = {KEY_META_OBJECT})
    public static void actionActivity(Context context, Bundle args) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(args);
        intent.putExtra("fragmentName", GroupMemberApplyApproveFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_approve_for_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. Views must be bound before initData, because updateUI and
        // updateStatus write to them. initData must run before getApplyStatus, because it stores
        // the JSON that the query reads.
        initViews();//   初始化UI
        initData();//    初始化数据
        //  判断是否为该成员状态
        getApplyStatus();
    }

    //  判断是否为该成员状态
    private void getApplyStatus() {

        // With no meta object JSON nothing is sent. The status then stays INACTIVE and the agree
        // and reject buttons stay hidden.
        if (Utils.isNullString(mMetaObjectJson)) {
            return;
        }
        try {
            // The same meta object JSON is reused as the query command, so the server sees
            // whatever fields the two types share. A parse or request-building failure is only
            // printed, which leaves the screen in its initial state.
            GetRequestInfoCommand command = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
            GetRequestInfoRequest getRequestInfoRequest = new GetRequestInfoRequest(getActivity(), command);
            // The id routes the reply to the NET_JOB_GET_REQUEST_INFO branches of the callbacks.
            getRequestInfoRequest.setId(NET_JOB_GET_REQUEST_INFO);
            getRequestInfoRequest.setRestCallback(this);
            executeRequest(getRequestInfoRequest.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        getActivity().setTitle(R.string.notice_apply_title);
        // getArguments() must be non-null here, which holds when the fragment is opened through
        // actionActivity.
        mMetaObjectJson = getArguments().getString(KEY_META_OBJECT);
        if (!Utils.isNullString(mMetaObjectJson)) {
            // The guild check reads metaObject, so the guild DTO can only be parsed after this
            // line.
            metaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
            if(isGuild()){
                guildApplyDTO = GsonHelper.fromJson(metaObject.getJsonInfo(), GuildApplyDTO.class);
            }
            mGroupId = metaObject.getResourceId();
            mRequestorUid = metaObject.getRequestorUid();
            updateUI(metaObject.getRequestorNickName(), metaObject.getRequestorAvatarUrl());
            // INACTIVE is not one of updateStatus's cases, so it falls to default. All three
            // status panels and the buttons stay hidden until the server status arrives.
            memberStatus = GroupMemberStatus.INACTIVE.getCode();
            updateStatus();
        } else {
            // Without a meta object, the progress helper is attached over the root and scroll view
            // and shows an error message in place of the content.
            UiProgress uiProgress = new UiProgress(getContext(), null);
            uiProgress.attach(mRoot, mScrollView);
            uiProgress.error("出错了，请稍后重试");

        }
    }

    //  通过数据 设置ui
    private void updateUI(String requestorNickName, String requestorAvatar) {

        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.user_avatar_icon, requestorAvatar);
        mTvUserName.setText(requestorNickName);
        // Shows the phone with a label prefix, or a fixed placeholder text when the requestor's
        // phone is empty.
        String phoneNumberStr = Utils.isNullString(metaObject.getRequestorPhone()) ? "电话：暂无填写" : "电话：" + metaObject.getRequestorPhone();
        mTvPhone.setText(phoneNumberStr);

        if(isGuild()){
            // The guild detail layout is a ViewStub, inflated on demand only for guild requests.
            // If the inflate fails, the catch stops that failure from ending the method.
            ViewStub layoutGuildInfo = (ViewStub)findViewById(R.id.layout_guild_info);
            try {
                layoutGuildInfo.inflate();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These lookups search the fragment's views, so they find the fields of the stub's
            // newly inflated layout.
            final TextView tv_contact = (TextView)findViewById(R.id.tv_contact);
            final TextView tv_phone = (TextView)findViewById(R.id.tv_phone);
            final TextView tv_email = (TextView)findViewById(R.id.tv_email);
            final TextView tv_organization = (TextView)findViewById(R.id.tv_organization);
            final TextView tv_capital = (TextView)findViewById(R.id.tv_capital);
            final TextView tv_industry = (TextView)findViewById(R.id.tv_industry);
            final TextView tv_guild = (TextView)findViewById(R.id.tv_guild);

            // With no DTO, the inflated guild fields keep their layout defaults.
            if(guildApplyDTO != null){
                tv_contact.setText(guildApplyDTO.getName());
                tv_phone.setText(guildApplyDTO.getPhone());
                tv_email.setText(guildApplyDTO.getEmail());
                tv_organization.setText(guildApplyDTO.getOrganizationName());
                tv_capital.setText(guildApplyDTO.getRegisteredCapital());
                tv_industry.setText(guildApplyDTO.getIndustryType());
                tv_guild.setText(guildApplyDTO.getGroupName());
            }

        }

    }

    //  初始化UI
    private void initViews() {
        mRoot = (FrameLayout) findViewById(R.id.root);
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mLayoutAgreeStatus = findViewById(R.id.layout_agree_status);
        mLayoutRejectStatus = findViewById(R.id.layout_reject_status);
        mTvRejectReason = (TextView) findViewById(R.id.tv_reject_reason);
        mTvPhone = (TextView) findViewById(R.id.tv_phone_num);
        mLayoutBtn = findViewById(R.id.layout_btn);
        mBtnAgree = (SubmitTextView) findViewById(R.id.notice_apply_btn_agree);
        mBtnRefuse = (SubmitTextView) findViewById(R.id.notice_apply_btn_refuse);
        mTvUserName = (TextView) findViewById(R.id.apply_item_user_name);
        mIvUserPortrait = (NetworkImageView) findViewById(R.id.apply_item_portrait);
        mTvApplyContent = (TextView) findViewById(R.id.apply_item_content);

        // Button labels are set in code, and the portrait is made clickable so the requestor's
        // profile can be opened.
        mBtnAgree.setText("同意");
        mBtnRefuse.setText("拒绝");
        mBtnAgree.setOnClickListener(mMildClickListener);
        mBtnRefuse.setOnClickListener(mMildClickListener);
        mIvUserPortrait.setOnClickListener(mMildClickListener);
    }

    //  设置显示状态
    private void updateStatus() {
        // Example: after a successful approve, memberStatus is ACTIVE's code. This method then
        // shows the agree panel and hides the reject panel, the buttons and the request text. The
        // default and null branches leave the request text's visibility unchanged.
        GroupMemberStatus status = GroupMemberStatus.fromCode((byte) memberStatus);
        if (status != null) {
            switch (status) {
                case ACTIVE:
                    mLayoutAgreeStatus.setVisibility(View.VISIBLE);
                    mLayoutRejectStatus.setVisibility(View.GONE);
                    mLayoutBtn.setVisibility(View.GONE);
                    mTvApplyContent.setVisibility(View.GONE);
                    break;
                case REJECT:
                    mLayoutAgreeStatus.setVisibility(View.GONE);
                    mLayoutRejectStatus.setVisibility(View.VISIBLE);
                    mLayoutBtn.setVisibility(View.GONE);
                    mTvApplyContent.setVisibility(View.GONE);
                    break;
                case WAITING_FOR_APPROVAL:
                case WAITING_FOR_ACCEPTANCE:
                    mLayoutRejectStatus.setVisibility(View.GONE);
                    mLayoutAgreeStatus.setVisibility(View.GONE);
                    // Only the pending states show the buttons. The request text is shown only
                    // when it is non-empty.
                    mTvApplyContent.setText(metaObject.getRequestInfo());
                    mTvApplyContent.setVisibility(Utils.isNullString(metaObject.getRequestInfo()) ? View.GONE : View.VISIBLE);
                    mLayoutBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    mLayoutRejectStatus.setVisibility(View.GONE);
                    mLayoutAgreeStatus.setVisibility(View.GONE);
                    mLayoutBtn.setVisibility(View.GONE);
                    break;

            }
        } else {
            mLayoutRejectStatus.setVisibility(View.GONE);
            mLayoutAgreeStatus.setVisibility(View.GONE);
            mLayoutBtn.setVisibility(View.GONE);
        }
    }

    private void agreeOrRefuse(boolean isApprove) {
        if (isApprove) {
            approveJoinRequest();
        } else {
            // Rejecting needs a reason first. Only the positive button sends the request with the
            // dialog's content; the negative button has no listener, so it sends nothing.
            final ZlInputDialog zlInputDialog = new ZlInputDialog(getContext(), "拒绝理由", "请输入拒绝原因", null, true, 50);
            zlInputDialog.setNegativeButton("取消", null);
            zlInputDialog.setPositiveButton("确定", new ZlInputDialog.OnButtonClickListener() {
                @Override
                public void onClick(ZlInputDialog dialog, int which) {
                    rejectJoinRequest(zlInputDialog.getContent());
                }
            });
            zlInputDialog.show();
        }
    }

    /**
     * Ids attached to each request, so the shared callbacks can tell the three jobs apart.
     */
    public static final int NET_JOB_AGREE = 1;
    public static final int NET_JOB_REFUSE = 2;
    public static final int NET_JOB_GET_REQUEST_INFO = 3;


    //  同意入组请求
    private void approveJoinRequest() {
        ApproveJoinGroupRequestCommand command = new ApproveJoinGroupRequestCommand();
        command.setGroupId(mGroupId);
        command.setUserId(mRequestorUid);

        ApproveJoinRequest approveJoinRequest = new ApproveJoinRequest(getActivity(), command);
        approveJoinRequest.setId(NET_JOB_AGREE);
        approveJoinRequest.setRestCallback(this);
        executeRequest(approveJoinRequest.call());

    }

    //  拒绝入组请求
    public void rejectJoinRequest(String reason) {
        RejectJoinGroupRequestCommand command = new RejectJoinGroupRequestCommand();
        command.setGroupId(mGroupId);
        command.setUserId(mRequestorUid);
        command.setRejectText(reason);
        RejectJoinRequest rejectJoinRequest = new RejectJoinRequest(getActivity(), command);
        rejectJoinRequest.setId(NET_JOB_REFUSE);
        rejectJoinRequest.setRestCallback(this);
        executeRequest(rejectJoinRequest.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // A failed approve or reject resets its button's state. A failed status query returns
        // false right away, with no failure toast.
        switch (request.getId()) {
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                break;
            case NET_JOB_AGREE:
                mBtnAgree.updateState(1);
                break;
            case NET_JOB_GET_REQUEST_INFO:
                return false;
        }
        // Error code 10005 returns false with no toast. Any other error shows the failure toast
        // and returns true.
        if (errorCode == 10005) {
            return false;
        }
        ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Button state follows the request's life: RUNNING puts the matching button into state 2
        // and shows progress, and DONE or QUIT puts it back to state 1 and hides progress. The
        // status query has no button, so only progress is toggled for it.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case NET_JOB_AGREE:
                        mBtnAgree.updateState(2);
                        break;
                    case NET_JOB_REFUSE:
                        mBtnRefuse.updateState(2);
                        break;
                }
                showProgress();
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case NET_JOB_AGREE:
                        mBtnAgree.updateState(1);
                        break;
                    case NET_JOB_REFUSE:
                        mBtnRefuse.updateState(1);
                        break;
                }
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case NET_JOB_AGREE:
                mBtnAgree.updateState(1);
                // Switching to ACTIVE makes the updateStatus call below show the approved panel
                // and hide the buttons.
                memberStatus = GroupMemberStatus.ACTIVE.getCode();
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                memberStatus = GroupMemberStatus.REJECT.getCode();
                // The reject reason is shown only when the reason typed into the dialog is
                // non-empty.
                mTvRejectReason.setVisibility(Utils.isNullString(((RejectJoinRequest) request).getRejectText()) ? View.GONE : View.VISIBLE);
                mTvRejectReason.setText(((RejectJoinRequest) request).getRejectText());
                break;
            case NET_JOB_GET_REQUEST_INFO:
                GetRequestInfoResponse requestInfoResponse = ((GetRequestInfoRestResponse) response).getResponse();
                // The status is applied only when both the response and its status are present;
                // otherwise the screen keeps its current state. The server text fills the reject
                // reason field, which is visible only under the reject panel.
                if (requestInfoResponse != null && requestInfoResponse.getStatus() != null) {
                    memberStatus = requestInfoResponse.getStatus().byteValue();
                    updateStatus();
                    mTvRejectReason.setVisibility(Utils.isNullString(requestInfoResponse.getText()) ? View.GONE : View.VISIBLE);
                    mTvRejectReason.setText(requestInfoResponse.getText());
                }
                // The status query returns here, before the success toast and the final
                // updateStatus, so loading the screen shows no toast.
                return true;
            default:
                break;
        }
        ToastManager.showToastShort(getActivity(), R.string.toast_do_success);
        if (request.getId() == NET_JOB_AGREE) {
            // Only an approval starts the data sync service. A rejection just shows the toast and
            // refreshes the panels.
            DataSync.startService(getActivity(), 1);
        }
        updateStatus();
        return true;
    }

    /**
     * Reads metaObject, so it must only be called after initData has parsed the meta object.
     */
    private boolean isGuild(){
        return DetailType.fromCode(metaObject.getDetailType()) == DetailType.GUILD;
    }

}
