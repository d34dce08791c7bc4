/*
 * Lets the user propose a new community by picking a region, typing a name, optionally locating it
 * on a map, and submitting it to the server. request opens the screen inside FragmentLaunch for a
 * result, passing an initial region and community name that onCreateView copies into the views and
 * into mAddress. Region and map choices come back through onActivityResult, which keeps mAddress,
 * mRegionName and mRegionId in step. The commit action checks the two visible fields and sends a
 * SuggestCommunityCommand. On success it hands the server's region and community values back to
 * the caller as RESULT_OK extras, then finishes the host activity.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.rest.address.SuggestCommunityRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.SuggestCommunityCommand;
import com.taltevo.rest.address.SuggestCommunityDTO;
import com.taltevo.rest.address.SuggestCommunityRestResponse;

/**
 * 新增小区
 */
public class AddCommunityFragment extends BaseFragment {

    public static final String TAG = AddCommunityFragment.class.getName();

    /**
     * These extras are what the caller sends in. The KEY_RESULT_ keys below are what this screen
     * sends back on success.
     */
    public static final String KEY_REGION_NAME = "key_region_name";
    public static final String KEY_REGION_ID = "key_region_id";
    public static final String KEY_COMMUNITY_NAME = "key_community_name";
    public static final String KEY_RESULT_REGION_NAME = "key_result_region_name";
    public static final String KEY_RESULT_REGION_ID = "key_result_region_id";
    public static final String KEY_RESULT_COMMUNITY_NAME = "key_result_community_name";
    public static final String KEY_RESULT_COMMUNITY_ID = "key_result_community_id";

    /**
     * Request codes for the region picker and the map picker, which onActivityResult uses to tell
     * the two results apart.
     */
    public static final int REQUEST_CODE_REGION = 2;
    public static final int REQUEST_POI_INFO = 1;

    public String mRegionName;
    public long mRegionId;
    public String mCommunityName;
    /**
     * Gathers the city from the region picker and the coordinates and text address from the map
     * picker. Of these, only the latitude and longitude reach the submitted command.
     */
    public Address mAddress;

    public TextView mTvRegion;
    public TextView tvMap;
    public CleanableEditText mEtCommunity;

