/*
 * Lists the user's service addresses and returns the row the user taps to the caller. The shared
 * list `items` holds the scene entries first, filled once at start-up, and then the server entries
 * kept in `services`; each group gets a header row at its front when it is not empty. The adapter
 * reads `items` directly, so every change is followed by notifyDataSetChanged. Loading and
 * deleting both report to this activity's RestCallback and are told apart by request id. When a
 * load leaves the list empty, the claim screen opens automatically, and this screen closes if the
 * user leaves that screen without saving.
 */
package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address4service.adapter.ServiceInfoAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.address.DeleteServiceAddressRequest;
import com.taltevo.android.rest.user.GetUserRelateServiceAddressRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.DeleteServiceAddressCommand;
import com.taltevo.rest.openapi.UserServiceAddressDTO;
import com.taltevo.rest.user.GetUserRelateServiceAddressRestResponse;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoListActivity extends BaseFragmentActivity
    implements RestCallback,UiProgress.Callback{

    /**
     * Both codes start ServiceAddressClaimActivity. They differ in how a result with no data is
     * handled in onActivityResult: code 1 is used when the user taps claim, and code 2 when the
     * list loaded empty.
     */
    public static final int REQUEST_CODE_CLAIM_SERVICE_ADDRESS = 1;
    public static final int REQUEST_CODE_ADDRESS_NULL = 2;

    /**
     * Extra keys for the result intent. KEY_SERVICE_ADDRESS_ID is also read from the incoming
     * intent as the currently selected address.
     */
    public static final String KEY_SERVICE_NAME = "key_service_name";
    public static final String KEY_SERVICE_CELLPHONE = "key_service_cellphone";
    public static final String KEY_SERVICE_ADDRESS = "service_address";
    public static final String KEY_SERVICE_ADDRESS_ID = "service_address_id";
    public static final String KEY_SERVICE_ADDRESS_TAG = "service_address_tag";

    /**
     * Backing list shared with the adapter: the scene rows come first, then the service rows.
     */
    public List<IServiceAddressItem> items = new ArrayList<>();
    /**
     * Scene rows plus their header, built once in initData. Their count also decides which state
     * is shown when a load fails or quits.
     */
    public List<IServiceAddressItem> sceneAddressList = new ArrayList<>();
    /**
     * The server rows and their header that are currently inside items. They are kept separately
     * so that a reload can remove exactly these rows again.
     */
    public List<IServiceAddressItem> services = new ArrayList<>();

    /**
     * Taken from the incoming intent, or 0 when the extra is absent, and handed to the adapter to
     * mark the current row.
     */
    public long curAddressId;
    public ListView listView;
    public ServiceInfoAdapter adapter;
    public LinearLayout layoutClaim;
    public UiProgress mUiProgress;
    public FrameLayout layoutContainer;
    public String name;
    public String cellphone;

    /**
     * While true, tapping an address row leaves edit mode instead of returning the row; the
     * adapter is told each change.
     */
    public boolean isEditMode = false;

    /**
     * Ids set on each request so the shared RestCallback methods can tell list loads from deletes.
     * They are separate from the activity request codes above, even though the numbers match.
     */
    public static final int REST_ID_SERVICE_ADDRESS_LIST= 1;
    public static final int REST_ID_SERVICE_ADDRESS_DELETE = 2;

    public static Intent buildIntent(Activity context) {
        Intent intent = new Intent(context, ServiceInfoListActivity.class);
        return intent;
    }

    /**
     * Use this variant to preselect an address: its id is read back in initData and marked by the
     * adapter.
     */
    public static Intent buildIntent(Activity context, long addressId) {
        Intent intent = new Intent(context, ServiceInfoListActivity.class);
        intent.putExtra(KEY_SERVICE_ADDRESS_ID, addressId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_info_list);

        // Views are bound in onCreate and data in onPostCreate, so the list view and the progress
        // overlay exist before the adapter is attached and the load starts.
        initViews();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_done, menu);
        // The title of the single menu item reflects the current edit mode. Each toggle calls
        // invalidateOptionsMenu so that this method runs again and updates the title.
        if (isEditMode) {
            menu.findItem(R.id.menu_action_done).setTitle("完成");
        } else {
            menu.findItem(R.id.menu_action_done).setTitle("编辑");
        }
        return true;
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        layoutClaim = (LinearLayout) findViewById(R.id.layout_claim);
        layoutClaim.setOnClickListener(mMildClickListener);

        layoutContainer = (FrameLayout) findViewById(R.id.layout_container);

        // The progress overlay covers the list inside the container. This activity is its
        // callback, so the retry actions on the error and blocked views reload the list.
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(layoutContainer, listView);
    }

    private void initData() {
        curAddressId = getIntent().getLongExtra(KEY_SERVICE_ADDRESS_ID, 0);

        adapter = new ServiceInfoAdapter(this, items, onItemDelete);
        adapter.setCurAddressId(curAddressId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);

        name = ServiceAddressUtils.getDefaultName(this);
        cellphone = ServiceAddressUtils.getDefaultPhone(this);
        sceneAddressList.addAll(ServiceAddressUtils.getSceneCompanyAddress(this,name,cellphone));
        sceneAddressList.addAll(ServiceAddressUtils.getSceneFamilyAddress(this,name,cellphone));
        // The header goes in at index 0 only when at least one scene entry exists, so an empty
        // scene section has no header.
        if (0 < sceneAddressList.size()){
            sceneAddressList.add(0, new ServiceHeaderInfo("认证地址", "*认证地址不可编辑"));
        }
        // Scene rows are added before any load, so server rows always come after them.
        items.addAll(sceneAddressList);
        adapter.notifyDataSetChanged();

        loadServiceAddress();
    }

    private void loadServiceAddress(){
        //load data
        mUiProgress.loading();
        GetUserRelateServiceAddressRequest request2 = new GetUserRelateServiceAddressRequest(this);
        request2.setId(REST_ID_SERVICE_ADDRESS_LIST);
        request2.setRestCallback(this);
        executeRequest(request2.call());
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_claim: {
                    ServiceAddressClaimActivity.actionForResult(ServiceInfoListActivity.this,
                            REQUEST_CODE_CLAIM_SERVICE_ADDRESS);
                    break;
                }
            }
        }
    };


    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps on header rows are ignored. Any other row that is not a ServiceInfoItem also
            // does nothing, because of the type check below.
            if (adapter.isHeader(position)) {
                return;
            }
            IServiceAddressItem object = (IServiceAddressItem) listView.getItemAtPosition(position);
            if (object != null && object instanceof ServiceInfoItem) {
                // In edit mode, a tap on an address row only turns edit mode off. Outside edit
                // mode, the tap returns that row to the caller.
                if (isEditMode) { //编辑模式
                    isEditMode = !isEditMode;
                    invalidateOptionsMenu();
                    adapter.setEditMode(isEditMode);
                } else { //具体项事件
                    ServiceInfoItem item = (ServiceInfoItem) object;
                    result(item.name, item.cellphone, item.address, item.targetId, item.addressTag);
                }

            }

        }
    };

    public ServiceInfoAdapter.OnItemDelete onItemDelete = new ServiceInfoAdapter.OnItemDelete() {
        @Override
        public void onDelete(final ServiceInfoItem serviceInfoItem) {
            // Nothing is sent until the user confirms the dialog.
            if (serviceInfoItem == null) {
                return;
            }
            new AlertDialog.Builder(ServiceInfoListActivity.this)
                .setTitle("提示")
                .setMessage("确定删除该地址？")
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteServiceAddress(serviceInfoItem);
                    }
                }).create().show();
        }
    };

    private void deleteServiceAddress(ServiceInfoItem item) {
        DeleteServiceAddressCommand command = new DeleteServiceAddressCommand();
        command.setId(item.targetId);
        DeleteServiceAddressRequest request = new DeleteServiceAddressRequest(this, command);
        // The item travels with the request so the completion handler knows which row to remove.
        request.setServiceInfoItem(item);
        request.setId(REST_ID_SERVICE_ADDRESS_DELETE);
        request.setRestCallback(this);
        executeRequest(request.call());
        // The progress shown here is hidden again in both the success and the error handler for
        // the delete id.
        showProgress();
    }

    /**
     * Finishes with RESULT_OK and all five extras. Rows loaded from the server carry an empty tag.
     */
    private void result(String name, String cellphone, String address, long addressId, String addressTag) {
        Intent intent = new Intent();
        intent.putExtra(KEY_SERVICE_NAME, name);
        intent.putExtra(KEY_SERVICE_CELLPHONE, cellphone);
        intent.putExtra(KEY_SERVICE_ADDRESS, address);
        intent.putExtra(KEY_SERVICE_ADDRESS_ID, addressId);
        intent.putExtra(KEY_SERVICE_ADDRESS_TAG, addressTag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            isEditMode = !isEditMode;
            invalidateOptionsMenu();
            // The adapter is created only in onPostCreate, so a menu tap could arrive before it
            // exists.
            if (adapter != null) {
                adapter.setEditMode(isEditMode);
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_CANCELED with no selection.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The claim screen returns a non-null intent
        // only after a successful create, so a null intent means the user gave up.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CLAIM_SERVICE_ADDRESS: {
                if (null != data) {
                    loadServiceAddress();
                }

                break;
            }
            case REQUEST_CODE_ADDRESS_NULL: {
                // The claim screen was opened because nothing was listed, so giving it up also
                // closes this screen, with RESULT_CANCELED and no transition animation.
                if (null == data) {
                    setResult(RESULT_CANCELED);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    loadServiceAddress();
                }
                break;
            }

        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_ID_SERVICE_ADDRESS_LIST:
                // A reload first takes the previous server rows and their header out of items
                // while leaving the scene rows, then refreshes the adapter. A second load
                // therefore replaces the server section instead of doubling it.
                items.removeAll(services);
                services.clear();
                if (null != adapter){
                    adapter.notifyDataSetChanged();
                }

                List<UserServiceAddressDTO> dtos = ((GetUserRelateServiceAddressRestResponse)response).getResponse();
                if(null != dtos && dtos.size() > 0){
                    for (int i = 0, len = dtos.size(); i < len; i++) {
                        UserServiceAddressDTO dto = dtos.get(i);

                        // A missing user name or phone falls back to the defaults read from the
                        // user cache in initData.
                        String name = dto.getUserName() == null ? this.name :  dto.getUserName();
                        String cellphone = dto.getCallPhone() == null ? this.cellphone :  dto.getCallPhone();
                        // Server rows use source type 1, which gives an empty tag.
                        ServiceInfoItem item = new ServiceInfoItem(name, cellphone, dto.getAddress(), 1, dto.getId());
                        services.add(item);
                    }
                    if (0 < services.size()){
                        services.add(0, new ServiceHeaderInfo("自定义地址",""));
                    }

                    items.addAll(services);
                    if (null != adapter){
                        adapter.notifyDataSetChanged();
                    }
                }
                // With no scene rows and no server rows, the claim screen opens at once without a
                // transition animation, and the empty state is shown behind it.
                if (items.size() == 0){
                    ServiceAddressClaimActivity.actionForResult(ServiceInfoListActivity.this,
                            REQUEST_CODE_ADDRESS_NULL);
                    mUiProgress.loadingSuccessButEmpty();
                    overridePendingTransition(0, 0);
                }else{
                    mUiProgress.loadingSuccess();
                }

                break;
            case REST_ID_SERVICE_ADDRESS_DELETE:
                // Ends the progress started in deleteServiceAddress.
                hideProgress();
                DeleteServiceAddressRequest request2 = (DeleteServiceAddressRequest)request;
                ServiceInfoItem item = request2.getItem();
                if(null != item){
                    // The index is taken before removal, so position - 1 is the row that stood
                    // above the deleted one. If that row is a header and no row of its section
                    // follows, it was the section's last row, and the header is dropped too.
                    // Example: [header, A] deleting A gives
                    // index 1, so index 0 is the header and is removed.
                    int position = items.indexOf(item);
                    items.remove(item);
                    if (position - 1 >= 0 && position - 1 < items.size()){
                        IServiceAddressItem item2 = items.get(position - 1);
                        if (item2 instanceof ServiceHeaderInfo
                                && (position >= items.size() || items.get(position) instanceof ServiceHeaderInfo)){
                            items.remove(position - 1);
                        }
                    }

                    // When the last row is deleted, only the empty state is shown; unlike after a
                    // load, the claim screen does not open.
                    if (items.size() == 0){
                        mUiProgress.loadingSuccessButEmpty();
                    }
                    if (null != adapter){
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()){
            case REST_ID_SERVICE_ADDRESS_LIST: //加载服务器数据失败
                if (0 < sceneAddressList.size()){
                    mUiProgress.loadingSuccess();
                }else{
                    mUiProgress.error();
                }
                break;

            case REST_ID_SERVICE_ADDRESS_DELETE:
                // A failed delete only hides the progress, and the row stays in the list.
                hideProgress();
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case QUIT:
                if(request.getId() == REST_ID_SERVICE_ADDRESS_LIST){
                    if (0 == sceneAddressList.size()){
                        mUiProgress.networkblocked();
                    }
                }

                break;

        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        loadServiceAddress();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadServiceAddress();
    }

}
