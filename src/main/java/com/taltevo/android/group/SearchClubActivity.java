/*
 * Lets the user search either public clubs or the active members of one club, chosen by the type
 * extra at launch. onCreate reads the launch extras, puts a search bar in the action bar and
 * builds the adapter for that type. The search key and the scroll-to-bottom listener both call
 * loadClub or loadMembers, and onRestComplete merges each page into shared lists and switches
 * between the tips text and the list. mNextPageAnchor and mIsLoading are shared by all these
 * paths: an anchor of null or 0 means a fresh search whose results replace the old ones, and
 * mIsLoading blocks a second page request until the first ends. Event bus messages can close the
 * screen or rerun the member search.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.adapter.AllClubAdapter;
import com.taltevo.android.group.adapter.MemberRecyclerAdapter;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.group.ListGroupsByNamespaceIdRequest;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListGroupCommandResponse;
import com.taltevo.rest.group.ListGroupsByNamespaceIdCommand;
import com.taltevo.rest.group.ListGroupsByNamespaceIdRestResponse;
import com.taltevo.rest.group.ListMemberCommandResponse;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;
import com.taltevo.rest.organization.PrivateFlag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 该界面用于搜索小组成员或者小组
 */
public class SearchClubActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Opens the screen with isMyClub false, so club results are not filtered down to joined clubs.
     */
    public static void actionActivity(Context context, int type, Bundle bundle, byte keyType) {
        actionActivity(context, type, bundle, keyType, false);
    }

    /**
     * The context must be an Activity, since it is cast for the transition animation. type should
     * be TYPE_CLUB or TYPE_MEMBER, and keyType is a ClubType code. The bundle, when given,
     * supplies group_id, member_role and is_transfer, which parseArguments reads back.
     */
    public static void actionActivity(Context context, int type, Bundle bundle, byte keyType, boolean isMyClub) {
        Intent intent = new Intent(context, SearchClubActivity.class);
        intent.putExtra(EXTRA_TYPE, type);

        if (bundle != null) {
            intent.putExtra(EXTRA_BUNDLE, bundle);
        }

        //传递小组的类型
        intent.putExtra("key_type", keyType);
        intent.putExtra(EXTRA_MY_CLUB, isMyClub);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MY_CLUB = "myClub";
    /**
     * onRestComplete and onRestError use these request ids to tell club pages from member pages.
     */
    public final int REQUEST_CLUB = 1;
    public final int REQUEST_MEMBER = 2;
    public static final String EXTRA_BUNDLE = "bundle";
    // 搜索小组或者小组成员
    public static final int TYPE_CLUB = 1;
    public static final int TYPE_MEMBER = 2;
    // 搜索类型
    public int mType;
    // 当前搜索的上拉加载位置下标
    public Long mNextPageAnchor;
    // 当前用户的搜索关键字
    public String mKeyword;
    // 搜索成员所在的小组ID
    public long mMemberGroupId;
    /**
     * When true, the member list leaves out the creator section. It is passed to the member
     * adapter together with appRole and the group id.
     */
    public boolean isTransfer;
    public long appRole;

    public NavigatorSearchView searchView;
    // 没有服务器返回数据时候显示tips
    public TextView mTvTips;
    // 显示数据
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Adapter position of the last visible row. onScrolled refreshes it, and the scroll listener
     * compares it with the item count to detect the bottom.
     */
    public int lastVisibleItem;
    /**
     * Set before each request and cleared on completion, on error or on a QUIT or DONE state, so
     * scrolling cannot start a second page load while one is running.
     */
    private boolean mIsLoading;

    public List<GroupDTO> mGroupDTOs = new ArrayList<>();
    public AllClubAdapter mClubAdapter;
    public MemberRecyclerAdapter mMemberAdapter;
    /**
     * The member adapter shows items, which is rebuilt on each member response from the three
     * section lists. Each section list starts with a title row and keeps its members across pages.
     */
    public ArrayList<MemberItem> items = new ArrayList<>();
    public ArrayList<MemberItem> creatorItems = new ArrayList<>();
    public ArrayList<MemberItem> adminItems = new ArrayList<>();
    public ArrayList<MemberItem> userItems = new ArrayList<>();
    // 小组类型
    public ClubType clubType;
    // 标记当前搜索结果是否要显示我的小组
    public boolean isMyClub;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_club);

        parseArguments();
        initSearchBar();
        initView();

        // Only the adapter for the launch type is created, and the scroll listener and
        // onRestComplete use the one that matches mType.
        if (mType == TYPE_CLUB) {
            initClubData();
        } else if (mType == TYPE_MEMBER) {
            initMemberData();
        }
    }

    private void initClubData() {
        mClubAdapter = new AllClubAdapter(this, this, mGroupDTOs, clubType);
        mClubAdapter.setStyle(0);
        mRecyclerView.setAdapter(mClubAdapter);
    }

    private void initMemberData() {
        mMemberAdapter = new MemberRecyclerAdapter(this, items, clubType);
        mMemberAdapter.setParams(isTransfer, appRole, mMemberGroupId);
        mMemberAdapter.setShowHeaderView(false);
        mRecyclerView.setAdapter(mMemberAdapter);
    }

    private void initSearchBar() {

        // 初始化搜索栏
        searchView = new NavigatorSearchView(this);
        // 设置搜索键箭头样式
        searchView.setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        // 设置搜索栏初始文字
        searchView.setQueryHint("搜索");
        // 设置搜索键样式
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // 设置搜索栏监听事件
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query, and returning true marks the action as
                // handled.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    hideSoftInputFromWindow();
                    mKeyword = searchView.getInputText().toString().trim();

                    // An empty or blank keyword shows a toast and sends nothing.
                    if (Utils.isNullString(mKeyword)) {
                        ToastManager.showToastShort(SearchClubActivity.this, "请输入搜索内容");
                        return false;
                    } else {
                        searchView.clearFocus();
                        // Anchor 0 marks a new search, so onRestComplete clears the previous
                        // results instead of appending to them.
                        mNextPageAnchor = 0L;
                        if (mType == TYPE_CLUB) {
                            // Club search covers only public clubs of the current community and
                            // namespace, with no category filter.
                            loadClub(mNextPageAnchor,
                                    CommunityHelper.getCommunityId(),
                                    TaltevoApp.getBaseConfig().getNamespace(),
                                    PrivateFlag.PUBLIC.getCode(),
                                    mKeyword, null);

                        } else if (mType == TYPE_MEMBER) {
                            // Member search asks for the active members of mMemberGroupId,
                            // including the creator.
                            loadMembers(mNextPageAnchor,
                                    mMemberGroupId,
                                    TrueOrFalseFlag.TRUE.getCode(),
                                    GroupMemberStatus.ACTIVE.getCode(),
                                    mKeyword);
                        }

                    }

                    return true;

                }

                return false;
            }
        });
        // 设置返回监听
        searchView.setButtonOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        // The search bar is shown only when the base activity provides an action bar.
        if (getBaseActionBar() != null) {
            // 添加自定义ActionBar布局
            getBaseActionBar().setCustomView(searchView);
            // 显示分割线
            getBaseActionBar().setShowDivide(true);
        }
    }

    private void initView() {
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 滑动到底部停止时加载下一页
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mType == TYPE_CLUB) {
                    // A new page is requested only when scrolling stops with the last row on
                    // screen, no request is running and the adapter has not been told the last
                    // page arrived. Example: with 20 rows, lastVisibleItem 19 gives 19 + 1 == 20,
                    // which loads the page at the stored anchor.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItem + 1 == mClubAdapter.getItemCount()) {
                        if (!mIsLoading && !mClubAdapter.isStopLoadingMore()) {
                            loadClub(mNextPageAnchor,
                                    CommunityHelper.getCommunityId(),
                                    TaltevoApp.getBaseConfig().getNamespace(),
                                    PrivateFlag.PUBLIC.getCode(),
                                    mKeyword, null);
                        }
                    }
                } else if (mType == TYPE_MEMBER) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItem + 1 == mMemberAdapter.getItemCount()) {
                        if (!mIsLoading && !mMemberAdapter.isStopLoadingMore()) {
                            loadMembers(mNextPageAnchor,
                                    mMemberGroupId,
                                    TrueOrFalseFlag.TRUE.getCode(),
                                    GroupMemberStatus.ACTIVE.getCode(),
                                    mKeyword);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Before any search the tips text is shown and the list is hidden; onRestComplete swaps
        // them once results arrive.
        mTvTips.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }


    /**
     * Closes the screen when a finish event for the same club type arrives. This happens only in
     * member search, and only if the screen is not already finishing.
     */
    @Subscribe
    public void onEvent(FinishMemberEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() != clubType) {
            return;
        }
        if (mType != TYPE_MEMBER) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        finish();
    }

    /**
     * Reruns the current member search from the first page when members of the same club type
     * change; the null anchor makes onRestComplete clear all sections. If no keyword has been
     * entered yet, loadMembers returns early and nothing is sent.
     */
    @Subscribe
    public void onEvent(RefreshClubMemberEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() != clubType) {
            return;
        }
        if (mType != TYPE_MEMBER) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        mNextPageAnchor = null;
        loadMembers(mNextPageAnchor,
                mMemberGroupId,
                TrueOrFalseFlag.TRUE.getCode(),
                GroupMemberStatus.ACTIVE.getCode(),
                mKeyword);
    }

    /**
     * Progress is shown here and hidden in onRestComplete or onRestError.
     */
    private void loadClub(Long anchor, Long communityId, Integer namespaceId, Byte private_flag, String keyword, Long categoryId) {
        showProgress("搜索中...");
        ListGroupsByNamespaceIdCommand cmd = new ListGroupsByNamespaceIdCommand();
        cmd.setPageAnchor(anchor);
        cmd.setCommunityId(communityId);
        cmd.setNamespaceId(namespaceId);
        cmd.setPrivateFlag(private_flag);

        // A blank keyword leaves keywords unset on the command.
        if (!Utils.isNullString(keyword)) {
            cmd.setKeywords(keyword);
        }
        cmd.setCategoryId(categoryId);
        //传递小组的类型
        cmd.setClubType(clubType.getCode());
        ListGroupsByNamespaceIdRequest request = new ListGroupsByNamespaceIdRequest(this, cmd);
        request.setId(REQUEST_CLUB);
        request.setRestCallback(this);
        mIsLoading = true;
        executeRequest(request.call());
    }

    private void loadMembers(Long pageAnchor, Long groupId, Byte includeCreator, Byte status, String keyword) {
        // Without a keyword no request is made and mIsLoading stays as it was. Unlike loadClub, no
        // progress dialog is shown.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        ListMemberInStatusCommand cmd = new ListMemberInStatusCommand();
        cmd.setGroupId(groupId);
        cmd.setKeyword(keyword);
        cmd.setIncludeCreator(includeCreator);
        cmd.setPageAnchor(pageAnchor);
        cmd.setStatus(status);
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(this, cmd);
        request.setId(REQUEST_MEMBER);
        request.setRestCallback(this);
        mIsLoading = true;
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // Any error unblocks paging. Only the club search has a progress dialog to hide, and
        // returning false leaves the error to the caller.
        mIsLoading = false;
        switch (request.getId()) {
            case REQUEST_CLUB:
                hideProgress();
                break;
            case REQUEST_MEMBER:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mIsLoading = false;
        switch (request.getId()) {
            case REQUEST_CLUB:
                hideProgress();
                // The anchor the request was sent with decides between appending and replacing. A
                // non-null, non-zero anchor means a next page, while null or 0 means a new search.
                if (null != ((ListGroupsByNamespaceIdCommand)request.getCommand()).getPageAnchor()
                        && 0L != ((ListGroupsByNamespaceIdCommand)request.getCommand()).getPageAnchor()) {
                    // 加载更多时保留已有数据
                } else {
                    mGroupDTOs.clear();
                }

                ListGroupCommandResponse cmdResponse = ((ListGroupsByNamespaceIdRestResponse) response).getResponse();
                // The next anchor from the server is stored for the next scroll load, and null
                // means there are no more pages.
                mNextPageAnchor = cmdResponse.getNextPageAnchor();
                List<GroupDTO> groupDTOS = cmdResponse.getGroups();

                // 处理我的小组,去除当前用户未加入的小组
                if (isMyClub && CollectionUtils.isNotEmpty(groupDTOS)) {
                    Iterator<GroupDTO> iterator = groupDTOS.iterator();
                    while (iterator.hasNext()) {
                        if (!ClubHelper.isJoined(iterator.next())) {
                            iterator.remove();
                        }
                    }
                }

                if (CollectionUtils.isNotEmpty(groupDTOS)) {
                    mGroupDTOs.addAll(groupDTOS);

                    // 展示搜索数据
                    if (mRecyclerView.getVisibility() != View.VISIBLE) {
                        mTvTips.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 判断当前是否是刷新状态
                    if (mNextPageAnchor == null || mNextPageAnchor == 0L) {
                        mTvTips.setVisibility(View.VISIBLE);
                        mTvTips.setText("没有更多的搜索结果");
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }

                // A null next anchor stops further scroll loads in the club adapter.
                mClubAdapter.setStopLoadingMore(mNextPageAnchor == null);
                break;
            case REQUEST_MEMBER:

                if (response != null) {
                    ListMembersInStatusRequest request1 = (ListMembersInStatusRequest) request;
                    // The anchor read from the request decides the case. Null or 0 means a first
                    // page, so all three sections are emptied.
                    Long anchor = request1.getRequestPageAnchor();
                    if (anchor == null || anchor == 0) {
                        items.clear();
                        creatorItems.clear();
                        adminItems.clear();
                        userItems.clear();
                    }
                    // items is always cleared because it is rebuilt in full from the section lists
                    // below, which hold every page loaded so far.
                    items.clear();

                    // Each section starts with one title row of type 0, added only when the
                    // section is empty. A section that holds just its title therefore has size 1.
                    if (CollectionUtils.isEmpty(creatorItems)) {
                        MemberItem groupTitle = new MemberItem();
                        groupTitle.type = 0;
                        groupTitle.text = "创建者";
                        creatorItems.add(groupTitle);
                    }
                    if (CollectionUtils.isEmpty(adminItems)) {
                        MemberItem groupTitle = new MemberItem();
                        groupTitle.type = 0;
                        groupTitle.text = "管理员";
                        adminItems.add(groupTitle);
                    }
                    if (CollectionUtils.isEmpty(userItems)) {
                        MemberItem groupTitle = new MemberItem();
                        groupTitle.type = 0;
                        groupTitle.text = "成员";
                        userItems.add(groupTitle);
                    }

                    ListMemberCommandResponse response1 = ((ListMembersInStatusRestResponse) response).getResponse();
                    if (response1 != null && response1.getMembers() != null) {
                        for (GroupMemberDTO tempDto : response1.getMembers()) {
                            // Members without a role are skipped. Roles 4, 5 and 7 go to the
                            // creator, admin and member sections, and any other role is dropped.
                            if (tempDto.getMemberRole() != null) {
                                long memberRole = tempDto.getMemberRole();

                                MemberItem memberItem = new MemberItem();
                                memberItem.type = MemberItem.getMemberType(clubType);
                                memberItem.groupMemberDTO = tempDto;

                                if (memberRole == 4L) {// 创建者
                                    creatorItems.add(memberItem);
                                } else if (memberRole == 5L) {// 管理员
                                    adminItems.add(memberItem);
                                } else if (memberRole == 7L) {// 成员
                                    userItems.add(memberItem);
                                }
                            }
                        }

                        //创建者、管理员、成员的显示顺序
                        if (isTransfer) {
                            // A section is added only when its size is above 1, that is, when it
                            // has at least one member besides its title, and transfer mode leaves
                            // out the creator section. Example: one creator, no admins and three
                            // members give items = creator title, creator, member title and three
                            // members.
                            if (adminItems.size() > 1) {
                                items.addAll(adminItems);
                            }
                            if (userItems.size() > 1) {
                                items.addAll(userItems);
                            }
                        } else {
                            if (creatorItems.size() > 1) {
                                items.addAll(creatorItems);
                            }
                            if (adminItems.size() > 1) {
                                items.addAll(adminItems);
                            }
                            if (userItems.size() > 1) {
                                items.addAll(userItems);
                            }
                        }

                        // The stored anchor and the stop flag change only when the response
                        // carries a member list.
                        mNextPageAnchor = response1.getNextPageAnchor();
                        mMemberAdapter.setStopLoadingMore(mNextPageAnchor == null);
                    }
                }


                mMemberAdapter.notifyDataSetChanged();

                // 判断当前获取列表是否为空
                if (CollectionUtils.isEmpty(items)) {
                    if (mNextPageAnchor == null || mNextPageAnchor == 0) {
                        mTvTips.setVisibility(View.VISIBLE);
                        mTvTips.setText("没有更多的搜索结果");
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    if (mRecyclerView.getVisibility() != View.VISIBLE) {
                        mTvTips.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private void parseArguments() {
        Intent intent = getIntent();
        if (intent != null) {

            // mType defaults to 0, which matches neither search type. The club type defaults to
            // NORMAL, and without a bundle the group fields stay 0 or false.
            mType = intent.getIntExtra(EXTRA_TYPE, 0);

            clubType = ClubType.fromCode(intent.getByteExtra("key_type", ClubType.NORMAL.getCode()));

            isMyClub = intent.getBooleanExtra(EXTRA_MY_CLUB, false);

            Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
            if (bundle != null) {
                mMemberGroupId = bundle.getLong("group_id", 0);
                appRole = bundle.getLong("member_role", 0);
                isTransfer = bundle.getBoolean("is_transfer", false);
            }

        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request can end without onRestComplete or onRestError (no network, a 401), which must
        // not block paging.
        if (state == RestRequestBase.RestState.QUIT || state == RestRequestBase.RestState.DONE) {
            mIsLoading = false;
        }
    }
}