    public AddCommunityFragment() {
        super();
        mAddress = new Address();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_city) {
                // The region picker is started from the host activity, not from this fragment,
                // with REQUEST_CODE_REGION.
                RegionActivity.request(getActivity(), REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.tv_to_map) {
                // Both values default to empty strings, so the map screen always gets a non-null
                // city and detail text even when the views are blank.
                String city = "";
                String cityDetail = "";
                if (!TextUtils.isEmpty(mTvRegion.getText())){
                    city = mTvRegion.getText().toString();
                }
                if (!TextUtils.isEmpty(tvMap.getText())) {
                    cityDetail = tvMap.getText().toString();
                }
                // This is started from the fragment itself, so Android delivers the POI result to
                // this fragment's onActivityResult under REQUEST_POI_INFO.
                startActivityForResult(LocateByMapActivity.buildIntent(getActivity(), city, cityDetail), REQUEST_POI_INFO);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave every field as it was.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_POI_INFO:
                    if (null != data) {
                        // Only the location fields are taken from the returned Address. City name
                        // and id are rewritten from mRegionName and mRegionId, so a map pick keeps
                        // the region already chosen.
                        Address poiName = (Address) data.getSerializableExtra("key_poi_info");
                        mAddress.setLatitude(poiName.getLatitude());
                        mAddress.setLongitude(poiName.getLongitude());
                        mAddress.setAddress(poiName.getAddress());
                        mAddress.setCityName(mRegionName);
                        mAddress.setCityID(mRegionId);

                        // Each view is overwritten only with non-empty text, so an empty POI
                        // address leaves the map view's previous text in place.
                        if (!TextUtils.isEmpty(mAddress.getAddress())) {
                            tvMap.setText(mAddress.getAddress());
                        }
                        if(!TextUtils.isEmpty(mAddress.getCityName())){
                            mTvRegion.setText(mAddress.getCityName());
                        }
                    }
                    break;
                case REQUEST_CODE_REGION:
                    if (null != data) {
                        // getExtras is dereferenced without a check, so the region result intent
                        // must carry extras. A missing region_id reads as 0.
                        mRegionName = data.getExtras().getString("region_name");
                        mRegionId = data.getExtras().getLong("region_id");
                        mTvRegion.setText(mRegionName);

                        mAddress.setCityName(mRegionName);
                        mAddress.setCityID(mRegionId);
                    }

                    break;

            }
        }
    }

    /**
     * The region and community extras use the same keys that onCreateView reads from its
     * arguments. The caller gets the outcome under its own requestCode.
     */
    public static void request(Activity activity, String region, long regionId, String community, int requestCode) {
        Intent intent = new Intent(activity, FragmentLaunch.class);
        intent.putExtra("fragmentName", AddCommunityFragment.class.getName());
        intent.putExtra(KEY_REGION_NAME, region);
        intent.putExtra(KEY_REGION_ID, regionId);
        intent.putExtra(KEY_COMMUNITY_NAME, community);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_commit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(R.string.add_new_community);
        View view = inflater.inflate(R.layout.fragment_add_community, container, false);
        // Missing arguments fall back to an empty name and region id 0. An empty region or
        // community name leaves that view with its layout text.
        mRegionName = getArguments().getString(KEY_REGION_NAME, "");
        mRegionId = getArguments().getLong(KEY_REGION_ID, 0);
        mCommunityName = getArguments().getString(KEY_COMMUNITY_NAME, "");
        mAddress.setCityName(mRegionName);
        mAddress.setCityID(mRegionId);

        mTvRegion = (TextView) view.findViewById(R.id.tv_city);
        mEtCommunity = (CleanableEditText) view.findViewById(R.id.et_community);
        tvMap = (TextView) view.findViewById(R.id.tv_to_map);
        if (!TextUtils.isEmpty(mRegionName)) {
            mTvRegion.setText(mRegionName);
        }
        if (!TextUtils.isEmpty(mCommunityName)) {
            mEtCommunity.setText(mCommunityName);
        }
        mTvRegion.setOnClickListener(mMildClickListener);
        tvMap.setOnClickListener(mMildClickListener);
        return view;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            // Validation looks only at the visible texts. The region id and the coordinates in
            // mAddress are sent exactly as they stand.
            if (TextUtils.isEmpty(mTvRegion.getText())) {
                ToastManager.showToastShort(getActivity(), R.string.toast_address_choose_region);
            } else if (TextUtils.isEmpty(mEtCommunity.getText())) {
                ToastManager.showToastShort(getActivity(), R.string.toast_address_input_community);
            } else {
                commitCommunity();
            }
            // The commit item is reported as handled whether or not validation passed.
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void commitCommunity() {
        // Latitude and longitude are whatever the map picker last set on mAddress, or the Address
        // defaults if the map was never used.
        SuggestCommunityCommand cmd = new SuggestCommunityCommand();
        cmd.setRegionId(mRegionId);
        cmd.setLatitude(mAddress.getLatitude());
        cmd.setLongitude(mAddress.getLongitude());
        cmd.setName(mEtCommunity.getText().toString());
        SuggestCommunityRequest request = new SuggestCommunityRequest(getActivity(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The response is cast to SuggestCommunityRestResponse without a check. The result
                // extras carry the server's DTO values rather than the typed name and the chosen
                // region.
                SuggestCommunityDTO dto = ((SuggestCommunityRestResponse) response).getResponse();
                Intent intent = new Intent();
                intent.putExtra(KEY_RESULT_REGION_NAME, dto.getRegionName());
                intent.putExtra(KEY_RESULT_REGION_ID, dto.getRegionId());
                intent.putExtra(KEY_RESULT_COMMUNITY_NAME, dto.getName());
                intent.putExtra(KEY_RESULT_COMMUNITY_ID, dto.getId());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });

        executeRequest(request.call());
    }
}
