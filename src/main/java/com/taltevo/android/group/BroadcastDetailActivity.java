package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.group.adapter.BroadcastAdapter;
import com.taltevo.android.rest.group.ListBroadcastsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.BroadcastDTO;
import com.taltevo.rest.group.BroadcastOwnerType;
import com.taltevo.rest.group.ListBroadcastsCommand;
import com.taltevo.rest.group.ListBroadcastsResponse;
import com.taltevo.rest.group.ListBroadcastsRestResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The broadcasts of a group, newest first, page by page; its creator and admins can send one
 * (when the club allows it).
 */
public class BroadcastDetailActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_CAN_SEND = "canSend";
    private static final String KEY_GROUP_JSON = "groupJson";
    private static final int MENU_ID_SEND = 1;

    private final List<BroadcastDTO> mBroadcasts = new ArrayList<>();
    private BroadcastAdapter mAdapter;
    private Long mGroupId;
    private Long mNextPageAnchor;
    private boolean mCanSend;

    public static void actionActivity(Context context, Long groupId, boolean canSend, String groupJson) {
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_CAN_SEND, canSend);
        intent.putExtra(KEY_GROUP_JSON, groupJson);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_detail);
        setTitle("广播");
        Object groupId = getIntent().getExtras() == null ? null : getIntent().getExtras().get(KEY_GROUP_ID);
        mGroupId = groupId == null ? null : Long.valueOf(String.valueOf(groupId));
        mCanSend = getIntent().getBooleanExtra(KEY_CAN_SEND, false);
        // Opened by the "group/broadcast" route, the viewer's role tells: the creator (4) and
        // admins (5) may send.
        long memberRole = getIntent().getLongExtra("memberRole", 0);
        if (memberRole == 4L || memberRole == 5L) {
            mCanSend = true;
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BroadcastAdapter(mBroadcasts);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mAdapter.isStopLoadingMore()
                        && layoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    listBroadcasts(mNextPageAnchor);
                }
            }
        });
        listBroadcasts(null);
    }

    private void listBroadcasts(Long pageAnchor) {
        ListBroadcastsCommand cmd = new ListBroadcastsCommand();
        cmd.setOwnerId(mGroupId);
        cmd.setOwnerType(BroadcastOwnerType.GROUP.getCode());
        cmd.setPageAnchor(pageAnchor);
        ListBroadcastsRequest request = new ListBroadcastsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBroadcastEvent(NewBroadcastEvent event) {
        listBroadcasts(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mCanSend) {
            menu.add(Menu.NONE, MENU_ID_SEND, Menu.NONE, "发广播").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ID_SEND) {
            SendBroadcastActivity.actionActivity(this, mGroupId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListBroadcastsCommand cmd = (ListBroadcastsCommand) request.getCommand();
        if (cmd.getPageAnchor() == null) {
            mBroadcasts.clear();
        }
        ListBroadcastsResponse page = ((ListBroadcastsRestResponse) response).getResponse();
        if (page != null && page.getBroadcasts() != null) {
            mBroadcasts.addAll(page.getBroadcasts());
        }
        mNextPageAnchor = page == null ? null : page.getNextPageAnchor();
        mAdapter.setStopLoadingMore(mNextPageAnchor == null);
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mAdapter.setStopLoadingMore(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
