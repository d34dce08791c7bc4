/*
 * Shows the service hotlines of the current community for one subject in a swipe-refreshable list.
 * The subject arrives as JSON in the fragment arguments. onViewCreated parses it, wires the views
 * and, only when a subject exists, builds the adapter and loading footer and sends one request.
 * The REST callbacks refill the shared mHotlines list, and the adapter observer plus
 * onRestComplete switch UiProgress between list, empty page and error page. The footer's state
 * doubles as an in-flight guard: loadData, onScroll and emptyCheck all check it for Loading.
 */
package com.taltevo.android.modual.hotlines.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.hotlines.adapter.HotlinesAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.hotline.GetHotlineListRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.GetHotlineListCommand;
import com.taltevo.rest.servicehotline.GetHotlineListResponse;
import com.taltevo.rest.servicehotline.GetHotlineListRestResponse;
import com.taltevo.rest.servicehotline.HotlineDTO;
import com.taltevo.rest.servicehotline.HotlineSubject;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Lists the service hotlines of the current community for one hotline subject.
 */
public class HotlinesFragment extends BaseFragment implements AbsListView.OnScrollListener, RestCallback, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {
    /**
     * Argument key under which buildFragement stores the subject JSON and parseArguments reads it
     * back.
     */
    public static String KEY_SUBJECT = "subject";

    public UiProgress mProgress;
    public FrameLayout mTopLayout;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ListView mListView;
    public LoadingFooter mLoadingFooter;

    public HotlineSubject mHotlineSubject;
    /**
     * Handed to the adapter in initData; onRestComplete refills this same instance with clear and
     * addAll before notifying the adapter.
     */
    public List<HotlineDTO> mHotlines = new ArrayList<>();
    public HotlinesAdapter mAdapter;

    /**
     * Opens this fragment inside the FragmentLaunch host, identified by class name; unlike
     * buildFragement it puts no subject into the intent.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", HotlinesFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * Same as the one-argument launcher, plus a displayName extra carrying the given title.
     */
    public static void actionActivity(Context context, String hintTitle) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", HotlinesFragment.class.getName());
        intent.putExtra("displayName", hintTitle);
        context.startActivity(intent);
    }

    /**
     * The subject is stored as a JSON string so it fits in the Bundle; parseArguments turns it
     * back into a HotlineSubject.
     */
    public static HotlinesFragment buildFragement(HotlineSubject hotlineSubject) {
        HotlinesFragment fragment = new HotlinesFragment();

        Bundle args = new Bundle();
        args.putString(KEY_SUBJECT, GsonHelper.toJson(hotlineSubject));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing while a request is still Loading, so the list is not judged mid-reload. With
     * zero rows it hides the list and shows the empty page, otherwise it shows the list.
     */
    private void emptyCheck() {
        if(isFinishing() || mLoadingFooter.getState() == LoadingFooter.State.Loading)
            return;

        if(mAdapter.getCount() == 0){
            mListView.setVisibility(View.GONE);

            mProgress.loadingSuccessButEmpty();
        }else{
            mListView.setVisibility(View.VISIBLE);

            mProgress.loadingSuccess();
        }
    }

    private void initData() {

        // Relies on mHotlineSubject being non-null; onViewCreated calls this only after that
        // check.
        mAdapter = new HotlinesAdapter(getActivity(), mHotlines, mHotlineSubject.getLayoutType());
        mAdapter.registerDataSetObserver(dataSetObserver);

        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer view, added as not selectable, is counted by getFooterViewsCount, which
        // onScroll uses to tell a list holding only the footer from one with data.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initViews() {
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mListView = (ListView) findViewById(R.id.listview);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mTopLayout, mSwipeRefreshLayout);
        mProgress.loading();
    }

    private void loadData() {
        // Prevents overlapping requests; the footer becomes Loading when a request reports
        // RUNNING.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        GetHotlineListCommand cmd = new GetHotlineListCommand();
        // Results are scoped to the current community; the service type narrows them to the
        // subject when one is set.
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        if (mHotlineSubject != null) {
            cmd.setServiceType(mHotlineSubject.getServiceType());
        }
        RestRequestBase request = new GetHotlineListRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void parseArguments() {
        Bundle args = getArguments();
        String subjectJson = args.getString(KEY_SUBJECT);
        // On a null or empty string the subject stays null, and onViewCreated then shows the empty
        // page.
        if (!Utils.isNullString(subjectJson)) {
            mHotlineSubject = GsonHelper.fromJson(subjectJson, HotlineSubject.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotlines, container, false);
    }

    @Override
    public void onDestroy() {
        // mAdapter stays null when no subject was given, because initData never ran.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Without a subject initData was skipped, so there is nothing to load.
        if (mLoadingFooter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        loadData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // TheEnd marks that there is nothing more to page in, so onScroll issues no further loads.
        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        mSwipeRefreshLayout.setRefreshing(false);

        GetHotlineListRestResponse restResponse = (GetHotlineListRestResponse) response;
        GetHotlineListResponse hotlineListResponse = restResponse.getResponse();
        // A missing or empty result leaves earlier rows in place; emptyCheck then judges the page
        // from what the adapter still holds.
        if (hotlineListResponse != null && CollectionUtils.isNotEmpty(hotlineListResponse.getHotlines())) {
            mHotlines.clear();
            mHotlines.addAll(hotlineListResponse.getHotlines());
            mAdapter.notifyDataSetChanged();
        }

        // The footer is already TheEnd here, so emptyCheck's Loading guard does not skip it.
        emptyCheck();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mLoadingFooter.setState(LoadingFooter.State.Error);
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, getString(R.string.retry));
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mProgress.networkblocked();
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case DONE:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads only during a finger-driven scroll, so onScroll calls made by layout passes send
        // no request.
        if (!isUserOperation)
            return;

        if (mLoadingFooter.getState() == LoadingFooter.State.Loading || mLoadingFooter.getState() == LoadingFooter.State.TheEnd)
            return;

        // Example: 5 hotlines plus 1 footer give totalItemCount 6; with firstVisibleItem 2 and
        // visibleItemCount 4, 2+4 >= 6 and loadData runs. With no hotlines the total equals the
        // footer count of 1, so nothing loads.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {
            loadData();
        }
    }

    /**
     * Set true on touch scroll and false on idle; a fling leaves the last value unchanged.
     */
    public boolean isUserOperation = false;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;

            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments come first and views before the subject check, because the no-subject branch
        // needs mProgress.
        parseArguments();
        initViews();
        initListeners();
        // Without a subject no adapter or footer exists; onRefresh checks mLoadingFooter for this
        // case.
        if (mHotlineSubject == null) {
            mProgress.loadingSuccessButEmpty();
            return;
        }
        initData();
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        loadData();
    }

    /**
     * Called back on each notifyDataSetChanged, so the list or empty page follows the data;
     * onDestroy unregisters it.
     */
    public DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

}
