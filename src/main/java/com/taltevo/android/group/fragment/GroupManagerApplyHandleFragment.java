/*
 * Shows one user's request to become a group admin, and lets the viewer approve or reject it.
 * There are two ways in. The list path passes a request id, loads the request from a local cache
 * and watches that cache for changes. The router path passes a JSON meta object, which gives the
 * group and requester and is also sent to the server to fetch the live status. onViewCreated runs
 * initViews, initData and getApplyStatus in that order; initData fills mGroupId, mRequestorUid and
 * opStatus, which the approve and reject commands and setButtonStatus later read. All three REST
 * jobs report through the same callbacks and are told apart by their request id.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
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
import com.taltevo.android.cache.GroupAdminRequestCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ApproveAdminRoleRequest;
import com.taltevo.android.rest.group.RejectAdminRoleRequest;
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
import com.taltevo.rest.group.ApproveAdminRoleCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupOpRequestDTO;
import com.taltevo.rest.group.GroupOpRequestStatus;
import com.taltevo.rest.group.RejectAdminRoleCommand;
import com.taltevo.rest.messaging.QuestionMetaObject;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoResponse;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

/**
 * Acts as its own REST callback and cache-change listener, so every network and cache event for
 * this screen lands in this class.
 */
public class GroupManagerApplyHandleFragment extends BaseFragment implements RestCallback, ChangeNotifier.ContentListener {

    /**
     * Keys of the launch bundle; initData reads these same keys back from getArguments().
     */
    public static final String KEY_APPLY_CHANNEL = "apply_channel";
    public static final String KEY_OBJECT_ID = "apply_id";
    /**
     * The router passes this as a string parameter, and its JSON is parsed twice: as
     * QuestionMetaObject in initData and as GetRequestInfoCommand in getApplyStatus.
     */
    public static final String KEY_META_OBJECT = "metaObject";

    /**
     * Request ids set on each outgoing request and switched on in onRestError, onRestComplete and
     * onRestStateChanged to tell the three jobs apart.
     */
    public static final int NET_JOB_AGREE = 1;
    public static final int NET_JOB_REFUSE = 2;
    public static final int NET_JOB_GET_REQUEST_INFO = 3;

    /**
     * Replaced in initData by ApplyChannel.fromCode, which can yield null for an unknown code;
     * with null, both the cache branch in initData and the cache update in onRestComplete are
     * skipped.
     */
    public ApplyChannel mApplyChannel = ApplyChannel.APPLY_LIST;
    public long mObjectId;
    public long mGroupId;
    public long mRequestorUid;
    public GroupOpRequestDTO mApply;

    /**
     * Drives setButtonStatus. It stays REQUESTING on a cache miss and is taken from the cached
     * request on a hit. On the meta path it is set to NONE, and the buttons are then driven by
     * updateStatus once the server answers.
     */
    public int opStatus = GroupOpRequestStatus.REQUESTING.getCode();
    /**
     * Created only on the list path, so it may still be null when onDestroy runs.
     */
    public ChangeNotifier mNoteObserver;
    public String mMetaObjectJson;

