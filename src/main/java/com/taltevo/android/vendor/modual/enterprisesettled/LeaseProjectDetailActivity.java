/*
 * Shows a lease project's detail page in a web view. A caller passes the project as JSON through
 * actionActivity. onCreate parses it into a LeaseProjectDTO, uses its name as the title and, when
 * a detail URL exists, places a WebViewFragment in the window's content area. The share menu item
 * builds a ShareBottomDialog from the same DTO on first use and reuses it afterwards.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.expansion.LeaseProjectDTO;

/**
 * 招租项目webview详情
 */
public class LeaseProjectDetailActivity extends BaseFragmentActivity {
    public static final String EXTRA_DATA_NAME = "data";
    public static final String TAG = LeaseProjectDetailActivity.class.getSimpleName();

    public String json;
    public LeaseProjectDTO mLeaseProjectDTO;
    public WebViewFragment mWebViewFragment;

    public ShareBottomDialog mShareDialog;

    public static void actionActivity(Context context, String json){
        Intent intent = new Intent(context, LeaseProjectDetailActivity.class);
        // loadData reads this extra back under the same key.
        intent.putExtra(EXTRA_DATA_NAME, json);
        // With these flags an instance already in the task is brought forward and the activities
        // above it are cleared, instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadData();
    }

    private void loadData(){
        json = getIntent().getStringExtra(EXTRA_DATA_NAME);
        // Every later step, including the share handler, reads mLeaseProjectDTO, so the extra must
        // hold JSON for a LeaseProjectDTO.
        mLeaseProjectDTO = GsonHelper.fromJson(json, LeaseProjectDTO.class);

        setTitle(mLeaseProjectDTO.getName());
        // Without a detail URL no fragment is added, though the title and the share menu still
        // come from the DTO.
        if (!Utils.isNullString(mLeaseProjectDTO.getDetailUrl())){
            mWebViewFragment = WebViewFragment.newInstance(mLeaseProjectDTO.getDetailUrl(), null, false);
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mWebViewFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_light, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_share){
            // Built on the first tap only; later taps show the same dialog instance with the same
            // DTO values.
            if (mShareDialog == null){
                mShareDialog = ShareBottomDialog.newInstance(mLeaseProjectDTO.getProjectId().intValue(),
                        null,
                        mLeaseProjectDTO.getName(),
                        mLeaseProjectDTO.getDescription(),
                        mLeaseProjectDTO.getDetailUrl(),
                        mLeaseProjectDTO.getPosterUrl());
            }
            mShareDialog.show(getSupportFragmentManager(), "share");
            return true;
        }
        // Items other than share go to the base class handler.
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar behaves like the back key.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
