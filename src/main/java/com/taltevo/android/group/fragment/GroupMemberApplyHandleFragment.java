/*
 * Shows one pending group join item, either an invitation or a join request, and sends the accept
 * or reject call for it. Its data comes from a JSON meta object in the arguments or, on the
 * apply-list channel, from the cached member row for the object id; otherwise an error view
 * replaces the content. The shared memberStatus field is set by that source, by a server status
 * lookup, by cache change events and by finished actions. updateStatus renders it, and
 * agreeOrRefuse picks the request from it. initViews must run before initData, which must run
 * before getApplyStatus.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupActionCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.AcceptJoinInvitationRequest;
import com.taltevo.android.rest.group.ApproveJoinRequest;
import com.taltevo.android.rest.group.RejectJoinInvitationRequest;
import com.taltevo.android.rest.group.RejectJoinRequest;
import com.taltevo.android.rest.pm.GetRequestInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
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
import com.taltevo.rest.group.AcceptJoinGroupInvitation;
import com.taltevo.rest.group.ApproveJoinGroupRequestCommand;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.RejectJoinGroupInvitation;
import com.taltevo.rest.group.RejectJoinGroupRequestCommand;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

/**
 * 被邀请加入圈子 处理申请的界面
 */
public class GroupMemberApplyHandleFragment extends BaseFragment implements RestCallback {

    /**
     * Request ids, read back in every callback to tell which job finished. Accept-invitation and
     * approve-request both use NET_JOB_AGREE, and both reject calls use NET_JOB_REFUSE, so the
     * callbacks treat each pair alike.
     */
    public static final int NET_JOB_AGREE = 1;
    public static final int NET_JOB_REFUSE = 2;
    public static final int NET_JOB_GET_REQUEST_INFO = 3;

    /**
     * Cached member row, loaded only on the apply-list path. It stays null on the JSON path and
     * when no row matches the object id.
     */
    public GroupMemberDTO mGroupMemberDTO;
    public long mObjectId;
    /**
     * initData overwrites this default. fromCode yields null for an unknown code, which sends a
     * launch without meta JSON to the error view.
     */
    public ApplyChannel mApplyChannel = ApplyChannel.APPLY_LIST;
    /**
     * Cache observer, created only on the apply-list path and released in onDestroy.
     */
    public ChangeNotifier mNoteObserver;

    public SubmitButton mBtnAgree;
    public SubmitButton mBtnRefuse;
    public TextView      mTvUserName;
    public NetworkImageView mIvUserPortrait;
    public TextView      mTvApproveStatus;
    public TextView      mTvApplyContent;

    public static final String KEY_OBJECT_ID = "object_id";
    public static final String KEY_APPLY_CHANNEL = "apply_channel";
    public static final String KEY_META_OBJECT = "metaObject";

    public long mGroupId;
    /**
     * The other party's uid: the requestor from the meta JSON, or the inviter on the apply-list
     * path. It is used for the portrait click and for the approve and reject request commands.
     */
    public long mRequestorUid;
    public String mMetaObjectJson;

