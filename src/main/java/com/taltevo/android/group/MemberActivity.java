package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.adapter.MemberRecyclerAdapter;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The members of a club by role (creator, admins, members), page by page; the viewer's role
 * decides what they may do with each (MemberRecyclerAdapter). With isTransfer the creator picks
 * whom to hand the club to.
 */
public class MemberActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_GROUP_ID = "group_id";
    private static final String KEY_MEMBER_ROLE = "member_role";
    private static final String KEY_IS_TRANSFER = "is_transfer";
    private static final String KEY_TYPE = "key_type";

    private final ArrayList<MemberItem> items = new ArrayList<>();
    private final ArrayList<MemberItem> creatorItems = new ArrayList<>();
    private final ArrayList<MemberItem> adminItems = new ArrayList<>();
    private final ArrayList<MemberItem> userItems = new ArrayList<>();
    private MemberRecyclerAdapter mAdapter;
    private ClubType clubType;
    private long mGroupId;
    private boolean isTransfer;
    private Long mNextPageAnchor;

    public static void actionActivity(Context context, Long groupId, Long memberRole, boolean isTransfer, byte clubType) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId == null ? 0L : groupId);
        intent.putExtra(KEY_MEMBER_ROLE, memberRole == null ? 0L : memberRole);
        intent.putExtra(KEY_IS_TRANSFER, isTransfer);
        intent.putExtra(KEY_TYPE, clubType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_member);
        Intent intent = getIntent();
        mGroupId = intent.getLongExtra(KEY_GROUP_ID, 0);
        isTransfer = intent.getBooleanExtra(KEY_IS_TRANSFER, false);
        clubType = ClubType.fromCode(intent.getByteExtra(KEY_TYPE, ClubType.NORMAL.getCode()));
        setTitle(isTransfer ? "选择新的创建者" : "成员");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MemberRecyclerAdapter(this, items, clubType);
        mAdapter.setParams(isTransfer, intent.getLongExtra(KEY_MEMBER_ROLE, 0), mGroupId);
        mAdapter.setShowHeaderView(true);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mAdapter.isStopLoadingMore()
                        && layoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    loadMembers(mNextPageAnchor);
                }
            }
        });
        EventBus.getDefault().register(this);
        loadMembers(null);
    }

    private void loadMembers(Long pageAnchor) {
        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(mGroupId);
        cmd.setIncludeCreator(TrueOrFalseFlag.TRUE.getCode());
        cmd.setPageAnchor(pageAnchor);
        cmd.setStatus(GroupMemberStatus.ACTIVE.getCode());
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private static MemberItem title(String text) {
        MemberItem item = new MemberItem();
        item.type = 0;
        item.text = text;
        return item;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (((ListMembersInStatusRequest) request).getRequestPageAnchor() == null) {
            creatorItems.clear();
            adminItems.clear();
            userItems.clear();
            creatorItems.add(title("创建者"));
            adminItems.add(title("管理员"));
            userItems.add(title("成员"));
        }
        ListMemberCommandResponse page = ((ListMembersInStatusRestResponse) response).getResponse();
        if (page != null && page.getMembers() != null) {
            for (GroupMemberDTO dto : page.getMembers()) {
                if (dto.getMemberRole() == null) {
                    continue;
                }
                MemberItem item = new MemberItem();
                item.type = MemberItem.getMemberType(clubType);
                item.groupMemberDTO = dto;
                long role = dto.getMemberRole();
                if (role == 4L) {
                    creatorItems.add(item);
                } else if (role == 5L) {
                    adminItems.add(item);
                } else if (role == 7L) {
                    userItems.add(item);
                }
            }
        }
        items.clear();
        // A role list holds its title row first; it is shown only with members under it. When
        // transferring, the creator (the viewer) is left out.
        if (!isTransfer && creatorItems.size() > 1) {
            items.addAll(creatorItems);
        }
        if (adminItems.size() > 1) {
            items.addAll(adminItems);
        }
        if (userItems.size() > 1) {
            items.addAll(userItems);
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

    @Subscribe
    public void onEvent(RefreshClubMemberEvent event) {
        if (event.getType() == clubType && !isFinishing()) {
            loadMembers(null);
        }
    }

    @Subscribe
    public void onEvent(FinishMemberEvent event) {
        if (event.getType() == clubType && !isFinishing()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
