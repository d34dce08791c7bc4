/*
 * Loads the group's apps with ListAllAppsRequest and hands categories, default apps and the item
 * limit to AppCategoryAdapter. The adapter switches manage mode and calls onManage, which rebuilds
 * the options menu. When manage mode ends, onManage sends the selected item ids with
 * UpdateUserAppsRequest. Request ids tell the two requests apart in the shared callbacks, and only
 * the list request drives the progress view and its retries.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter.AppCategoryAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.launchpad.UpdateUserAppsRequest;
import com.taltevo.android.rest.launchpadbase.ListAllAppsRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListAllAppsRestResponse;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;

/**
 * The apps of a launchpad group ("app-management/all" and "/more"): the user's added apps above
 * the apps by category. In manage mode the user adds and removes apps, up to the group's
 * itemShowNum, and "完成" saves the choice.
 */
public class AppManagementActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback, AppCategoryAdapter.OnManageListener {

    /**
     * Ids set on each request so the shared RestCallback methods can tell which one finished.
     */
    public static final int REST_LIST_ALL_APPS = 1;
    public static final int REST_UPDATE_USER_APPS = 2;

    public long mGroupId;
    public int mItemShowNum;
    public UiProgress mProgress;
    public RecyclerView mRecyclerView;
    public AppCategoryAdapter mAdapter;

    public static void actionActivity(Context context, Bundle parameters) {
        Intent intent = new Intent(context, AppManagementActivity.class);
        intent.putExtras(parameters);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_management);
        // A title already set for the action bar is kept; only a missing one gets the default.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(getString(R.string.launchpad_edit_apps));
        }
        // Missing extras give group 0 and a limit of 0, both passed on unchanged.
        mGroupId = getIntent().getLongExtra("groupId", 0L);
        mItemShowNum = getIntent().getIntExtra("itemShowNum", 0);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        FrameLayout container = findViewById(R.id.fl_container);
        mProgress = new UiProgress(this, this);
        mProgress.attach(container, mRecyclerView);
        listAllApps();
    }

    private void listAllApps() {
        ListAllAppsCommand cmd = new ListAllAppsCommand();
        cmd.setGroupId(mGroupId);
        cmd.setContext(ContextHelper.getAppContext());
        // Shown before each attempt, including retries from the progress view.
        mProgress.loading();
        ListAllAppsRequest request = new ListAllAppsRequest(this, cmd);
        request.setId(REST_LIST_ALL_APPS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateUserApps() {
        UpdateUserAppsCommand cmd = new UpdateUserAppsCommand();
        cmd.setContext(ContextHelper.getAppContext());
        cmd.setGroupId(mGroupId);
        // Sends the ids the adapter reports as selected at the moment manage mode ends.
        cmd.setItemIds(mAdapter.getSelectedItemIds());
        UpdateUserAppsRequest request = new UpdateUserAppsRequest(this, cmd);
        // Its result changes nothing on screen: every callback below acts only on
        // REST_LIST_ALL_APPS.
        request.setId(REST_UPDATE_USER_APPS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onManage(boolean isManageEnable) {
        // Rebuilds the menu so the complete item appears in manage mode and disappears after it.
        invalidateOptionsMenu();
        if (!isManageEnable) {
            updateUserApps();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // mAdapter is null until the first list response, so no menu item shows before then.
        if (mAdapter != null && mAdapter.mManageEnable) {
            getMenuInflater().inflate(R.menu.menu_complete, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_complete) {
            // Turns the adapter out of manage mode, then runs the same path as a listener callback
            // to save the selection.
            mAdapter.setManageEnable(false);
            onManage(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_LIST_ALL_APPS) {
            ListAllAppsResponse apps = ((ListAllAppsRestResponse) response).getResponse();
            // A null body shows the empty state, whose retry loads again.
            if (apps == null) {
                mProgress.loadingSuccessButEmpty();
                return true;
            }
            // A fresh adapter is built on every successful load, so manage mode and selection
            // start over after a retry.
            mAdapter = new AppCategoryAdapter(this, apps.getCategoryDtos(), apps.getDefaultDtos(), mItemShowNum);
            mAdapter.setOnManageListener(this);
            mRecyclerView.setAdapter(mAdapter);
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_LIST_ALL_APPS) {
            mProgress.error();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT of the list request is shown as a blocked network.
        if (request.getId() == REST_LIST_ALL_APPS && state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Every retry path of the progress view reloads the whole list.
        listAllApps();
    }

    @Override
    public void todoAfterError() {
        listAllApps();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listAllApps();
    }
}
