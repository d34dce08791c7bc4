/*
 * Shows the user's own posts or favorites as tabs in a ViewPager, choosing the mode from the host
 * activity's intent extra. In mine mode it also tracks a draft count for a Draft menu item.
 * parseArgument runs first and, in mine mode, calls getTopicQueryFilters. That response stores the
 * first filter's forum id in mForumId and calls listTopicsRequest. Its response caches the total,
 * posts and page anchor, which loadDraftCount and the Draft menu use. A DraftUpdateEvent from
 * EventBus sends the list request again, so the count stays current.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.modual.mine.Event.DraftUpdateEvent;
import com.taltevo.android.modual.mine.adapter.PostAndActivityOfMineFragmentPagerAdapter;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的帖子、收藏碎片
 */
public class PostAndActivityOfMineFragment extends BaseFragment implements RestCallback {
    /**
     * Request code kept with the mode and request-id constants; nothing in this class reads it.
     */
    public static final int REQUEST_DRAFT = 50;//草稿
    public static final int ACTION_TYPE_MINE = 1;//我的
    public static final int ACTION_TYPE_FAVORITE = 2;//收藏

    /**
     * Intent extra key read by parseArgument; the launch helpers below also put it into the bundle
     * they pass to FragmentLaunch.
     */
    public static final String KEY_ACTION_TYPE = "action_type";
    /**
     * Request ids let onRestComplete tell the two responses apart, since both requests use this
     * fragment as their callback.
     */
    public static final int REST_LOAD_POSTS = 1;//加载帖子
    public static final int REST_GET_TOPIC_QUERY_FILTERS = 3;//加载话题筛选
    public static final int PAGE_SIZE = 10;

    /**
     * Static, so every instance of this fragment shares one list, and it keeps its contents across
     * requests.
     */
    public static List<Long> mExcludeCategories = new ArrayList<>();
    public MenuItem mMenuDraft;
    public int actionType = ACTION_TYPE_MINE;//1的时候加载我的帖子，2的时候加载我的收藏
    /**
     * Draft total from the last list response: null before any response, and set to 0 when the
     * server sends null or zero.
     */
    public Integer mTotalCount;
    public List<PostDTO> mPostDto;
    public Long mForumId;
    /**
     * Anchor from the last list response, handed unchanged to DraftActivity so it can continue
     * paging after the cached posts.
     */
    public Long mNextPageAnchor;
    public ServicePagerHelper mTabs;
    public ViewPager mViewPager;
    public PostAndActivityOfMineFragmentPagerAdapter mPostAndActivityOfMineFragmentPagerAdapter;

