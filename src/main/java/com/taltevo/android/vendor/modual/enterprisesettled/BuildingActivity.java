/*
 * Pages through the lease buildings of one community for one category. onCreate resolves the ids
 * from the intent, binds EnterpriseSettledAdapter to mBuildings and starts the first load. The
 * scroll listener loads more near the end of the list while an anchor remains. The handler appends
 * each page, stores the next anchor and clears isLoading when the request finishes.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.EnterpriseSettledAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EntryListLeaseBuildingsRestResponse;
import com.taltevo.rest.techpark.expansion.LeaseBuildingDTO;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsResponse;

import java.util.ArrayList;

/**
 * The buildings of a community that offer space for lease, loaded page by page as the list
 * scrolls to its end. Opened by route with the community and category ids.
 */
public class BuildingActivity extends BaseFragmentActivity {

    public Long mCommunityId;
    public Long mCategoryId;
    /**
     * Null means there is no further page; it is replaced by every response.
     */
    public Long mPageAnchor;
    /**
     * Prevents a second request while one is running; it is cleared on DONE or QUIT.
     */
    public boolean isLoading;
    public ArrayList<LeaseBuildingDTO> mBuildings = new ArrayList<>();
    public EnterpriseSettledAdapter mAdapter;

    public EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ListLeaseBuildingsResponse resp = ((EntryListLeaseBuildingsRestResponse) response).getResponse();
            // The anchor is taken before the body check, so a missing body ends paging. A body
            // without buildings only leaves the list unchanged.
            mPageAnchor = resp == null ? null : resp.getNextPageAnchor();
            if (resp != null && resp.getBuildings() != null) {
                mBuildings.addAll(resp.getBuildings());
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                isLoading = false;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_building);
        Intent intent = getIntent();
        // getLongExtra gives 0 when the extra is absent, and 0 falls back to the current community
        // from CommunityHelper.
        mCommunityId = intent.getLongExtra("communityId", 0L);
        if (mCommunityId == 0L) {
            mCommunityId = CommunityHelper.getCommunityId();
        }
        // A missing category id stays 0 rather than null and is sent that way.
        mCategoryId = intent.getLongExtra("categoryId", 0L);
        ListView listView = findViewById(R.id.list);
        mAdapter = new EnterpriseSettledAdapter(this, mBuildings);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads when the last visible row reaches the end, for example first 5 plus 10
                // visible >= 15 in total. The anchor check stops loading after the last page, and
                // the count check skips an empty list.
                if (!isLoading && mPageAnchor != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load();
                }
            }
        });
        load();
    }

    /**
     * mPageAnchor is null on the first call, which asks for the first page.
     */
    private void load() {
        isLoading = true;
        mHandler.listBuildings(mCommunityId, mPageAnchor, mCategoryId);
    }
}
