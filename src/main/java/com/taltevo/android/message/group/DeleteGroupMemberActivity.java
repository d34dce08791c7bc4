/*
 * Lets the user pick members of a group from the locally cached member list and revoke them,
 * sending one revoke request per picked member. The list in onCreate reads the members cache under
 * the same api key that GroupMemberSyncServices writes, and it leaves out the current user.
 * Tapping the delete item fires the whole batch and records its size in mPending. Every answer,
 * whether success or error, goes through onOneDone, which counts down. The screen closes only on
 * the last answer, so a batch in which some revocations failed still ends with RESULT_OK.
 */
package com.taltevo.android.message.group;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.group.adapter.GroupMemberListAdapter;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.rest.group.RevokeGroupMemberRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.RevokeGroupMemberCommand;

import java.util.ArrayList;

/**
 * Checks members of a group chat (from the members cache) and removes them; answers RESULT_OK
 * once every removal was sent back.
 */
public class DeleteGroupMemberActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra key for the group id, used by actionActivityForResult and read in onCreate.
     */
    private static final String KEY_GROUP_ID = "group_id";
    private static final int MENU_ID_DELETE = 1;

    private GroupMemberListAdapter mAdapter;
    private long mGroupId;
    /**
     * Number of revoke requests still unanswered. While it is above zero a batch is in flight, and
     * further delete taps are ignored.
     */
    private int mPending;

    public static void actionActivityForResult(Fragment fragment, long groupId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), DeleteGroupMemberActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The api key the members cache holds a group's active members under. */
    static String membersApiKey(Activity activity, long groupId) {
        // No page anchor is set, which makes this the first-page command. GroupMemberSyncServices
        // derives its storage key from a first-page command too, so the two keys match.
        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(groupId);
        cmd.setStatus(GroupMemberStatus.ACTIVE.getCode());
        return new ListMembersInStatusRequest(activity, cmd).getApiKey();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_member);
        setTitle(R.string.context_menu_delete);
        // A missing extra yields group id 0, so both the cache query and any revoke request would
        // target group 0.
        mGroupId = getIntent().getLongExtra(KEY_GROUP_ID, 0);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Everyone but the user can be removed.
        Cursor cursor = getContentResolver().query(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, GroupMembersCache.PROJECTION,
                GroupMembersCache.KEY_API_KEY + " = ? AND " + GroupMembersCache.KEY_MEMBER_ID + " <> ?",
                new String[]{membersApiKey(this, mGroupId), String.valueOf(LocalPreferences.getUid(this))}, "_id");
        // The adapter takes over the cursor. onDestroy detaches it again.
        mAdapter = new GroupMemberListAdapter(this, null, cursor, true);
        mAdapter.setHeaderEnable(false);
        mAdapter.setStopLoadingMore(true);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ID_DELETE, Menu.NONE, R.string.context_menu_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ID_DELETE) {
            ArrayList<Long> selected = mAdapter.getSelectedMembers();
            // Ignores a tap when nothing is selected or a batch is still pending. This stops a
            // second batch from overwriting the counter before the first one finishes.
            if (selected.isEmpty() || mPending > 0) {
                return true;
            }
            showProgress();
            // The count is set before any request is sent, so it already covers the whole batch
            // however soon the answers arrive.
            mPending = selected.size();
            for (Long userId : selected) {
                RevokeGroupMemberCommand cmd = new RevokeGroupMemberCommand();
                cmd.setGroupId(mGroupId);
                cmd.setUserId(userId);
                RevokeGroupMemberRequest request = new RevokeGroupMemberRequest(this, cmd);
                request.setRestCallback(this);
                executeRequest(request.call());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs once per answer. With three members selected, the count goes 3, 2, 1, 0, and only the
     * third answer hides progress and finishes.
     */
    private void onOneDone() {
        if (--mPending == 0) {
            hideProgress();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onOneDone();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed revocation still counts down, so one error cannot keep the screen waiting
        // forever.
        onOneDone();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void onDestroy() {
        // Swaps the cached-members cursor out of the adapter before the activity is torn down.
        mAdapter.changeCursor(null);
        super.onDestroy();
    }
}