    // 路由我的帖子
    @Router(value = {"user-publish/index"}, stringParams = {"displayName"})
    public static void actionFavActivity(Context context, Bundle bundle) {
        // Copies only displayName from the routed bundle and fixes the mode to mine, whatever else
        // the route carried.
        Bundle bundleTo = new Bundle();
        bundleTo.putString("displayName",bundle.getString("displayName"));
        bundleTo.putInt(KEY_ACTION_TYPE, ACTION_TYPE_MINE);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundleTo);
    }

    // 路由我的收藏
    @Router(value = {"user-collection/index"}, stringParams = {"displayName"})
    public static void actionActivity(Context context, Bundle bundle) {
        Bundle bundleTo = new Bundle();
        bundleTo.putString("displayName",bundle.getString("displayName"));
        bundleTo.putInt(KEY_ACTION_TYPE, ACTION_TYPE_FAVORITE);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundleTo);
    }

    /**
     * Launches without a displayName, so the screen keeps the title set for the mode.
     */
    public static void actionActivity(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, type);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundle);
    }

    public static void actionActivity(Context context, int actionType,String displayName) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, actionType);
        bundle.putString("displayName",displayName);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), bundle);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The draft menu exists only in mine mode, so actionType must already be parsed when the
        // menu is created.
        if (actionType == ACTION_TYPE_MINE) {
            inflater.inflate(R.menu.menu_draft, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        if (actionType == ACTION_TYPE_MINE) {
            // Caches the item so that a list response arriving later can still update its title
            // through loadDraftCount.
            mMenuDraft = menu.findItem(R.id.menu_draft);
            loadDraftCount();
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_draft:
                // An empty string is sent when no posts are cached, so DraftActivity always gets a
                // non-null json argument.
                String json = "";
                if (mPostDto != null) {
                    json = GsonHelper.toJson(mPostDto);
                }
                // Passes the cached list state, so DraftActivity can show the first page without
                // fetching it again.
                DraftActivity.actionActivity(getActivity(), mTotalCount, json, mForumId, mNextPageAnchor);
                break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Builds the suffix for the menu title from mTotalCount. For example, null or 0 adds nothing,
     * 5 gives "(5)", and 150 gives "(99+)".
     */
    private void loadDraftCount() {
        String label = "";
        if (mTotalCount != null && mTotalCount != 0) {
            if (mTotalCount > 99) {
                label = "(99+)";
            } else {
                label = "(" + mTotalCount + ")";
            }
        }
        // Checked after the label is built, because a response may arrive before the menu has been
        // prepared.
        if (mMenuDraft == null) {
            return;
        }
        String title = getResources().getString(R.string.menu_draft) + label;
        mMenuDraft.setTitle(title);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Returning false leaves error handling to the request framework; this class shows nothing
        // of its own on failure.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LOAD_POSTS:
                ListPostCommandResponse listTopicsCommandResponse = ((ListTopicsRestResponse) response).getResponse();
                mNextPageAnchor = listTopicsCommandResponse.getNextPageAnchor();
                // A null or zero total counts as 0, and mPostDto is then cleared.
                if (listTopicsCommandResponse.getTotalCount() == null || listTopicsCommandResponse.getTotalCount() == 0) {
                    mTotalCount = 0;
                    mPostDto = null;
                } else {
                    mTotalCount = listTopicsCommandResponse.getTotalCount();
                    // When the total is positive but posts are null, the previous mPostDto is kept
                    // rather than cleared.
                    if (listTopicsCommandResponse.getPosts() != null) {
                        mPostDto = listTopicsCommandResponse.getPosts();
                    }
                }
                // Refreshes the menu title. If the response arrives before onPrepareOptionsMenu has
                // set mMenuDraft, loadDraftCount skips the title until the menu is prepared.
                loadDraftCount();
                break;
            case REST_GET_TOPIC_QUERY_FILTERS:
                ForumGetTopicQueryFiltersRestResponse forumGetTopicQueryFiltersRestResponse = (ForumGetTopicQueryFiltersRestResponse) response;
                List<TopicFilterDTO> topicFilterDTOList = forumGetTopicQueryFiltersRestResponse.getResponse();
                // With no filters, mForumId stays unset and no post list is requested, so the
                // draft count is never loaded.
                if (topicFilterDTOList == null || topicFilterDTOList.size() == 0) {
                    return false;
                }
                // Only the first filter's forum is used; any other filters in the list are
                // ignored.
                mForumId = topicFilterDTOList.get(0).getForumId();
                listTopicsRequest();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initViews, because the pager adapter is built with the actionType that
        // parseArgument sets.
        parseArgument();
        initViews(view);
        // The check stops a second register call when the view is created again for the same
        // instance; unregistering happens only in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftUpdateEvent(DraftUpdateEvent event) {
        if (event == null) {
            return;
        }
        //更新草稿箱数量
        listTopicsRequest();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_post, container, false);
    }

    /**
     * Always asks for the first page (null anchor) with the current mForumId. Responses are
     * handled under REST_LOAD_POSTS in onRestComplete.
     */
    private void listTopicsRequest() {
        mExcludeCategories.add(1010L);
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(null);
        cmd.setNeedTemporary((byte) 2);
        cmd.setExcludeCategories(mExcludeCategories);
        cmd.setForumId(mForumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setMobileClientFlag((byte) 1);
        ListTopicsRequest request = new ListTopicsRequest(getContext(), cmd);
        request.setId(REST_LOAD_POSTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * First step of the mine-mode chain; its response supplies the forum id that listTopicsRequest
     * needs.
     */
    private void getTopicQueryFilters() {
        String sceneToken = ForumUtils.getSceneToken();
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(sceneToken);
        cmd.setFilterType("discovery");
        GetTopicQueryFiltersRequest request = new GetTopicQueryFiltersRequest(getContext(), cmd);
        request.setId(REST_GET_TOPIC_QUERY_FILTERS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void initViews(View view){
        mTabs = (ServicePagerHelper) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mPostAndActivityOfMineFragmentPagerAdapter = new PostAndActivityOfMineFragmentPagerAdapter(
                getContext(),getActivity().getSupportFragmentManager(),actionType);
        mViewPager.setAdapter(mPostAndActivityOfMineFragmentPagerAdapter);
        // Keeps every page except the visible one alive off screen. For example, two tabs give a
        // limit of 1, so neither tab is rebuilt when the user swipes.
        mViewPager.setOffscreenPageLimit(mPostAndActivityOfMineFragmentPagerAdapter.getCount()-1);
        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mViewPager);
    }

    private void parseArgument(){
        // Reads the host activity's intent, not getArguments(), and falls back to mine mode when
        // the extra is absent.
        actionType = getActivity().getIntent().getIntExtra(KEY_ACTION_TYPE, ACTION_TYPE_MINE);
        if(actionType == ACTION_TYPE_MINE){
            setTitle(R.string.menu_share_of_mine);
            getTopicQueryFilters();
        } else if(actionType == ACTION_TYPE_FAVORITE){
            setTitle(R.string.menu_favotite_of_mine);
        }
        // A non-empty mActionBarTitle replaces the mode title that was just set.
        if(!Utils.isNullString(mActionBarTitle)){
            setTitle(mActionBarTitle);
        }
    }
}
