/*
 * Shows the clubs of one type that the signed-in user belongs to, in a list that does not page.
 * actionActivity passes the club type as a byte extra, and onCreate turns it back into mType.
 * onCreate then builds the adapter over the shared mGroupDTOs list and registers on the EventBus
 * before it sends the first listMyClubs request. Each reply replaces the whole list in
 * onRestComplete. Any RefreshClubEvent of the same type sends the request again, so the list
 * follows joins and leaves made on other screens. onDestroy drops the bus registration that
 * onCreate made.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.adapter.AllClubAdapter;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The clubs of one type the user joined.
 */
public class MyClubActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra key holding ClubType's byte code; actionActivity writes it and onCreate reads
     * it back.
     */
    private static final String KEY_TYPE = "key_type";

    /**
     * Handed to the adapter by reference and refilled in place, never replaced, so the adapter
     * always sees the current contents.
     */
    private final List<GroupDTO> mGroupDTOs = new ArrayList<>();
    private AllClubAdapter mAdapter;
    private ClubType mType;

    public static void actionActivity(Context context, byte clubType) {
        Intent intent = new Intent(context, MyClubActivity.class);
        intent.putExtra(KEY_TYPE, clubType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_member);
        // A missing extra falls back to NORMAL's code, so starting the activity without
        // actionActivity shows normal clubs.
        mType = ClubType.fromCode(getIntent().getByteExtra(KEY_TYPE, ClubType.NORMAL.getCode()));
        setTitle("我的" + ClubHelper.getTitle(mType));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AllClubAdapter(this, this, mGroupDTOs, mType);
        // The whole list arrives in one reply, so loading more pages is switched off.
        mAdapter.setStopLoadingMore(true);
        recyclerView.setAdapter(mAdapter);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or the
        // bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        listMyClubs();
    }

    private void listMyClubs() {
        ListPublicGroupCommand cmd = new ListPublicGroupCommand();
        // The user id and the club type are the only filters set on the command.
        cmd.setUserId(LocalPreferences.getUid(this));
        cmd.setClubType(mType.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Subscribe
    public void onEvent(RefreshClubEvent event) {
        // Events for other club types are ignored, and so are events that arrive while the
        // activity is finishing.
        if (event.getType() == mType && !isFinishing()) {
            listMyClubs();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Clearing first makes each reply replace the list instead of appending to it; a null
        // group list leaves the screen empty.
        mGroupDTOs.clear();
        List<GroupDTO> groups = ((ListPublicGroupsRestResponse) response).getResponse();
        if (groups != null) {
            mGroupDTOs.addAll(groups);
        }
        // The adapter is told after the shared list has changed in place, because it holds the
        // same list object.
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
