/*
 * Centres a Baidu map on one search result and shows its details. The result arrives as JSON under
 * KEY_JSON and is parsed in onCreate. showResult moves the camera, then either puts a detail
 * fragment under the map at once or, for a building, asks mHandler for the detail and shows it in
 * onComplete. The MapView is tied to the activity lifecycle in onResume, onPause and onDestroy.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.fragment.BuildingDetailFragment;
import com.taltevo.android.vendor.modual.communitymap.fragment.OrganizationDetailFragment;
import com.taltevo.android.vendor.modual.communitymap.fragment.ShopDetailFragment;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapBuildingDetailDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdRestResponse;

/**
 * The community map: a map with a search bar. Opened with a search result (as JSON), it centres
 * the map on that place and shows the organization, building or shop below the map.
 */
public class CommunityMapActivity extends BaseFragmentActivity {

    public static final String KEY_JSON = "json";

    public MapView mMapView;
    /**
     * Null when the JSON is missing or does not parse. It is set before showResult sends any
     * request, and the handler's onComplete reads its subject.
     */
    public SearchResultDTO mResult;

    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, CommunityMapActivity.class);
        intent.putExtra(KEY_JSON, json);
        context.startActivity(intent);
    }

    /**
     * Passes the bundle straight through, so a result is shown only if the bundle holds a KEY_JSON
     * string.
     */
    public static void actionActivity(Context context, Bundle parameters) {
        Intent intent = new Intent(context, CommunityMapActivity.class);
        if (parameters != null) {
            intent.putExtras(parameters);
        }
        context.startActivity(intent);
    }

    /**
     * Routes requests to this activity's queue. Only the building query is ever made through this
     * handler, so onComplete casts every response to the building reply.
     */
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
            CommunityMapBuildingDetailDTO detail = ((GetCommunityMapBuildingDetailByIdRestResponse) response).getResponse();
            // Skips a reply that arrives after finish has begun.
            if (detail != null && !isFinishing()) {
                showDetail(BuildingDetailFragment.newInstance(GsonHelper.toJson(detail), mResult.subject));
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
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
        setContentView(R.layout.activity_community_map);
        mMapView = findViewById(R.id.map_view);
        findViewById(R.id.txt_search).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                SearchCategoryListActivity.actionActivity(CommunityMapActivity.this, "");
            }
        });
        // When parsing gives null, the map keeps its default view and no detail is shown.
        mResult = GsonHelper.fromJson(getIntent().getStringExtra(KEY_JSON), SearchResultDTO.class);
        if (mResult != null) {
            showResult();
        }
    }

    private void showResult() {
        // Coordinates are optional. Without both, the camera stays where it is, but the details
        // below can still load; zoom 18 gives a close view.
        if (mResult.latitude != null && mResult.longitude != null) {
            MapStatus status = new MapStatus.Builder().target(new LatLng(mResult.latitude, mResult.longitude)).zoom(18).build();
            mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        }
        CommunityMapSearchContentType type = CommunityMapSearchContentType.fromCode(mResult.contentType);
        // Stops when the content type code is unknown, the id is missing, or a detail is already
        // in the container, as after recreation, so nothing is shown twice and the building query
        // is not sent again.
        if (type == null || mResult.id == null
                || getSupportFragmentManager().findFragmentById(R.id.content_container) != null) {
            return;
        }
        // Organization and shop details need only the id; a building needs a server lookup first.
        switch (type) {
            case ORGANIZATION:
                OrganizationDetailFragment organization = new OrganizationDetailFragment();
                Bundle args = new Bundle();
                // Uses the same Serializable "id" key that OrganizationDetailActivity uses, so the
                // fragment reads its argument the same way from either screen.
                args.putSerializable("id", mResult.id);
                organization.setArguments(args);
                setTitle(mResult.subject);
                showDetail(organization);
                break;
            case SHOP:
                showDetail(ShopDetailFragment.newInstance(mResult.id));
                break;
            case BUILDING:
                // The reply arrives in mHandler.onComplete, which then shows the building
                // fragment.
                mHandler.getCommunityMapBuildingDetailById(SceneHelper.getToken(), mResult.id, CommunityMapGeoType.GAO_DE.getCode());
                break;
        }
    }

    private void showDetail(Fragment fragment) {
        // commitAllowingStateLoss lets a late building reply commit even after the activity's
        // state is saved, though that commit is lost if the activity is later recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle calls; here it resumes after super.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // Paused before super, so the map stops drawing before the activity pauses.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroyed before super, so the map releases its resources while the activity still
        // exists.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