    /**
     * Current GroupMemberStatus code, 0 until initData sets it. It drives what updateStatus shows
     * and decides which API a button press calls in agreeOrRefuse.
     */
    public int memberStatus = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_handle_for_group_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: updateUI inside initData writes into the views bound here, and
        // getApplyStatus reads the mMetaObjectJson that initData sets.
        initViews();
        initData();
        getApplyStatus();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.apply_item_portrait:
                    // A tap on the current user's own portrait opens the profile editor instead of
                    // the public profile page.
                    if (LocalPreferences.getUid(getContext()) == mRequestorUid) {
                        MyProfileEditorActivity.actionActivity(getContext());
                    } else {
                        UserInfoActivity.actionActivity(getContext(), mRequestorUid);
                    }
                    break;
                case R.id.notice_apply_btn_agree:
                    agreeOrRefuse(true);
                    break;
                case R.id.notice_apply_btn_refuse:
                    agreeOrRefuse(false);
                    break;

            }
        }
    };

    private void initViews() {
        mBtnAgree = (SubmitButton) findViewById(R.id.notice_apply_btn_agree);
        mBtnRefuse = (SubmitButton) findViewById(R.id.notice_apply_btn_refuse);
        mTvUserName = (TextView) findViewById(R.id.apply_item_user_name);
        mIvUserPortrait = (NetworkImageView) findViewById(R.id.apply_item_portrait);
        mTvApproveStatus = (TextView) findViewById(R.id.apply_item_approve_status);
        mTvApplyContent = (TextView) findViewById(R.id.apply_item_content);
        mBtnAgree.setText(R.string.button_join_confirm);
        mBtnRefuse.setText(R.string.button_join_refuse);
        mBtnAgree.setOnClickListener(mMildClickListener);
        mBtnRefuse.setOnClickListener(mMildClickListener);
        mIvUserPortrait.setOnClickListener(mMildClickListener);
    }

    private void initData() {

        getActivity().setTitle(R.string.notice_apply_title_invite);
        Bundle param = getArguments();
        mObjectId = param.getLong(KEY_OBJECT_ID);
        mApplyChannel = ApplyChannel.fromCode(param.getInt(KEY_APPLY_CHANNEL, ApplyChannel.APPLY_LIST.getCode()));
        mMetaObjectJson = param.getString(KEY_META_OBJECT);
        // Message path: the JSON carries the group id, the requestor and the request text
        // directly.
        if(!Utils.isNullString(mMetaObjectJson)) {
            final QuestionMetaObject metaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
            mGroupId = metaObject.getResourceId();
            mRequestorUid = metaObject.getRequestorUid();

            updateUI(metaObject.getRequestorNickName(), metaObject.getRequestorAvatarUrl(), metaObject.getRequestInfo(), metaObject.getRequestTime().getTime());

            // INACTIVE has no case in updateStatus, so both buttons stay hidden until the server
            // status from getApplyStatus arrives.
            memberStatus = GroupMemberStatus.INACTIVE.getCode();
            updateStatus();

            return;
        }


        if (mApplyChannel == ApplyChannel.APPLY_LIST) {
            mGroupMemberDTO = GroupActionCacheSupport.getById(getActivity(), mObjectId);
            // Re-reads the row whenever the apply cache changes, so the status follows edits made
            // elsewhere. A deleted row leaves the last status on screen.
            mNoteObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, new ChangeNotifier.ContentListener() {
                @Override
                public void onContentDirty(Uri uri) {
                    mGroupMemberDTO = GroupActionCacheSupport.getById(getActivity(), mObjectId);
                    if (null != mGroupMemberDTO) {
                        memberStatus = mGroupMemberDTO.getMemberStatus();
                        updateStatus();
                    }
                }
            }).register();

            if (null != mGroupMemberDTO) {
                mGroupId = mGroupMemberDTO.getGroupId();
                mRequestorUid = mGroupMemberDTO.getInviterUid();
                String approveText;
                // Example: group name Foo and inviter Ann give "Ann邀请您加入私有圈「Foo」！", while an empty
                // group name drops the bracketed part.
                if (Utils.isNullString(mGroupMemberDTO.getGroupName())) {
                    approveText = "";
                } else {
                    approveText = "「" + mGroupMemberDTO.getGroupName() + "」";
                }

                approveText = mGroupMemberDTO.getInviterNickName() + "邀请您加入私有圈" + approveText + "！";
                // A missing create time is passed as 0.
                updateUI(mGroupMemberDTO.getInviterNickName(), mGroupMemberDTO.getInviterAvatarUrl(), approveText, mGroupMemberDTO.getCreateTime() == null ? 0 : mGroupMemberDTO.getCreateTime().getTime());

                memberStatus = mGroupMemberDTO.getMemberStatus();
                updateStatus();

                return;
            }
        }

        // Reached when there is no meta JSON and either the channel is not APPLY_LIST or no cached
        // row matches the object id.
        findViewById(R.id.layout_content).setVisibility(View.GONE);
        findViewById(R.id.tv_error).setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Re-enables the pressed button. A failed status lookup returns false at once with no
        // toast, leaving the buttons as updateStatus last set them.
        switch (request.getId()) {
            case NET_JOB_AGREE:
                mBtnAgree.updateState(1);
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                break;
            case NET_JOB_GET_REQUEST_INFO:
                return false;
        }
        // Any error code except 10005 shows a generic failure toast and returns true; 10005
        // returns false without a toast.
        if (10005 != errorCode) {
            ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Agree and refuse record the new status locally before taking the shared success path
        // below.
        switch (request.getId()) {
            case NET_JOB_AGREE:
                mBtnAgree.updateState(1);
                memberStatus = GroupMemberStatus.ACTIVE.getCode();
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                memberStatus = GroupMemberStatus.REJECT.getCode();
                break;
            case NET_JOB_GET_REQUEST_INFO:
                GetRequestInfoRestResponse r = (GetRequestInfoRestResponse) response;
                GetRequestInfoResponse res = r.getResponse();
                // A missing response or status keeps the current display. This job returns early,
                // so it never toasts, touches the cache or closes the screen.
                if (res != null && res.getStatus() != null) {
                    memberStatus = res.getStatus();
                    updateStatus();
                }
                return true;
        }
        ToastManager.showToastShort(getActivity(), R.string.toast_do_success);
        if (request.getId() == NET_JOB_AGREE) {
            DataSync.startService(getActivity(), 1);
        }

        // Cache edits happen only on the apply-list channel, the only path that holds a row for
        // mObjectId. An accept marks the row ACTIVE and a refusal deletes it.
        if (mApplyChannel == ApplyChannel.APPLY_LIST) {
            switch (request.getId()) {
                case NET_JOB_AGREE:
                    if (null != mGroupMemberDTO) {
                        //更新圈子成员列表项的状态
                        mGroupMemberDTO.setMemberStatus(GroupMemberStatus.ACTIVE.getCode());
                        GroupActionCacheSupport.update(getActivity(), mGroupMemberDTO);
                    }
                    break;
                case NET_JOB_REFUSE:
                    //删除本地圈子成员列表项
                    GroupActionCacheSupport.deleteById(getActivity(), mObjectId);
                    break;

            }
        }
        // Renders the new status before finish closes the activity.
        updateStatus();

        getActivity().finish();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Puts the button in state 2 while its job runs and back to 1 on DONE or QUIT. The status
        // lookup shows and hides the progress view instead.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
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
            case DONE:
            case QUIT:
                switch (request.getId()) {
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

    private void agreeOrRefuse(boolean agreed) {
        // WAITING_FOR_ACCEPTANCE means the user is answering an invitation; WAITING_FOR_APPROVAL
        // means an admin is deciding another user's request. Any other status, such as INACTIVE
        // before the lookup returns, makes the press do nothing.
        if (memberStatus == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()) {
            //        我接受邀请
            if (agreed) {
                acceptJoinInvitation();
            } else {
                rejectJoinInvitation();
            }
        } else if (memberStatus == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
            // 管理员同意加入
            if (agreed) {
                approveJoinRequest();
            } else {
                rejectJoinRequest();
            }
        }
    }

    /**
     * 我接受别人邀请加入圈子
     */
    private void acceptJoinInvitation() {
        // Only the group id is set on this command, unlike the admin calls, which also carry
        // mRequestorUid.
        AcceptJoinGroupInvitation invitationCmd = new AcceptJoinGroupInvitation();
        invitationCmd.setGroupId(mGroupId);

        AcceptJoinInvitationRequest invitationRequest = new AcceptJoinInvitationRequest(getActivity(),
                invitationCmd);
        invitationRequest.setId(NET_JOB_AGREE);
        invitationRequest.setRestCallback(this);
        executeRequest(invitationRequest.call());
    }

    /**
     * 我拒绝别人邀请加入圈子
     */
    public void rejectJoinInvitation() {
        RejectJoinGroupInvitation rejectCmd = new RejectJoinGroupInvitation();
        rejectCmd.setGroupId(mGroupId);
        // The rejection text is a fixed string resource.
        rejectCmd.setRejectText(getActivity().getString(R.string.ng_reject_join_invitation));

        RejectJoinInvitationRequest request = new RejectJoinInvitationRequest(getActivity(),
                rejectCmd);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 管理员审核用户申请
     */
    private void approveJoinRequest() {
        ApproveJoinGroupRequestCommand approvalCmd = new ApproveJoinGroupRequestCommand();
        approvalCmd.setGroupId(mGroupId);
        // The user id sent is that of the requestor.
        approvalCmd.setUserId(mRequestorUid);
        ApproveJoinRequest request = new ApproveJoinRequest(getActivity(),
                approvalCmd);
        request.setId(NET_JOB_AGREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 管理员拒绝用户申请
     */
    public void rejectJoinRequest() {
        RejectJoinGroupRequestCommand rejectJoinRequestCmd = new RejectJoinGroupRequestCommand();
        rejectJoinRequestCmd.setGroupId(mGroupId);
        rejectJoinRequestCmd.setUserId(mRequestorUid);
        // Sends the group id, the requestor's uid and a fixed rejection string.
        rejectJoinRequestCmd.setRejectText(getActivity().getString(R.string.ng_reject_join_request));

        RejectJoinRequest request = new RejectJoinRequest(getActivity(),
                rejectJoinRequestCmd);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateUI(String names, String avatarUrl, String approveText, Long time) {
        // Loads the avatar with a transparent placeholder and the default user icon as fallback.
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.user_avatar_icon, avatarUrl);
        mTvUserName.setText(names);
        mTvApplyContent.setText(approveText);
    }

    private void updateStatus() {
        // The int code is narrowed to a byte for fromCode. A null result, or any status without a
        // case below, falls through to hiding the status text and both buttons.
        GroupMemberStatus status = GroupMemberStatus.fromCode((byte) memberStatus);
        if (status != null) {
            switch (status) {
                case ACTIVE:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
                    mTvApproveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_accepted));
                    mTvApproveStatus.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);

                    return;
                case REJECT:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
                    mTvApproveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_rejected));
                    mTvApproveStatus.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);


                    return;

                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    mTvApproveStatus.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
                    return;
            }
        }

        mTvApproveStatus.setVisibility(View.GONE);
        mBtnAgree.setVisibility(View.GONE);
        mBtnRefuse.setVisibility(View.GONE);


    }

    /**
     * Where the screen was opened from; codes 0 and 1 are what travel in the KEY_APPLY_CHANNEL
     * extra.
     */
    public enum ApplyChannel {
        MESSAGE(0),
        APPLY_LIST(1);

        public int code;

        ApplyChannel(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Codes other than 0 and 1 map to null.
         */
        public static ApplyChannel fromCode(int code) {
            switch (code) {
                case 0:
                    return MESSAGE;
                case 1:
                    return APPLY_LIST;

                default:
                    return null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null on the JSON path and the error path, where no observer was created.
        if (null != mNoteObserver) {
            mNoteObserver.unregister();
        }
        super.onDestroy();
    }

    /**
     * Router entry point: the extras carry the meta JSON under KEY_META_OBJECT, so initData takes
     * the message path whatever the channel is.
     */
    @Router(value = {"group/invite-apply"}, stringParams = KEY_META_OBJECT)
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(extras);
        intent.putExtra("fragmentName", GroupMemberApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * @param context 上下文
     * @param objectId 该通知的数据库Index
     * @param channel 这个通知来自哪里
     */
    public static void actionActivity(Context context, long objectId, ApplyChannel channel) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", GroupMemberApplyHandleFragment.class.getName());
        intent.putExtra(KEY_OBJECT_ID, objectId);
        // A null channel is sent as APPLY_LIST.
        intent.putExtra(KEY_APPLY_CHANNEL, channel != null ? channel.getCode() : ApplyChannel.APPLY_LIST.getCode());
        context.startActivity(intent);
    }

    private void getApplyStatus() {
        // Only the message path asks the server for the live status; the apply-list path relies on
        // the cache.
        if (Utils.isNullString(mMetaObjectJson)) {
            return;
        }
        try {
            // The same meta JSON is parsed again as the lookup command.
            GetRequestInfoCommand cmd = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
            GetRequestInfoRequest request = new GetRequestInfoRequest(getActivity(), cmd);
            request.setId(NET_JOB_GET_REQUEST_INFO);
            request.setRestCallback(this);
            executeRequest(request.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
