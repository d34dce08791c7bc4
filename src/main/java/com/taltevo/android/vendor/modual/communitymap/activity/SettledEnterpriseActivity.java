/*
 * Lists either the organizations or the shops of one building, chosen by the content type passed
 * in, and pages through the community map contents search. onCreate binds an adapter to one of two
 * growing lists and fires the first load with a null anchor. The scroll listener calls load again
 * near the end of the list while a next page anchor exists. The handler appends each page, stores
 * the new anchor and clears isLoading when the request finishes, so only one request is in flight
 * at a time.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.SettledEnterpriseAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.ShopAdapter;
import com.taltevo.android.vendor.modual.communitymap.fragment.ShopDetailFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.SearchCommunityMapContentsResponse;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Full list of the organizations or shops settled in one building of the community map, loaded
 * page by page as the list scrolls to its end.
 */
public class SettledEnterpriseActivity extends BaseFragmentActivity {

    public Long mBuildingId;
    public String mName;
    public String mContentType;
    /**
     * Anchor for the next page. It is null before the first response and after the last page, and
     * a null anchor stops further scroll loads.
     */
    public Long mPageAnchor;
    /**
     * Set by load and cleared only when the request reaches DONE or QUIT, so scrolling while a
     * page is loading starts no second request.
     */
    public boolean isLoading;

    public ListView mListView;
    public BaseAdapter mAdapter;
    /**
     * Only one of these two lists fills, the one matching the content type. Both start empty and
     * grow by appending pages, never by replacing.
     */
    public List<CommunityMapOrganizationDTO> mOrganizations = new ArrayList<>();
    public List<CommunityMapShopDTO> mShops = new ArrayList<>();

    /**
     * The boxed Long resolves to the Serializable overload of putExtra, so a null id is kept and
     * onCreate reads it back with getSerializableExtra.
     */
    public static void actionActivity(Context context, Long buildingId, String name, String contentType) {
        Intent intent = new Intent(context, SettledEnterpriseActivity.class);
        intent.putExtra("id", buildingId);
        intent.putExtra("name", name);
        intent.putExtra("contentType", contentType);
        context.startActivity(intent);
    }

    public ParkMapHandler mHandler = new ParkMapHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // The cast holds because the contents search is the only request this handler issues
            // here.
            SearchCommunityMapContentsResponse resp = ((SearchCommunityMapContentsRestResponse) response).getResponse();
            if (resp != null) {
                if (resp.getOrganizations() != null) {
                    mOrganizations.addAll(resp.getOrganizations());
                }
                if (resp.getShops() != null) {
                    mShops.addAll(resp.getShops());
                }
                mPageAnchor = resp.getNextPageAnchor();
            } else {
                // A response with no body is treated as the last page, so the scroll listener
                // stops asking for more.
                mPageAnchor = null;
            }
            // The new rows were appended to the lists handed to the adapter in onCreate, so the
            // adapter is notified rather than replaced.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                isLoading = false;
            }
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
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settled_enterprise);
        mBuildingId = (Long) getIntent().getSerializableExtra("id");
        mName = getIntent().getStringExtra("name");
        mContentType = getIntent().getStringExtra("contentType");
        if (!Utils.isNullString(mName)) {
            setTitle(mName);
        }
        // The content type decides both the adapter and the click behavior. The shop code selects
        // shops; any other value, including null, selects organizations.
        final boolean isShop = CommunityMapSearchContentType.SHOP.getCode().equals(mContentType);
        mListView = findViewById(R.id.list);
        mAdapter = isShop ? new ShopAdapter(mShops, null) : new SettledEnterpriseAdapter(mOrganizations, mName);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index straight into the lists because this list has no header or
                // footer views.
                if (isShop) {
                    CommunityMapShopDTO shop = mShops.get(position);
                    // A shop without an id opens nothing.
                    if (shop.getId() != null) {
                        ShopDetailFragment.actionActivity(SettledEnterpriseActivity.this, shop.getId());
                    }
                } else {
                    CommunityMapOrganizationDTO organization = mOrganizations.get(position);
                    OrganizationDetailActivity.actionActivity(SettledEnterpriseActivity.this, organization.getId(), organization.getName(), null);
                }
            }
        });
        mListView.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: first visible 12 with 8 visible and 20 in total gives 20 >= 20, so the
                // next page loads. The count check keeps an empty list from loading over and over.
                if (!isLoading && mPageAnchor != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load();
                }
            }
        });
        load();
    }

    /**
     * Passes the current anchor, so the first call (anchor null) gets the first page and later
     * calls continue from the stored anchor. The building id narrows the search, and GAO_DE
     * supplies the geo type code.
     */
    private void load() {
        isLoading = true;
        mHandler.searchCommunityMapContents(SceneHelper.getToken(), mContentType, null, mBuildingId, mPageAnchor, null,
                CommunityMapGeoType.GAO_DE.getCode());
    }
}
