/*
 * A started service that mirrors a group's active members into the members cache. Each start that
 * carries a group id counts one sync and requests the first page. Each answered page is written to
 * the cache, and its callback requests the next page until the server returns no next anchor. The
 * sync ends then, or at any error, and is counted off. The service stops once no sync is left
 * running. The first page deletes the group's old rows before inserting, so a complete run
 * replaces the previous listing.
 */
package com.taltevo.android.message.group;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

/**
 * Fetches all active members of a group, page by page, into the group members cache, under the
 * api key of the first-page request (what the member lists query by).
 */
public class GroupMemberSyncServices extends Service implements RestCallback {

    private static final String KEY_GROUP_ID = "group_id";

    /**
     * Number of syncs in progress. Starting the same group twice counts as two.
     */
    private int runningSyncs;

    public static void startService(Context context, long groupId) {
        Intent intent = new Intent(context, GroupMemberSyncServices.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without a group id, such as a null intent, begins no sync. If none is running,
        // the service stops immediately.
        if (intent != null && intent.hasExtra(KEY_GROUP_ID)) {
            runningSyncs++;
            listMembers(intent.getLongExtra(KEY_GROUP_ID, 0L), null);
        }
        if (runningSyncs == 0) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * A null anchor asks for the first page. Any other anchor continues from the previous page.
     */
    private static ListMemberInStatusCommand command(long groupId, Long pageAnchor) {
        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(groupId);
        cmd.setStatus(GroupMemberStatus.ACTIVE.getCode());
        cmd.setPageAnchor(pageAnchor);
        return cmd;
    }

    private void listMembers(long groupId, Long pageAnchor) {
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, command(groupId, pageAnchor));
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // One callback serves every page of every group, so the group id and the page position are
        // read back from the request's own command.
        ListMemberInStatusCommand cmd = (ListMemberInStatusCommand) request.getCommand();
        long groupId = cmd.getGroupId();
        // The key is always built with a null anchor, so the rows from every page share the
        // first-page key that the member screens query by.
        String apiKey = new ListMembersInStatusRequest(this, command(groupId, null)).getApiKey();
        // Only the first page clears old rows. Later pages append to what the first page wrote.
        if (cmd.getPageAnchor() == null) {
            getContentResolver().delete(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, GroupMembersCache.KEY_API_KEY + " = ?", new String[]{apiKey});
        }
        ListMemberCommandResponse page = ((ListMembersInStatusRestResponse) response).getResponse();
        if (page != null && page.getMembers() != null) {
            // One row per member, holding the member's id and nickname for querying and the full
            // member JSON.
            ContentValues[] rows = new ContentValues[page.getMembers().size()];
            for (int i = 0; i < rows.length; i++) {
                GroupMemberDTO member = page.getMembers().get(i);
                rows[i] = new ContentValues();
                rows[i].put(GroupMembersCache.KEY_API_KEY, apiKey);
                rows[i].put(GroupMembersCache.KEY_MEMBER_ID, member.getMemberId());
                rows[i].put(GroupMembersCache.KEY_MEMBER_NICKNAME, member.getMemberNickName());
                rows[i].put(GroupMembersCache.KEY_MEMBER_JSON, GsonHelper.toJson(member));
            }
            getContentResolver().bulkInsert(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, rows);
        }
        // A null page ends the sync the same way a last page does.
        if (page != null && page.getNextPageAnchor() != null) {
            listMembers(groupId, page.getNextPageAnchor());
        } else {
            finishSync();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // An error ends this group's sync and keeps whatever pages were already written. The old
        // rows are gone if the first page had succeeded.
        finishSync();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    private void finishSync() {
        // With two groups syncing, the first to finish leaves the count at 1 and the service keeps
        // running. The service stops only when the last sync finishes.
        runningSyncs--;
        if (runningSyncs <= 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
