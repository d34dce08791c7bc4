/*
 * A screen fragment that shows one group's members from a local cache and lets the user search,
 * invite or delete members. onViewCreated parses the launch arguments, builds the adapter,
 * registers a change observer on the members cache and starts a sync service that refreshes that
 * cache from the server. Each cache change restarts a CursorLoader filtered by an api key derived
 * from the group id, and the loaded cursor is handed to the adapter. Header taps arrive through
 * mHandler and open search, contact choice or deletion screens, whose results trigger an invite
 * request or another sync. When only ids were given, a group-info request later supplies the
 * member role that decides whether the delete action is shown.
 */
package com.taltevo.android.message.group.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.message.ContactChooseForNewSessionActivity;
import com.taltevo.android.message.group.DeleteGroupMemberActivity;
import com.taltevo.android.message.group.GroupChatMemberSearchActivity;
import com.taltevo.android.message.group.GroupMemberSyncServices;
import com.taltevo.android.message.group.GroupRequestManager;
import com.taltevo.android.message.group.adapter.GroupMemberListAdapter;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.group.InviteToJoinRequest;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.InviteToJoinGroupCommand;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersFragment extends BaseFragment implements RestCallback, ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Request codes for the contact chooser and the delete screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_MEMBERS = 1;
    public static final int REQUEST_CODE_DELETE_MEMBERS = 2;

    /**
     * These must equal the what values the adapter's header sends: 0 search, 1 add, 2 delete.
     */
    public static final int MSG_ID_SEARCH = 0;
    public static final int MSG_ID_ADD_MEMBER = 1;
    public static final int MSG_ID_DELETE_MEMBER = 2;
    public static final int REST_ID_INVITE_TO_JOIN_GROUP_CHAT = 100;

    public long mGroupId;
    public long mCrowdId;
    public String mGroupJson;
    public GroupDTO mGroupDTO;

    public Handler mHandler;

    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLinearLayoutManager;
    public GroupMemberListAdapter mAdapter;
    public ChangeNotifier mObserver;

    /**
     * Launch with a serialized group; parseArgument takes the group id from this JSON and the
     * crowd id stays 0.
     */
    public static void actionActivity(Context context, String groupJson) {
        Bundle args = new Bundle();
        args.putString("groupJson", groupJson);
        FragmentLaunch.launch(context, GroupMembersFragment.class.getName(), args);
    }

    public static void actionActivity(Context context, long groupId, long crowdId) {
        Bundle args = new Bundle();
        args.putLong("groupId", groupId);
        // The key "crowId" must match the key parseArgument reads.
        args.putLong("crowId", crowdId);
        FragmentLaunch.launch(context, GroupMembersFragment.class.getName(), args);
    }

    public GroupMembersFragment() {
        // Created with the no-argument constructor, so it binds to the looper of the thread
        // constructing the fragment; the adapter invokes handleMessage directly, so messages are
        // not queued.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_ID_SEARCH:
                        GroupChatMemberSearchActivity.actionActivity(getActivity(), mGroupId);
                        break;
                    case MSG_ID_ADD_MEMBER: {
                        AddressModel communityAddress = AddressCache.getAddressById(getContext(), mCrowdId);
                        if (null == communityAddress) {
                            // Falls back to the current workbench address when the crowd id has no
                            // cached address, as with the JSON launch where mCrowdId is 0.
                            communityAddress = WorkbenchHelper.getCurrent();
                        }
                        // Existing member ids are read from the cache under the same api key the
                        // loader filters on.
                        ContactChooseForNewSessionActivity.actionActivityForResult(GroupMembersFragment.this, REQUEST_CODE_ADD_MEMBERS, communityAddress, GroupMembersCache.getMemberIds(getActivity(),getApiKey()));
                        break;
                    }
                    case MSG_ID_DELETE_MEMBER:
                        // 删除成员
                        DeleteGroupMemberActivity.actionActivityForResult(GroupMembersFragment.this, mGroupId, REQUEST_CODE_DELETE_MEMBERS);
                        break;
                }
            }
        };
    }

    private void parseArgument() {
        // Missing keys read as 0 or null. The launch path that takes JSON leaves mCrowdId at 0
        // and takes the group id from the JSON.
        mGroupId = getArguments().getLong("groupId");
        mCrowdId = getArguments().getLong("crowId");
        mGroupJson = getArguments().getString("groupJson");
        if (!Utils.isNullString(mGroupJson)) {
            // The group id from the JSON replaces whatever "groupId" held.
            mGroupDTO = GsonHelper.fromJson(mGroupJson, GroupDTO.class);
            mGroupId = mGroupDTO.getId();
        }
    }

    private void initViews() {
        setTitle(R.string.conversation_group_member);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new GroupMemberListAdapter(getActivity(), mHandler, null);
        // Hides the footer's loading view from the start; no paging request exists here.
        mAdapter.setStopLoadingMore(true);
        mRecyclerView.setAdapter(mAdapter);

        // Delete stays hidden until a member role is known, either from the JSON now or from the
        // group-info reply.
        mAdapter.setDeleteMemberEnable(false);
        updateUIByMemberRole();
    }

    private void listMembers() {
        // The sync service updates the members cache; the resulting change notification is what
        // reloads the list.
        GroupMemberSyncServices.startService(getActivity(), mGroupId);
    }

    private String getApiKey() {
        // The key depends on mGroupId, so it is valid only after parseArgument; the loader query
        // and the member-id lookup both rely on it producing the key the cached rows were stored
        // under.
        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(mGroupId);
        cmd.setStatus(GroupMemberStatus.ACTIVE.getCode());
        return new ListMembersInStatusRequest(getActivity(), cmd).getApiKey();
    }

    private void updateUIByMemberRole() {
        if(mGroupDTO == null) { // 输入的是groupId, 延时加载member role值
            return;
        }
        // 更新删除成员按钮
        if (mGroupDTO.getMemberRole() != null &&
                (mGroupDTO.getMemberRole().longValue() == 4L
                || mGroupDTO.getMemberRole().longValue() == 5L)) {
            // Role values 4 or 5 enable deletion; any other or null role disables it.
            mAdapter.setDeleteMemberEnable(true);
        } else {
            mAdapter.setDeleteMemberEnable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_members, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be parsed before the views and the api key use mGroupId, and the observer
        // is registered before the sync starts so its cache change is not missed.
        parseArgument();
        initViews();
        initListeners();
        listMembers();
        if(mGroupDTO == null) { // 输入的是groupId, 延时加载data
            // The reply arrives in onRestComplete under request id 1, which fills mGroupDTO and
            // updates the delete button.
            GroupRequestManager.getGroupInfo(((BaseFragmentActivity)getActivity()), this, mGroupId);
        }
    }

    private void initListeners() {
        // 注册监听群组成员变化
        mObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, this).register();
    }

    @Override
    public void onDestroyView() {
        if (mObserver != null) {
            mObserver.unregister();
        }
        super.onDestroyView();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // This is the only place the loader is started; isAdded guards against notifications
        // arriving after the fragment is detached.
        if (isAdded() && uri.equals(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE)) {
            // 刷新成员列表
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Produces a clause such as api_key = '<key>', matching rows cached for this group's
        // active-member listing.
        String where = "api_key"
                + " = '"
                + getApiKey()
                + "'";
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, GroupMembersCache.PROJECTION, where, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The cursor goes to the adapter even when empty, and the footer is hidden again only when
        // rows were loaded.
        mAdapter.changeCursor(data);
        if(data != null && data.getCount() > 0){
            mAdapter.setStopLoadingMore(true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor so the adapter no longer reads from a cursor the loader is releasing.
        mAdapter.changeCursor(null);
    }

    // 邀请成员入群
    public void inviteToJoinGroupChat(long groupId, ArrayList<Contact> contacts){
        // Null contacts and contacts without a user id are skipped; of three contacts where one is
        // null and one lacks an id, only one id is sent.
        List<Long> userIds = new ArrayList<>();
        Long userId;
        for(Contact contact : contacts){
            if(contact == null){
                continue;
            }

            userId = contact.getUserId();

            if(userId != null){
                userIds.add(userId);
            }
        }

        InviteToJoinGroupCommand cmd = new InviteToJoinGroupCommand();
        cmd.setGroupId(groupId);
        cmd.setInvitationText(getString(R.string.ng_invite_join));
        cmd.setUserIds(userIds);

        InviteToJoinRequest inviteToJoinRequest = new InviteToJoinRequest(getActivity(), cmd);
        // The id routes this reply to the invite branches of onRestComplete and
        // onRestStateChanged.
        inviteToJoinRequest.setId(REST_ID_INVITE_TO_JOIN_GROUP_CHAT);
        inviteToJoinRequest.setRestCallback(this);
        executeRequest(inviteToJoinRequest.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ADD_MEMBERS: {
                ArrayList<Contact> contacts = null;

                if(data != null) {
                    String contactsJson = data.getStringExtra("key_contact_choose_list");
                    // The chooser returns its selection as a JSON array of Contact under
                    // "key_contact_choose_list".
                    contacts = GsonHelper.newGson().fromJson(contactsJson, new TypeToken<ArrayList<Contact>>(){}.getType());
                }

                // An empty or missing selection sends no invite request.
                if(contacts == null || contacts.size() == 0) {
                    return;
                }

                inviteToJoinGroupChat(mGroupId, contacts);
                break;
            }
            case REQUEST_CODE_DELETE_MEMBERS: {
                // 重新云端拉取成员
                listMembers();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors are not handled here; returning false leaves them to whatever default handling
        // the request framework applies.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_INVITE_TO_JOIN_GROUP_CHAT:
                // After a successful invite the member list is synced again so the new members
                // reach the cache and the list.
                listMembers();
                return true;
            case 1: // 群组信息
                // Request id 1 is treated as the group-info reply, and its response is cast to
                // GetRestResponse to get the group.
                mGroupDTO = ((GetRestResponse) response).getResponse();
                updateUIByMemberRole();
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // The progress indicator is shown only for the invite request but hidden when any
                // request finishes or quits.
                if (request.getId() == REST_ID_INVITE_TO_JOIN_GROUP_CHAT) {
                    showProgress();
                }
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }
}