    public CircleImageView mIvUserPortrait;
    public TextView mTvUserName;
    public TextView mTvUserPhone;
    public TextView mTvApplyContent;
    public TextView mTvApproveStatus;
    public Resources mResources;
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_apply_handle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initData, because initData calls updateUI, which writes to
        // them; getApplyStatus needs mMetaObjectJson, which initData sets.
        initViews();
        initData();
        getApplyStatus();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the cache provider from calling onContentDirty after the fragment is
        // gone; the null check covers every path that never registered an observer.
        if(null != mNoteObserver){
            mNoteObserver.unregister();
        }
        super.onDestroy();
    }

    /**
     * Launch helper for the id-based path; a null channel is sent as the APPLY_LIST code, so
     * initData always finds a channel extra from this caller.
     */
    public static void actionActivity(Context context, long objectId, ApplyChannel applyChannel) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", GroupManagerApplyHandleFragment.class.getName());
        intent.putExtra(KEY_OBJECT_ID, objectId);
        intent.putExtra(KEY_APPLY_CHANNEL, null == applyChannel ? ApplyChannel.APPLY_LIST.getCode() : applyChannel.getCode());
        context.startActivity(intent);
    }

    /**
     * Router entry: the bundle is expected to carry the KEY_META_OBJECT string and no channel, so
     * initData falls back to the APPLY_LIST code but returns early on the meta branch.
     */
    @Router(value = "group/manager-apply", stringParams = KEY_META_OBJECT)
    public static void actionActivity(Context context, Bundle parameters) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(parameters);
        // Set after putExtras so that a "fragmentName" key in the incoming bundle cannot replace
        // the fragment to launch.
        intent.putExtra("fragmentName", GroupManagerApplyHandleFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * Runs only when a meta object was passed. Any exception while parsing the JSON or building
     * the request is printed and dropped, which leaves the screen showing what initData drew from
     * the meta object.
     */
    private void getApplyStatus() {
        if(Utils.isNullString(mMetaObjectJson))
            return;
        try{
            GetRequestInfoCommand cmd = GsonHelper.fromJson(mMetaObjectJson, GetRequestInfoCommand.class);
            GetRequestInfoRequest request = new GetRequestInfoRequest(getActivity(), cmd);
            request.setId(NET_JOB_GET_REQUEST_INFO);
            request.setRestCallback(this);
            executeRequest(request.call());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Maps a GroupMemberStatus code from the server reply onto the status banner and buttons.
     * ACTIVE shows the approved banner, REJECT shows the refused banner, and both waiting states
     * show the two buttons. Any other value, or a code fromCode does not recognise, hides
     * everything. opStatus is not touched here.
     */
    private void updateStatus(byte status) {
        GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(status);
        if(null != groupMemberStatus){
            switch (groupMemberStatus) {
                case ACTIVE:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
                    mLayoutStatusSign.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_014));
                    mStatusImg.setBackgroundResource(R.drawable.task_management_details_completed_icon);
                    break;
                case REJECT:
                    mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
                    mLayoutStatusSign.setVisibility(View.VISIBLE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_106));
                    mStatusImg.setBackgroundResource(R.drawable.task_management_details_cancel_icon);
                    break;
                case WAITING_FOR_APPROVAL:
                case WAITING_FOR_ACCEPTANCE:
                    mLayoutStatusSign.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.VISIBLE);
                    mBtnRefuse.setVisibility(View.VISIBLE);
                    break;
                default:
                    mLayoutStatusSign.setVisibility(View.GONE);
                    mBtnAgree.setVisibility(View.GONE);
                    mBtnRefuse.setVisibility(View.GONE);
                    break;
            }
        }else{
            mLayoutStatusSign.setVisibility(View.GONE);
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
        }
    }

    /**
     * Only looks up views and wires clicks. mMildClickListener is a field initialiser, so it
     * already exists when this runs after construction.
     */
    private void initViews() {

        mResources = getResources();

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

        mNameLinear = (LinearLayout)findViewById(R.id.linear_name);
        mTvName = (TextView)findViewById(R.id.tv_name);

        mDepartmentLinear = (LinearLayout)findViewById(R.id.linear_department);
        mTvDepartment = (TextView)findViewById(R.id.tv_department);

        // One listener serves both buttons and the portrait and tells them apart by view id.
        mBtnRefuse.setOnClickListener(mMildClickListener);
        mBtnAgree.setOnClickListener(mMildClickListener);
        mIvUserPortrait.setOnClickListener(mMildClickListener);
    }


    private void initData() {
        getActivity().setTitle(R.string.notice_uc_manager_apply);
        // A missing extra falls back to the APPLY_LIST code 1; a stored code other than 0 or 1
        // makes fromCode return null.
        mApplyChannel = ApplyChannel.fromCode(getArguments().getInt(KEY_APPLY_CHANNEL, ApplyChannel.APPLY_LIST.getCode()));

        mObjectId = getArguments().getLong(KEY_OBJECT_ID);
        mMetaObjectJson = getArguments().getString(KEY_META_OBJECT);
        // Meta path: the group id is the meta object's resource id. updateUI gets an empty group
        // name and a null phone, so the phone text keeps its layout value.
        if (!Utils.isNullString(mMetaObjectJson)) {
            QuestionMetaObject questionMetaObject = GsonHelper.fromJson(mMetaObjectJson, QuestionMetaObject.class);
            mGroupId = questionMetaObject.getResourceId();
            mRequestorUid = questionMetaObject.getRequestorUid();
            opStatus = GroupOpRequestStatus.NONE.getCode();
            updateUI(questionMetaObject.getRequestorNickName(), questionMetaObject.getRequestorAvatarUrl(), "",
                    questionMetaObject.getRequestInfo(), null);
            return;
        }

        // 读取缓存时可能抛出 NumberFormatException，捕获后 mApply 保持为空，下面按空处理
        if (mApplyChannel == ApplyChannel.APPLY_LIST) {
            try {
                mApply = GroupAdminRequestCacheSupport.getByRequestId(getActivity(), mObjectId);
            } catch (NumberFormatException e) {
            }
            // On a cache miss both ids fall back to 0 and opStatus to REQUESTING.
            mGroupId = mApply == null ? 0 : mApply.getGroupId();
            mRequestorUid = mApply != null ? mApply.getRequestorUid() : 0;
            opStatus = mApply == null ? (int) GroupOpRequestStatus.REQUESTING.getCode() : (int) mApply.getStatus();
            // Registered before the null check, so it also exists on a cache miss; onContentDirty
            // then does nothing, because mApply is null.
            mNoteObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTENT_GROUP_MANAGER_APPLY, this).register();
            if (mApply != null) {
                updateUI(mApply.getRequestorName(), mApply.getRequestorAvatarUrl(), mApply.getGroupName(), mApply.getRequestorComment(), null);
                return;
            }
        }
        // Reached on the MESSAGE channel, on a null channel, or on a cache miss: the request
        // content is hidden, and nothing is drawn from a request.
        findViewById(R.id.layout_content).setVisibility(View.GONE);
    }
    /**
     * Chooses the UI from opStatus alone. REQUESTING shows both buttons, ACCEPTED and REJECTED
     * show the matching banner, and any other code hides buttons and banner.
     */
    private void setButtonStatus() {
        if (opStatus == GroupOpRequestStatus.REQUESTING.getCode()) {
            mBtnAgree.setVisibility(View.VISIBLE);
            mBtnRefuse.setVisibility(View.VISIBLE);
            mLayoutStatusSign.setVisibility(View.GONE);
        } else if (opStatus == GroupOpRequestStatus.ACCEPTED.getCode()) {
            mTvApproveStatus.setText(getString(R.string.notice_apply_agree_done));
            mLayoutStatusSign.setVisibility(View.VISIBLE);
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_014));
            mStatusImg.setBackgroundResource(R.drawable.task_management_details_completed_icon);
        } else if (opStatus == GroupOpRequestStatus.REJECTED.getCode()) {
            mTvApproveStatus.setText(getString(R.string.notice_apply_refuse_done));
            mLayoutStatusSign.setVisibility(View.VISIBLE);
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mLayoutStatusSign.setBackgroundColor(getResources().getColor(R.color.sdk_color_106));
            mStatusImg.setBackgroundResource(R.drawable.task_management_details_cancel_icon);

        } else {
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mLayoutStatusSign.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the requester row. An empty comment is replaced with a formatted sentence built from
     * the name and group name; on the meta path the group name is "". The status note is cleared,
     * and the button state is refreshed last, so opStatus must already be set by the caller.
     */
    private void updateUI(String requestorName, String requestorAvtar, String groupName, String requestComment, String phoneNum) {
        mTvUserName.setText(requestorName);
        if (Utils.isNullString(requestComment)) {
            mTvApplyContent.setText(getActivity().getString(R.string.ng_manager_apply_content, requestorName, groupName));
        } else {
            mTvApplyContent.setText(requestComment);
        }
        // Every caller here passes null, so this branch is only taken if a phone number is
        // supplied.
        if(null != phoneNum){
            mTvUserPhone.setText("电话:" + phoneNum);
        }
        this.mTvStatusNote.setText("");
        // The transparent colour is the placeholder while loading, and the default avatar is shown
        // when the URL gives no image.
        RequestManager.applyPortrait(mIvUserPortrait, R.color.bg_transparent, R.drawable.default_avatar_person, requestorAvtar);
        setButtonStatus();
    }

    /**
     * Tapping the portrait opens the editor for one's own profile when the requester is the
     * logged-in user, otherwise that user's info page; on a cache miss mRequestorUid is 0.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.apply_item_portrait:
                    if (LocalPreferences.getUid(getContext()) == mRequestorUid) {
                        MyProfileEditorActivity.actionActivity(getContext());
                    } else {
                        UserInfoActivity.actionActivity(getContext(), mRequestorUid);
                    }
                    return;
                case R.id.notice_apply_btn_refuse:// 拒绝
                    agreeOrRefuse(false);
                    return;
                case R.id.notice_apply_btn_agree:
                    agreeOrRefuse(true);
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Agree and refuse share this entry point and differ only in which command is sent.
     */
    private void agreeOrRefuse(boolean isAgree) {
        if (isAgree) {
            approveAdminRole();
        } else {
            rejectAdminRole();
        }
    }

    /**
     * Uses the group and requester ids set in initData; the result arrives in onRestComplete or
     * onRestError under NET_JOB_AGREE.
     */
    private void approveAdminRole() {
        ApproveAdminRoleCommand cmd = new ApproveAdminRoleCommand();
        cmd.setGroupId(mGroupId);
        cmd.setUserId(mRequestorUid);
        ApproveAdminRoleRequest request = new ApproveAdminRoleRequest(getActivity(), cmd);
        request.setId(NET_JOB_AGREE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Mirror of approveAdminRole, sent under NET_JOB_REFUSE.
     */
    private void rejectAdminRole() {
        RejectAdminRoleCommand cmd =  new RejectAdminRoleCommand();
        cmd.setGroupId(mGroupId);
        cmd.setUserId(mRequestorUid);
        RejectAdminRoleRequest request = new RejectAdminRoleRequest(getActivity(), cmd);
        request.setId(NET_JOB_REFUSE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        // Puts the pressed button back to state 1, the same state onRestStateChanged sets when a
        // job ends. A failed status fetch returns false here, before any toast.
        switch (request.getId()) {
            case NET_JOB_AGREE:
                mBtnAgree.updateState(1);
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                break;
            case NET_JOB_GET_REQUEST_INFO:
                return false;
            default:
                break;
        }

        // For error code 10013 the method returns false without showing the failure toast.
        if(errorCode == 10013) {
            return false;
        }

        ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A status fetch only updates the banner and returns early. The success toast and the
        // steps after it are reserved for agree and refuse.
        switch (request.getId()) {
            case NET_JOB_AGREE:
                mBtnAgree.updateState(1);
                break;
            case NET_JOB_REFUSE:
                mBtnRefuse.updateState(1);
                break;
            case NET_JOB_GET_REQUEST_INFO:
                // Casts to GetRequestInfoRestResponse because only GetRequestInfoRequest is sent
                // under this id; a null body or null status leaves the screen unchanged.
                GetRequestInfoResponse resp = ((GetRequestInfoRestResponse)response).getResponse();
                if(null != resp && null != resp.getStatus()){
                    updateStatus(resp.getStatus());
                }
                return true;

            default:
                break;
        }
        ToastManager.showToastShort(getActivity(), R.string.toast_do_success);
        // Records the new status both in opStatus, which drives setButtonStatus, and in the cached
        // DTO when there is one, so the cache write below stores the decision.
        switch (request.getId()) {
            case NET_JOB_AGREE:
                opStatus = GroupOpRequestStatus.ACCEPTED.getCode();
                if (mApply != null) {
                    mApply.setStatus(GroupOpRequestStatus.ACCEPTED.getCode());
                }
                break;
            case NET_JOB_REFUSE:
                opStatus = GroupOpRequestStatus.REJECTED.getCode();
                if (mApply != null) {
                    mApply.setStatus(GroupOpRequestStatus.REJECTED.getCode());
                }
                break;
            default:
                break;
        }
        setButtonStatus();
        // Only the list channel writes back to the cache; the observer registered in initData may
        // then fire onContentDirty before the activity finishes.
        if (mApplyChannel == ApplyChannel.APPLY_LIST) {
            GroupAdminRequestCacheSupport.update(getActivity(), mApply);
        }
        getActivity().finish();
        return true;
    }

    /**
     * SubmitButton state 2 is set while an agree or refuse job runs and state 1 once it is done or
     * quit. The status fetch shows and hides the fragment's progress indicator instead.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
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
                    default:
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
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the request from the cache by its id when the watched URI changes, then redraws the
     * buttons. setButtonStatus reads opStatus, which this method leaves unchanged.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (mApply != null && mApply.getId() != null) {
            mApply = GroupAdminRequestCacheSupport.getByRequestId(getActivity(), mApply.getId() == null ? 0 : mApply.getId());
            setButtonStatus();
        }
    }

    /**
     * Tells which entry path launched the screen; the int code, not the enum, travels in the
     * intent extras.
     */
    public enum ApplyChannel {
        MESSAGE(0),
        APPLY_LIST(1);

        public int code;
        ApplyChannel(int c) {
            this.code = c;
        }

        /**
         * Reverse of getCode, e.g. 1 gives APPLY_LIST and 0 gives MESSAGE; every other value gives
         * null, which callers must allow for.
         */
        public static ApplyChannel fromCode(int c) {
            switch (c) {
                case 0:
                    return MESSAGE;
                case 1:
                    return APPLY_LIST;
                default:
                    return null;
            }
        }

        public int getCode() {
            return this.code;
        }
    }
}
