/*
 * Shows the user's message sessions as a list and opens the right screen for a tapped row. Rows
 * are read from the message snapshot cache on the app thread pool, sorted, and handed to
 * SessionAdapter. A load starts on resume, when the page becomes visible, on pull-to-refresh, and
 * when the cache reports a change; isRefreshing keeps loads from overlapping. A logged-out user
 * gets an error state whose button opens logon, and initData is skipped, so the resolver, observer
 * and adapter stay null. Starting a session with several contacts takes two chained REST calls
 * (create group, then invite), both answered in onRestComplete.
 */
package com.taltevo.android.message.session;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.group.fragment.PrivateGroupListFragment;
import com.taltevo.android.message.MessageNotificationUtils;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.hotlines.HotlinesConversationActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.mipush.MIPushUtils;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.android.rest.group.InviteToJoinRequest;
import com.taltevo.android.rest.messagePrompt.GetMessagePushOpenPromptUrlRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.InviteToJoinGroupCommand;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;
import com.taltevo.rest.message.GetMessagePushOpenPromptUrlRestResponse;
import com.taltevo.rest.messaging.UserMessageType;
import com.taltevo.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlCommand;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This instance is the long-click listener, cache change listener, progress callback and refresh
 * listener. It is also the REST callback for all three requests, which onRestComplete tells apart
 * by request id.
 */
