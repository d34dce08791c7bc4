/*
 * Lists the sub-regions of one parent region and returns the one the user taps. onCreate reads the
 * parent id and builds a handler, and onPostCreate binds the adapter and then starts the load. A
 * non-empty reply is appended to regionDTOs. An empty reply finishes with RESULT_CANCELED, a tap
 * finishes with RESULT_OK plus name and id, and back finishes with RESULT_OK and no data.
 */
package com.taltevo.android.modual.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.region.adapter.RegionListAdapter;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

public class RegionSubActivity extends BaseFragmentActivity {
    public static final String KEY_PARENT_ID = "key_parent_id";
    public static final String KEY_SUB_REGION_NAME = "sub_region_name";
    public static final String KEY_SUB_REGION_ID= "sub_region_id";

    public ListView listView;
    public RegionListAdapter adapter;
    public RegionHandler handler;

    /**
     * Defaults to 0 when the caller sent no KEY_PARENT_ID extra.
     */
    public long parentId;
    public List<RegionDTO> regionDTOs = new ArrayList<>();

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            RegionDTO region;
            region = (RegionDTO) listView.getItemAtPosition(position);
            // A null item is ignored and the screen stays open.
            if (region == null) {
                return;
            }
            Intent intent = new Intent();
            // These keys are the ones RegionActivity.onActivityResult reads back.
            intent.putExtra(KEY_SUB_REGION_NAME, region.getName());
            intent.putExtra(KEY_SUB_REGION_ID, region.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the screen, so the caller gets
        // RESULT_OK without data.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result = true;
        switch(item.getItemId()){
            // The home/up button takes the same path as back, result included.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemMildSelected(item);
                break;
        }
        return result;
    }


    private void prepare() {
        handler = new RegionHandler(this) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener,
                                         Intent intent, int requestCode) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase responseBase) {
                switch(request.getId()){
                    case REST_ID_LOAD_CITY_SUB:
                        List<RegionDTO> list = ((ListChildRequest)request).getRegionDTOs();
                        if(list != null && list.size()>0) {
                            // Appends rather than replaces; each screen makes only one load, from
                            // onPostCreate.
                            regionDTOs.addAll(list);
                            adapter.notifyDataSetChanged();
                        }else{
                            // A city with no sub-regions closes this screen at once, and
                            // RegionActivity then returns the city alone.
                            RegionSubActivity.this.setResult(RESULT_CANCELED);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void progressShow() {
                showProgress("");
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void cancel(Request request) {

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_region);
        listView = (ListView) findViewById(R.id.list_region);
        parentId = getIntent().getLongExtra(KEY_PARENT_ID, 0);
        prepare();
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The adapter must exist before the load starts, because the reply calls
        // notifyDataSetChanged on it.
        adapter = new RegionListAdapter(this, regionDTOs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        handler.loadCitySub(parentId);
    }

    /**
     * The parent id goes in as a long extra, read in onCreate.
     */
    public static void request(Activity activity, long parentId, int requestCode){
        Intent intent = new Intent(activity, RegionSubActivity.class);
        intent.putExtra(KEY_PARENT_ID, parentId);
        activity.startActivityForResult(intent, requestCode);
    }
}
