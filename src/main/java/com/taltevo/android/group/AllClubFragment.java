/*
 * Shows a paged, pull-to-refresh list of public groups of one club type for the current community
 * and namespace, with a floating button that opens club creation. Arguments built by newBundle
 * choose the type and whether the fragment shows its own toolbar. onViewCreated reads dimensions,
 * builds the views and listeners, then requests the first page. Each response appends to
 * mGroupDTOs, the list given to the adapter, and stores the server's next page anchor. Scrolling
 * to the end, pull-to-refresh, EventBus refresh events, a returned creation result and UiProgress
 * retries all go through the same request method.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.group.adapter.AllClubAdapter;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.UpdateClubParamsEvent;
import com.taltevo.android.group.event.UpdateLoadingStateEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.group.ListGroupsByNamespaceIdRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionMenu;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListGroupCommandResponse;
import com.taltevo.rest.group.ListGroupsByNamespaceIdCommand;
import com.taltevo.rest.group.ListGroupsByNamespaceIdRestResponse;
import com.taltevo.rest.organization.PrivateFlag;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllClubFragment extends BaseFragment implements RestCallback, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {
    /**
     * Identifies this fragment's list request so the RestCallback methods ignore any other
     * request.
     */
    public static final int LIST_GROUP_BY_NAMESPACE_ID_REQUEST_ID = 998;

    public Toolbar mToolbar;
    public FrameLayout mLayoutRoot;
    public UiProgress mProgress;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public FloatingActionMenu mFamAdd;

    public LinearLayoutManager mLinearLayoutManager;

    public AllClubAdapter mAdapter;

    public int mPaddingXxl;
    public int mPaddingXxxl;

    public ClubType type;
    public boolean isIndex;
    public String title;

    /**
     * Updated on every scroll so the idle check can tell whether the last item is showing.
     */
    public int lastVisibleItem;

    /**
     * Paging cursor from the last response: null or 0 makes the next response replace the list
     * instead of extending it, and a null anchor from the server marks the end of the data.
     */
    public Long mNextPageAnchor = null;
    public List<GroupDTO> mGroupDTOs = new ArrayList<GroupDTO>();

    private void initListener(){
        // Creating a club first has to pass the AUTH access check; the create screen receives the
        // code of the current type.
        mFamAdd.setOnMenuButtonClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(AccessController.verify(getActivity(), Access.AUTH)){
                    CreateClubActivity.actionActivity(getContext(), type.getCode());
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only once scrolling stops with the last adapter item visible
                // and the adapter has not been told the data is exhausted.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !mAdapter.isStopLoadingMore()){
                    loadData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initView(){
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // As an index page the fragment shows its own toolbar; otherwise it hides it and, outside
        // MainActivity, sets a prefixed title on the host instead.
        if(isIndex){
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle(title);
        }else{
            mToolbar.setVisibility(View.GONE);
            if(!(getActivity() instanceof MainActivity)) {
                setTitle("搜索" + title);
            }
        }
        mLayoutRoot = (FrameLayout) findViewById(R.id.frame_root);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutRoot, findViewById(R.id.frame_content));
        mProgress.loading();

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mFamAdd = (FloatingActionMenu) findViewById(R.id.floating_actions_add);

        boolean isMainActivity = getActivity() instanceof MainActivity;
        // mPaddingXxl and mPaddingXxxl must already be set by parseArgument; the bottom padding is
        // larger outside MainActivity.
        mFamAdd.setPadding(mPaddingXxl, 0, mPaddingXxl, isMainActivity ? mPaddingXxl : mPaddingXxxl);
        updateAddButton();

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter is built over mGroupDTOs, which the response handler fills in place.
        mAdapter = new AllClubAdapter(getActivity(), getContext(), mGroupDTOs, type);
        mAdapter.setStyle(1);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void listGroupsByNamespaceId(Long pageAnchor, Long communityId, Integer namespaceId, Byte privateFlag, String keywords, Long categoryId) {
        ListGroupsByNamespaceIdCommand cmd = new ListGroupsByNamespaceIdCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setCommunityId(communityId);
        cmd.setNamespaceId(namespaceId);
        cmd.setPrivateFlag(privateFlag);
        // Keywords are sent only when Utils.isNullString reports them as not empty; loadData
        // always passes an empty string, so no keyword filter applies there.
        if(!Utils.isNullString(keywords)) {
            cmd.setKeywords(keywords);
        }
        cmd.setCategoryId(categoryId);
        cmd.setClubType(type.getCode());
        ListGroupsByNamespaceIdRequest request = new ListGroupsByNamespaceIdRequest(getContext(), cmd);
        request.setId(LIST_GROUP_BY_NAMESPACE_ID_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadData(){
        // Fetches the page after mNextPageAnchor for public groups, with no keyword and no
        // category filter.
        listGroupsByNamespaceId(mNextPageAnchor, CommunityHelper.getCommunityId(), TaltevoApp.getBaseConfig().getNamespace(), PrivateFlag.PUBLIC.getCode(), "", null);
    }

    /**
     * These keys must match the ones read in onCreate.
     */
    public static Bundle newBundle(boolean index, byte type){
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_index", index);
        bundle.putByte("key_type", type);
        return bundle;
    }

    public static Fragment newInstance(boolean index, byte type){
        Fragment fragment = new AllClubFragment();
        fragment.setArguments(newBundle(index, type));
        return fragment;
    }

    /**
     * Only the pixel sizes for the floating button padding are read here; the arguments bundle
     * itself is read in onCreate.
     */
    private void parseArgument(){
        mPaddingXxl = getResources().getDimensionPixelSize(R.dimen.padding_xxl);
        mPaddingXxxl = getResources().getDimensionPixelSize(R.dimen.padding_xxxl);
    }

    private void updateAddButton(){
        if(mFamAdd != null){
            // ClubHelper decides from the type whether the create button shows; the null check
            // lets event handlers call this before the view exists.
            mFamAdd.setVisibility(ClubHelper.getCreateFlag(type) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request code 1 empties the list at once and reloads from the
        // first page.
        if(resultCode == Activity.RESULT_OK
                && requestCode == 1){
            mNextPageAnchor = null;
            mGroupDTOs.clear();
            mAdapter.notifyDataSetChanged();
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check skips a second registration; the matching unregister is in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Missing arguments fall back to the NORMAL type and a non-index page; title depends on
        // type, so type has to be read first.
        type = ClubType.fromCode(getArguments().getByte("key_type", ClubType.NORMAL.getCode()));
        isIndex = getArguments().getBoolean("key_index", false);
        title = ClubHelper.getTitle(type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_all_club, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshClubEvent event){
        // Reacts only to refreshes for this fragment's type that ask all fragments to refresh;
        // resetting the anchor to null makes the response replace the list.
        if(event != null && event.getType() == type && event.isRefreshAllFragment() && !isFinishing()){
            mNextPageAnchor = null;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // An anchor of 0 requests the first page and, like null, makes onRestComplete clear the
        // old items before adding the new ones.
        mNextPageAnchor = 0L;
        listGroupsByNamespaceId(mNextPageAnchor, CommunityHelper.getCommunityId(), TaltevoApp.getBaseConfig().getNamespace(), PrivateFlag.PUBLIC.getCode(), "", null);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == LIST_GROUP_BY_NAMESPACE_ID_REQUEST_ID) {
            // The clear must happen before the anchor is overwritten from the response, because
            // the old anchor tells whether this was a first-page load.
            if(mNextPageAnchor == null || 0l == mNextPageAnchor){
                mGroupDTOs.clear();
            }

            ListGroupsByNamespaceIdRestResponse restResponse = (ListGroupsByNamespaceIdRestResponse) response;
            ListGroupCommandResponse commandResponse = restResponse.getResponse();
            mNextPageAnchor = commandResponse.getNextPageAnchor();

            List<GroupDTO> groupDTOs = commandResponse.getGroups();
            if(CollectionUtils.isNotEmpty(groupDTOs)){
                mGroupDTOs.addAll(groupDTOs);
            }

            // With no next anchor the adapter stops triggering further loads; the refresh spinner
            // is stopped on both success and error.
            mAdapter.setStopLoadingMore(mNextPageAnchor == null);
            mSwipeRefreshLayout.setRefreshing(false);
            return false;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        if (request.getId() == LIST_GROUP_BY_NAMESPACE_ID_REQUEST_ID) {
            mSwipeRefreshLayout.setRefreshing(false);
            return false;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case DONE:
                mProgress.loadingSuccess();
                break;
            case QUIT:
                // The network-blocked screen appears only when the adapter has at most one item,
                // so groups already loaded stay visible after a failed page load.
                if(mAdapter.getItemCount() <= 1){
                    mProgress.networkblocked();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Other components learn that this type's list is loading before anything is built;
        // parseArgument, initView and initListener must run in this order because each uses fields
        // set by the step before.
        EventBus.getDefault().post(new UpdateLoadingStateEvent(type));
        parseArgument();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retrying from the UiProgress error state requests the page after the current anchor
        // again.
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retrying from the network-blocked state repeats the same request as the error retry.
        loadData();
    }

    @Subscribe
    public void onEvent(final UpdateClubParamsEvent event){
        // Re-evaluates whether the create button shows when club parameters change, unless the
        // host is finishing.
        if(!isFinishing()){
            updateAddButton();
        }
    }
}