public class SessionFragment extends BaseFragment
        implements AdapterView.OnItemLongClickListener, ChangeNotifier.ContentListener, RestCallback,
        UiProgress.Callback, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = SessionFragment.class.getSimpleName();

    /**
     * Router entry point. It forces KEY_INDEX to false, so the page uses the host's title and the
     * options menu instead of its own toolbar. The bundle is written directly, so it must not be
     * null.
     */
    @Router(value = {"message/index"})
    public static void actionActivity(Context context, Bundle bundle) {
        bundle.putBoolean(KEY_INDEX, false);
        FragmentLaunch.launch(context, SessionFragment.class.getName(), bundle);
    }

    /**
     * Request code for CreateSessionActivity, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_CREATE_SESSION = 1;
    /**
     * The REST ids below must differ from each other, because onRestComplete dispatches on them
     * alone.
     */
    public static final int REST_ID_CREATE_GROUP = 2;
    public static final int REST_ID_INVITE_TO_JOIN_GROUP_CHAT = 3;
    public static final int REST_ID_GET_MESSAGEPUSH_OPEN_PROMPT_URL = 4;

    public Toolbar mToolbar;

    public FrameLayout mLayoutContainer;

    public ZlSwipeRefreshLayout swipeRefreshLayout;

    public ListView mListView;

    public SessionAdapter mAdapter;
    public ContentResolver mContentResolver;
    public ChangeNotifier mNoteObserver;

    /**
     * True only between onResume and onPause. onContentDirty refreshes only while it is set, and
     * changes that arrive while paused are picked up by the refresh in onResume.
     */
    public boolean isActive;

    public UiProgress mProgress;

    /**
     * Set when a load is submitted and cleared in futureListener. Guards onRefresh against
     * overlapping loads.
     */
    public boolean isRefreshing = false;

    public TextView mTvNotificationDisableTip;

    public static final String KEY_INDEX = "key_index";
    /**
     * True when the page shows its own toolbar (set up in initToolbar) instead of the options
     * menu.
     */
    public boolean mIndex = false;
    /**
     * Created on the first delete confirmation and reused afterwards.
     */
    public BottomDialog mBottomDialog;

    // 记录多选时，被选中对象
    public ArrayList<Contact> mSelectedContact;
    /**
     * Parsed from the create-session result. Contacts take priority over family members when both
     * are present.
     */
    public ArrayList<FamilyMemberDTO> mSelectedFamilyMembers;

    /**
     * Factory for hosts that embed the page, such as a tab, and choose whether it shows its own
     * toolbar.
     */
    public static SessionFragment newInstance(boolean index) {
        SessionFragment fragment = new SessionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // parseArguments must run before initViews, because initToolbar reads mIndex. UiProgress
        // is created after the views, since attach needs the container and the list.
        parseArguments();
        initViews(view);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutContainer, mListView);
        // Content is shown first, then replaced by the sign-in error state when logged out. In
        // that case initData never runs, so nothing observes the cache.
        mProgress.loadingSuccess();
        if (!LocalPreferences.isLoggedIn(getContext())) {
            mProgress.error(R.drawable.message_unlogin_icon, getString(R.string.msg_session_unlogin_hint), getString(R.string.sign_in));
        } else {
            initData();
        }
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIndex = bundle.getBoolean(KEY_INDEX, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before the view exists. onRefresh then starts no load, because
        // mContentResolver is still null.
        if (isVisibleToUser) {
            // 切换到“消息”tab 再刷新
            onRefresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In index mode the toolbar inflates the same menu itself in initToolbar, so the options
        // menu is skipped here.
        if (mIndex) {
            return;
        }
        inflater.inflate(R.menu.menu_msg_new, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        // The observer and adapter are null when the view was created while logged out.
        if (mNoteObserver != null) {
            mNoteObserver.unregister();
        }

        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // In-app message notifications are turned off while this page is in front; onPause turns
        // them back on.
        TaltevoApp.getUserMessageApp().enableNotification(false);
        // 清除Notification
        MIPushUtils.clearMiPushNotification();
        // 刷新
        onRefresh();

        // 根据是否开启通知栏状态显示顶部tip
        if (MessageNotificationUtils.areNotificationsEnabled()) {
            // The tip invites the user to turn on system notifications; clicking it fetches a
            // prompt URL.
            mTvNotificationDisableTip.setVisibility(View.GONE);
        } else {
            mTvNotificationDisableTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {
        // The error state is only used for the logged-out case, whose button label is sign-in, so
        // the error action opens logon.
        LogonActivity.fromTourist(getContext());
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void onPause() {
        TaltevoApp.getUserMessageApp().enableNotification(true);
        isActive = false;
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Change notifications can arrive after the fragment is detached, so they are ignored
        // then.
        if (!isAdded()) {
            return;
        }

        if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            // mAdapter is null when initData never ran, so this also blocks refreshes for
            // logged-out users.
            if (mAdapter != null && isActive) {
                onRefresh();
            }
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Shared menu handling; items it does not recognise fall through to the base class.
        if (onMenuItemClicked(item)) {
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }


    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, int position, long id) {
        // The list has a header view, so positions are offset by one. getItemAtPosition maps
        // through the wrapping adapter and returns null for the header and footer, which were
        // added with null data.
        final MessageSnapshot messageSnapshot = (MessageSnapshot)mListView.getItemAtPosition(position);
        if(messageSnapshot == null) {
            return true;
        }

        UserMessageType userMessageType = UserMessageType.fromCode(messageSnapshot.messageType);
        // The delete menu is offered only for type codes that UserMessageType recognises. The long
        // press is consumed either way, so no click follows it.
        if(userMessageType!=null){
            showMenuForMessage(messageSnapshot);
        }

        return true;
    }


    private void createNewSession() {
        // Chooses by the user's address records. If any are active, a contact picker opens for a
        // result. If none are active and none are waiting, a dialog leads to address setup.
        // Otherwise a dialog says approval is pending. Example: 0 active and 2 waiting gives the
        // pending dialog.
        if(AddressCache.getAddressesByStatus(getContext(), GroupMemberStatus.ACTIVE.getCode()).size() > 0) {
            // 1.有正式请求
            CreateSessionActivity.actionActivityForResult(this, REQUEST_CODE_CREATE_SESSION);
        } else if(AddressCache.getAddressesByStatus(getContext(), GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()).size() == 0) {
            // 2.无正式请求，且无待审核请求
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.msg_session_no_approve_address)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 3.引导至认证页面
                            AddressOpenHelper.actionActivity(getContext());
                        }
                    })
                    .create()
                    .show();
        } else {
            // 4.有待审核请求
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.msg_session_address_waiting_for_approve)
                    .setNegativeButton(R.string.msg_session_view_address_apply, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 5.查看申请记录
                            AddressOpenHelper.actionActivity(getContext());
                        }
                    })
                    .setPositiveButton(R.string.known, null)
                    .create()
                    .show();
        }
    }




    /**
     * Row tap handler. It reads the row through mListView for the same header offset as the
     * long-click path.
     */
    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> aParent, View view, int position, long id) {
            MessageSnapshot messageSnapshot = (MessageSnapshot)mListView.getItemAtPosition(position);
            if (messageSnapshot == null) {
                return;
            }

            // Only session rows navigate; rows of any other snapshot type do nothing.
            if (messageSnapshot.type == MessageSnapshotType.MESSAGE_SESSION) {
                UserMessageType userMessageType = UserMessageType.fromCode(messageSnapshot.messageType);

                // Notices open the notice list with the fixed code 5 and the row's category. Keys
                // containing "categoryId" open the hotline page. Anything else opens a normal
                // conversation.
                if (userMessageType != null && userMessageType == UserMessageType.NOTICE) {
                    NoticeListActivity.actionActivity(getActivity(),
                            messageSnapshot.key, messageSnapshot.peerChannelToken, 5, messageSnapshot.categoryId);
                } else if (messageSnapshot.key.contains("categoryId")) {
                    // 热线消息跳转至热线页面
                    HotlinesConversationActivity.actionActivity(getActivity(), messageSnapshot.key);
                } else {
                    // 最近会话
                    ConversationActivity.actionActivity(getActivity(), messageSnapshot.key, false);
                }
            }
        }
    };

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator follows every request that reports to this callback. DONE and
        // QUIT both hide it, so it also hides on failure or cancel.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_CREATE_GROUP:
                // A group id in the response starts the second step, inviting the contacts still
                // held in mSelectedContact from onActivityResult.
                GroupDTO convertGroup = ((CreateRestResponse)response).getResponse();
                if (convertGroup != null && convertGroup.getId() != null) {
                    if (mSelectedContact != null) {
                        inviteToJoinGroupChat(convertGroup.getId(), mSelectedContact);
                    }
                } else {
                    ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
                }
                break;

            case REST_ID_INVITE_TO_JOIN_GROUP_CHAT:
                // The group id is read back from the request's own command, not from the response.
                InviteToJoinGroupCommand command = (InviteToJoinGroupCommand)request.getCommand();
                ConversationActivity.actionConversation(getActivity(),
                        2, command.getGroupId());
                break;
            case REST_ID_GET_MESSAGEPUSH_OPEN_PROMPT_URL:
                GetMessagePushOpenPromptUrlRestResponse restResponse = (GetMessagePushOpenPromptUrlRestResponse)response;
                // A null payload means nothing to open, so the tap on the tip does nothing.
                if(restResponse.getResponse()!=null){
                    // 打开对应打url
                    UrlHandler.redirect(getContext(), restResponse.getResponse().getUrl());
                }
                break;
        }





        // Every completed request is reported as handled, whatever its id.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_CREATE_SESSION:
                // 发起新会话
                if(resultCode == Activity.RESULT_OK) {
                    // The previous selection is cleared before parsing, so a result without data
                    // leaves empty or old-free lists.
                    if(mSelectedContact!=null){
                        mSelectedContact.clear();
                    }
                    if(mSelectedFamilyMembers!=null){
                        mSelectedFamilyMembers.clear();
                    }
                    // Defaults to 0 when there is no data or the organization extra is missing.
                    long membersOrgId = 0;
                    if(data!=null) {
                        String json = data.getStringExtra("key_contact_choose_list");
                        String json2 = data.getStringExtra("key_family_member_choose_list");
                        membersOrgId = data.getLongExtra("key_organization", 0);
                        Gson gson = GsonHelper.newGson();
                        // Gson returns null for a null JSON string, so a missing extra leaves the
                        // list null, and the size checks below skip it.
                        mSelectedContact = gson.fromJson(json, new TypeToken<ArrayList<Contact>>(){}.getType());
                        mSelectedFamilyMembers = gson.fromJson(json2, new TypeToken<ArrayList<FamilyMemberDTO>>(){}.getType());
                    }

                    if(mSelectedContact !=null && mSelectedContact.size() > 0) {
                        // Example: one contact opens a direct conversation with the fixed code 5.
                        // Three contacts call createGroupChat, and the invitation follows once the
                        // create response arrives.
                        if(mSelectedContact.size() == 1) {
                            // 单聊
                            Contact contact = mSelectedContact.get(0);
                            if(contact != null && contact.getUserId() != null) {
                                ConversationActivity.actionConversation(getActivity(), contact.getDisplayName(), 5, contact.getUserId());
                            }
                        } else {
                            // 多聊
                            if(data!=null) {
                                // 创建多聊会话, 等创建会话返回，再邀请好友入会;
                                createGroupChat(DiscussionGroupType.ORGANIZATION_DISCUSSION_GROUP.getCode(), membersOrgId);
                            }
                        }

                    } else if(mSelectedFamilyMembers !=null && mSelectedFamilyMembers.size() > 0) {
                        // Family members are used only when no contacts were chosen. Only a
                        // one-member selection opens a conversation here.
                        if(mSelectedFamilyMembers.size() == 1) {
                            // 单聊
                            FamilyMemberDTO familyMemberDTO = mSelectedFamilyMembers.get(0);
                            if(familyMemberDTO != null && familyMemberDTO.getMemberUid() != null) {
                                ConversationActivity.actionConversation(getActivity(), 5, familyMemberDTO.getMemberUid());
                            }
                        }
                    }

                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Switches UiProgress between the list and an empty state after each adapter change. getCount
     * is taken from SessionAdapter, so the header and footer are not counted.
     */
    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if(mProgress != null) {
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    mProgress.loadingSuccess();
                } else {
                    mProgress.loadingSuccessButEmpty(-1, "暂无消息", null);
                }
            }
        }

    };

    private void initViews(View view) {
        initToolbar();

        mTvNotificationDisableTip = view.findViewById(R.id.tv_notifications_disable_tip);
        // The string resource holds HTML markup, so it is converted to styled text.
        mTvNotificationDisableTip.setText(Html.fromHtml(getString(R.string.msg_open_notifications_hint)));

        mLayoutContainer = (FrameLayout)view.findViewById(R.id.layout_container);
        mListView = (ListView)view.findViewById(R.id.fragment_main_note_listview);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setScrollableChild(mListView);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is only usable while logged in, matching the skipped initData.
        swipeRefreshLayout.setEnabled(LocalPreferences.isLoggedIn(getContext()));

        mTvNotificationDisableTip.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 开启通知栏
                getMessagePsuhOpenPromptUrl();
            }
        });
    }

    /**
     * 获取开启通知的页面地址
     */
    private void getMessagePsuhOpenPromptUrl() {
        // Requests the page URL for turning on notifications for this namespace; onRestComplete
        // opens it through UrlHandler.
        GetMessagePushOpenPromptUrlCommand cmd = new GetMessagePushOpenPromptUrlCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetMessagePushOpenPromptUrlRequest urlRequest = new GetMessagePushOpenPromptUrlRequest(getContext(), cmd);
        urlRequest.setRestCallback(this);
        urlRequest.setId(REST_ID_GET_MESSAGEPUSH_OPEN_PROMPT_URL);
        executeRequest(urlRequest.call());
    }

    private void initToolbar() {
        if (mIndex) {
            // Pads the root view by the status bar height so the page's own toolbar sits below the
            // status bar. getView is non-null because this runs from onViewCreated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getView().setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }

            findViewById(R.id.layout_toolbar).setVisibility(View.VISIBLE);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);

            // The new-session menu is offered only to logged-in users.
            if (LocalPreferences.isLoggedIn(getContext())) {
                mToolbar.inflateMenu(R.menu.menu_msg_new);
            }

            mToolbar.setTitle(R.string.main_tab_msg);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    onMenuItemClicked(item);
                    return true;
                }
            });
        } else {
            // Outside index mode, the host's title is used and the options menu comes from
            // onCreateOptionsMenu.
            setTitle(R.string.main_tab_msg);
        }

    }

    private void initData() {
        mContentResolver = getActivity().getContentResolver();
        // The observer calls onContentDirty when the message snapshot URI changes; onDestroyView
        // unregisters it.
        mNoteObserver = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, this).register();

        mAdapter = new SessionAdapter(getActivity());
        mAdapter.registerDataSetObserver(dataSetObserver);

        // Empty, non-selectable header and footer views. They shift list positions by one, which
        // the click handlers account for.
        LinearLayout head = new LinearLayout(getActivity());
        mListView.addHeaderView(head, null, false);

        LinearLayout foot = new LinearLayout(getActivity());
        mListView.addFooterView(foot, null, false);

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        // isRefreshing is the only guard against overlapping loads. onResume, setUserVisibleHint,
        // pull-to-refresh and onContentDirty can all call this. It is cleared in futureListener
        // whenever a load finishes, even if the fragment is detached by then. No load starts
        // until initData has set the content resolver.
        if (isRefreshing) {
            return;
        }

        // Without a resolver (not logged in, or before initData), only the manual message fetch
        // below runs.
        if (mContentResolver != null) {
            isRefreshing = true;

            loadData();
        }
        TaltevoApp.getMessageManual();
    }

    public FutureListener futureListener = new FutureListener<ArrayList<MessageSnapshot>>() {
        @Override
        public void onFutureDone(Future<ArrayList<MessageSnapshot>> future) {
            // The job may finish after the fragment is detached. isRefreshing is cleared first,
            // then returning here skips touching views.
            isRefreshing = false;
            if (!isAdded()) {
                return;
            }
            // Stops the pull-to-refresh spinner whichever trigger started the load.
            swipeRefreshLayout.setRefreshing(false);

            if (mAdapter != null) {
                // Replaces the adapter's rows with the sorted list, which fires dataSetObserver.
                mAdapter.setMessageSnapshots(future.get());
            }
        }
    };

    private void loadData() {
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<ArrayList<MessageSnapshot>>() {
            @Override
            public ArrayList<MessageSnapshot> run(ThreadPool.JobContext jc) {
                // Each cursor row becomes one snapshot. The cursor is closed after reading, and a
                // null cursor yields an empty list.
                ArrayList<MessageSnapshot> messageSnapshots = new ArrayList<MessageSnapshot>();
                // Runs on a pool thread. mContentResolver is set only in initData, so this must
                // not run before a logged-in onViewCreated; onRefresh skips the load until the
                // resolver is set.
                Cursor cursor = mContentResolver.query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, MessageSnapshotBuilder.PROJECTION, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        messageSnapshots.add(MessageSnapshotBuilder.build(cursor));
                    }

                    cursor.close();
                }

                // Order comes from MessageSnapshot's own compareTo.
                Collections.sort(messageSnapshots);
                return messageSnapshots;
            }
        }, futureListener, true);
    }


    /**
     * Returns true for the new-session and group-chat items so callers stop there. The group list
     * opens with the fixed code 2.
     */
    private boolean onMenuItemClicked(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_option_msg_new) {
            createNewSession();
            return true;
        } else if (id == R.id.menu_option_group_chat) {
            PrivateGroupListFragment.actionActivity(getActivity(), 2);
            return true;
        }

        return false;
    }

    private void showMenuForMessage(final MessageSnapshot messageSnapshot) {
        // A single-item menu, so any selection leads to the delete confirmation.
        final CharSequence[] items = {
                getActivity().getString(R.string.button_delete)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dlg = builder.setTitle(messageSnapshot.title).setItems(items,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                confirmDelete(messageSnapshot);
            }
        }).create();

        dlg.show();
    }

    private void confirmDelete(final MessageSnapshot messageSnapshot) {
        // The listener is replaced on every call so that it deletes the snapshot chosen this time,
        // not the first one.
        if (mBottomDialog == null) {
            final ArrayList<BottomDialogItem> itemData = new ArrayList<>();
            itemData.add(new BottomDialogItem(0, "确定删除", 1));
            mBottomDialog = new BottomDialog(getContext(), itemData);
        }

        mBottomDialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                // Only the confirm item, id 0, deletes.
                if (item.id == 0) {
                    deleteMessageSnapshot(messageSnapshot);
                }
            }
        });

        mBottomDialog.show();
    }

    private void deleteMessageSnapshot(final MessageSnapshot messageSnapshot) {
        // Only session rows can be deleted; other snapshot types are left alone.
        if (messageSnapshot.type == MessageSnapshotType.MESSAGE_SESSION) {
            TaltevoApp.getUserMessageApp().deleteMessage(messageSnapshot.key);
        }
    }

    /**
     * 创建组聊会话
     */
    private void createGroupChat(byte discussionGroupType, long enterpriseId) {
        // Builds a private discussion group under the organization id from the picker result (0 if
        // none was sent).
        CreateGroupCommand command = new CreateGroupCommand();
        command.setPrivateFlag(GroupPrivacy.PRIVATE.getCode());
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setCrowdId(enterpriseId);
        command.setDiscussionGroupType(discussionGroupType);

        CreateRequest request = new CreateRequest(getActivity(), command);
        request.setId(REST_ID_CREATE_GROUP);
        request.setRestCallback(this);
        // Shown here as well as in onRestStateChanged, so the indicator is already up before the
        // request starts running.
        showProgress();
        executeRequest(request.call());
    }


    /**
     * The parameter shadows the field of the same name. Null contacts and contacts without a user
     * id are skipped. Example: three contacts, one with a null id, invite two users.
     */
    public void inviteToJoinGroupChat(long groupId, ArrayList<Contact> mSelectedContact) {
        List<Long> userIds = new ArrayList<>();
        for (Contact contact : mSelectedContact) {
            if (contact == null) {
                continue;
            }
            Long uid = contact.getUserId();
            if (uid != null) {
                userIds.add(uid);
            }
        }

        InviteToJoinGroupCommand cmd = new InviteToJoinGroupCommand();
        cmd.setGroupId(groupId);
        // The invitation carries a fixed text from resources; completion opens the group
        // conversation in onRestComplete.
        cmd.setInvitationText(getString(R.string.ng_invite_join));
        cmd.setUserIds(userIds);

        InviteToJoinRequest inviteToJoinRequest = new InviteToJoinRequest(getActivity(), cmd);
        inviteToJoinRequest.setId(REST_ID_INVITE_TO_JOIN_GROUP_CHAT);
        inviteToJoinRequest.setRestCallback(this);
        executeRequest(inviteToJoinRequest.call());
    }
}
