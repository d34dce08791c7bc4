/*
 * First step of a two-screen picker: shows the buildings of a category, and a tap opens
 * ChooseApartmentActivity for that building. It is started with request code 1 and never returns a
 * building itself. When the apartment screen comes back with RESULT_OK under code 4, it passes
 * that intent straight back to its own caller and finishes. Buildings come from
 * mHandler.listBuildings and are appended to mBuildings, which the adapter displays.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.ChooseBuildingAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.techpark.expansion.EntryListLeaseIssuerBuildingsRestResponse;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerBuildingsResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 选择楼栋位置
 *
 */
public class ChooseBuildingActivity extends BaseFragmentActivity{

    public ListView mLvBuilding;
    public ChooseBuildingAdapter mAdapter;
    /**
     * Backing list for mAdapter; it is filled in place so the adapter keeps seeing the same
     * instance.
     */
    public List<BuildingDTO> mBuildings = new ArrayList<>();
    public Long mCategoryId;

    /**
     * 跳转选择楼栋位置
     */
    public static void actionActivity(Context context, Long categoryId) {
        Intent intent = new Intent(context, ChooseBuildingActivity.class);
        intent.putExtra("categoryId", categoryId);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building);
        mCategoryId = (Long) getIntent().getSerializableExtra("categoryId");
        mLvBuilding = findViewById(R.id.lv_building);
        mAdapter = new ChooseBuildingAdapter(mBuildings);
        mLvBuilding.setAdapter(mAdapter);
        mLvBuilding.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuildingDTO buildingDTO = (BuildingDTO) parent.getItemAtPosition(position);
                // The category id is passed on so the apartment screen can send it with its own
                // request.
                ChooseApartmentActivity.actionActivity(ChooseBuildingActivity.this, buildingDTO.getId(), mCategoryId);
            }
        });
        mHandler.listBuildings(mCategoryId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 matches ChooseApartmentActivity.actionActivity. A cancel or any other code leaves
        // this screen open so another building can be picked. The forwarded data holds
        // addressDTO_json plus the apartment screen's buildingId and categoryId extras.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    public EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this){
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, final Intent intent, final int requestCode) {
        }

        // State changes and errors are ignored, so a failed load just leaves the list empty.
        @Override
        public void onStateChanged(RestRequestBase reqeust, RestRequestBase.RestState state) {

        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            return false;
        }

        @Override
        public void onComplete(RestRequestBase restRequest, RestResponseBase response) {
            onRequestComplete(restRequest, response);
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Unwraps two levels to reach the buildings; a null or empty list leaves the screen
        // unchanged.
        EntryListLeaseIssuerBuildingsRestResponse restResponse = (EntryListLeaseIssuerBuildingsRestResponse) response;
        ListLeaseIssuerBuildingsResponse response1 = restResponse.getResponse();
        List<BuildingDTO> list = response1.getBuildings();
        if (CollectionUtils.isNotEmpty(list)) {
            mBuildings.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
