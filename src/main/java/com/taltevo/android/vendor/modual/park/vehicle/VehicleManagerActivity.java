/*
 * Shows and manages the vehicles registered for one parking lot, with an empty state that leads to
 * an add screen. Network calls go through the anonymous ParkHandler in mHandler, and each finished
 * request is sent by its numeric id into onRequestComplete, which updates the shared mDTOs list
 * that the adapter renders. Add, edit and delete results come back through onActivityResult and
 * start further requests, and an update is followed by a reload through onRefresh. A manage mode
 * held by the adapter is switched from the options menu and from the back key, and vehicle changes
 * are posted to other screens as RefreshVehicleEvent on EventBus.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.AttestationStatusEvent;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.rest.DeleteCarVerificationRequest;
import com.taltevo.android.vendor.modual.park.vehicle.adapter.VehicleManageAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.archives.ListArchivesContactsResponse;
import com.taltevo.rest.archives.ListArchivesContactsRestResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCarVerificationType;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleManagerActivity extends BaseFragmentActivity implements VehicleManageAdapter.OnRemoveAllListener, UiProgress.Callback {


    public FrameLayout mFrameRoot;
    public LinearLayout mContentContainer;

    public UiProgress mProgress;
    public ListView mList;
    /**
     * Backing list handed to the adapter in onCreate; every update mutates this same instance in
     * place and then calls notifyDataSetChanged, so it must not be reassigned.
     */
    public List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();

    public MenuItem mMenuManage;
    public MenuItem mMenuComplete;
    public VehicleManageAdapter mAdapter;
    public String username;
    public Long mPageAnchor;

    public Long mParkingLotId;
    public boolean mMenuEnable;
    public boolean mIsLockable;

    /**
     * Set together with mSelectPosition when a vehicle row is tapped, and read later in
     * onActivityResult to delete or edit that vehicle.
     */
    public ParkingCarVerificationDTO mSelectDto;
    public int mSelectPosition;


    /**
     * The extra keys here must match the ones read in onCreate; parkingLotId travels as a
     * Serializable Long, so a null id reaches mParkingLotId unchanged.
     */
    public static void actionActivity(Context context,Long parkinglotId,boolean isLockable) {
        Intent intent = new Intent(context, VehicleManagerActivity.class);
        intent.putExtra("parkingLotId",parkinglotId);
        intent.putExtra("isLockable",isLockable);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_manager);
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFrameRoot, mContentContainer, 8);
        mList = (ListView) findViewById(R.id.list);
        // The adapter receives the mDTOs reference itself, so changes made in onRequestComplete
        // appear without giving it a new list.
        mAdapter = new VehicleManageAdapter(this,mDTOs);
        mAdapter.setOnRemoveAllListener(this);
        mList.setAdapter(mAdapter);
        Intent intent=getIntent();
        mParkingLotId = (Long) intent.getSerializableExtra("parkingLotId");
        mIsLockable = intent.getBooleanExtra("isLockable",false);
        mAdapter.setIsLockable(mIsLockable);
        mList.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                int size = mDTOs.size();
                // The item after the last vehicle opens the add screen
                if (size == position){
                    String s = GsonHelper.toJson(mDTOs);
                    AddVehicleActivity.actionActivity(VehicleManagerActivity.this,s);
                }else {
                    ParkingCarVerificationDTO dto = (ParkingCarVerificationDTO) adapterView.getItemAtPosition(position);
                    mSelectDto = dto;
                    mSelectPosition = position;
                    String s = GsonHelper.toJson(dto);
                    VehicleInfoActivity.actionActivity(VehicleManagerActivity.this, s, mIsLockable);
                }
            }
        });
        username = UserCacheSupport.get(this).getNickName();
        // The contact lookup runs only when RentalUtils.isAuth is true; otherwise username keeps
        // the cached nickname.
        if(RentalUtils.isAuth(this))
        mHandler.listArchivesContact();
        // Puts the progress view into its loading state before the first list request, which is
        // left when request 2010 completes or quits.
        mProgress.loading();
        onRefresh();
    }

    private void onRefresh() {
        mHandler.listParkingCarVerifications(mParkingLotId, mPageAnchor, null);
    }


    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }else if (itemId == R.id.menu_manage){
            updateMenuByManageStatus(true);
            return true;
        }else if (itemId == R.id.menu_complete){
            updateMenuByManageStatus(false);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Switches the two menu items so only one is visible, and passes the same flag to the adapter;
     * it dereferences both menu fields, so it relies on onCreateOptionsMenu having run.
     */
    private void updateMenuByManageStatus(boolean manageEnable) {
        if (manageEnable) {
            mMenuManage.setVisible(false);
            mMenuComplete.setVisible(true);
            mAdapter.setManageEnable(true);
        }else {
            mMenuManage.setVisible(true);
            mMenuComplete.setVisible(false);
            mAdapter.setManageEnable(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // invalidateOptionsMenu makes this method run again, so mMenuManage and mMenuComplete are
        // reassigned to the newly inflated items each time.
        getMenuInflater().inflate(R.menu.menu_vehicle_manager, menu);
        mMenuManage = menu.findItem(R.id.menu_manage);
        mMenuComplete = menu.findItem(R.id.menu_complete);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // While manage mode is on, the first back press only leaves manage mode; a second one
        // closes the screen.
        if (mAdapter.isManageEnable()) {
            mAdapter.setManageEnable(false);
            updateMenuByManageStatus(false);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {
        // Leaves manage mode before opening the add screen, then passes the current list as JSON,
        // the same way a tap on the trailing item does.
        if (mAdapter.isManageEnable()) {
            mAdapter.setManageEnable(false);
            updateMenuByManageStatus(false);
        }
        AddVehicleActivity.actionActivity(this,GsonHelper.toJson(mDTOs));


    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    public ParkHandler mHandler = new ParkHandler(this){
        @Override
        public void call(Request requestBase) {
                // Every request the handler builds runs through the activity's executeRequest.
                VehicleManagerActivity.this.executeRequest(requestBase);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            // Any request error is shown in the progress view with its error code, and true is
            // returned for every error.
            mProgress.networkblocked(error);
            return true;
        }

        @Override
        public void progressHide() {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }


        @Override
        public void onStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
            switch (state) {

                case RUNNING:
                    requestBase.getId();
                    break;

                // If the vehicle list request quits while the list view has no rows, the
                // no-network state is shown instead of a blank list.
                case QUIT:
                    // list vehicles
                    if (requestBase.getId() == 2010){
                        if (mList.getCount() == 0){
                            mProgress.networkNo();
                        }
                    }
                    break;

                case DONE:
                    // request car verification
                    if (requestBase.getId() == 2011){
                        mProgress.loadingSuccess();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request,response);
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase restResponse) {
        int id = request.getId();
        switch (id) {
            case 2010: // list vehicles


                // The cast assumes id 2010 always comes with a
                // ListParkingCarVerificationsRestResponse; the same pairing of id and response
                // type holds for 2011 and 20036.
                ListParkingCarVerificationsResponse response = ((ListParkingCarVerificationsRestResponse) restResponse).getResponse();
                if (response != null && CollectionUtils.isNotEmpty(response.getRequests())) {
                    List<ParkingCarVerificationDTO> responses = response.getRequests();
                    // A non-empty result replaces the whole list instead of adding to it.
                    mDTOs.clear();
                    mDTOs.addAll(responses);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getCount() == 0){
                        mProgress.loadingSuccessButEmpty(-1, "你还没有添加车辆,请添加", "添加车辆");
                    }else{
                    mProgress.loadingSuccess();
                    }

                    mMenuEnable = true;
                    invalidateOptionsMenu();
                } else {
                    mMenuEnable = false;
                    invalidateOptionsMenu();
                    mProgress.loadingSuccessButEmpty(-1, "你还没有添加车辆,请添加", "添加车辆");
                }
                break;
            case 2037: // update car info
                onRefresh();
                break;
            case 2011: // request car verification
                ParkingCarVerificationDTO response1 = ((RequestCarVerificationRestResponse) restResponse).getResponse();
                // The new vehicle goes to the head of the list at once, and the onRefresh call
                // below then reloads the list from the server.
                mDTOs.add(0,response1);
                mAdapter.notifyDataSetChanged();
                mMenuEnable = true;
                invalidateOptionsMenu();
                EventBus.getDefault().post(new RefreshVehicleEvent(true));
                onRefresh();
                break;
            case 2013: // delete car verification
                ParkingCarVerificationDTO parkingCarVerificationDTO =
                        ((DeleteCarVerificationRequest) request).getParkingCarVerificationDTO();
                // Removes the DTO carried by the delete request; List.remove matches with equals,
                // so it must match an element of mDTOs.
                mDTOs.remove(parkingCarVerificationDTO);
                mAdapter.notifyDataSetChanged();
                // The event tells listeners whether any vehicle is left: false when the list is
                // now empty, true otherwise.
                if(CollectionUtils.isEmpty(mDTOs)) {
                    mProgress.loadingSuccessButEmpty(-1, "你还没有添加车辆,请添加", "添加车辆");
                    EventBus.getDefault().post(new RefreshVehicleEvent(false));
                }else{
                    EventBus.getDefault().post(new RefreshVehicleEvent(true));
                }
                break;
            case 20036: // list archives contacts
                ListArchivesContactsResponse response2 = ((ListArchivesContactsRestResponse) restResponse).getResponse();
                if(response2 != null && CollectionUtils.isNotEmpty(response2.getContacts())) {
                    List<ArchivesContactDTO> contacts = response2.getContacts();
                    // Only the first contact is read, and its name replaces username only when it
                    // is not empty; username is later sent with each new verification request.
                    if(!Utils.isNullString(contacts.get(0).getContactName())) {
                        username = contacts.get(0).getContactName();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; results for other codes go straight to the superclass.
        if(1 == requestCode){
            switch (resultCode){
                case RESULT_OK:
                    String plateNumber = data.getStringExtra("plateNumber");
                    String carBrand = data.getStringExtra("carBrand");
                    String carSeriesName = data.getStringExtra("carSeriesName");
                    long carSeriesId = data.getLongExtra("carSeriesId", 0L);
                    // A missing or empty plate number sends nothing; otherwise the vehicle is
                    // requested as UN_AUTHORIZED, and carSeriesId falls back to 0 when the extra
                    // is absent.
                    if(!Utils.isNullString(plateNumber)) {
                        mHandler.requestCarVerification(mParkingLotId, plateNumber, username, null, ParkingCarVerificationType.UN_AUTHORIZED.getCode(),carBrand,carSeriesName,carSeriesId);
                        mProgress.loading();
                    }
                    break;
                // Result 112 deletes the vehicle chosen by the last tap, and the list shrinks when
                // request 2013 completes.
                case 112:
                    mHandler.deleteCarVerification(mSelectDto);
                    break;
                case 113:
                    data.getStringExtra("plateNumber");
                    String carBrand1 = data.getStringExtra("carBrand");
                    String carSeriesName1 = data.getStringExtra("carSeriesName");
                    long carSeriesId1 = data.getLongExtra("carSeriesId", 0);
                    byte defaultcar = data.getByteExtra("defaultcar", (byte) 0);
                    // Result 113 changes the stored DTO at mSelectPosition locally first, then
                    // sends the update; completion of request 2037 reloads the whole list through
                    // onRefresh.
                    mDTOs.get(mSelectPosition).setCarBrand(carBrand1);
                    mDTOs.get(mSelectPosition).setCarSerieName(carSeriesName1);
                    mDTOs.get(mSelectPosition).setCarSerieId(carSeriesId1);
                    mDTOs.get(mSelectPosition).setDefaultCarFlag(defaultcar);
                    // The server update uses mSelectDto's id, while the local change above uses
                    // mSelectPosition, so both must still refer to the same vehicle.
                    mHandler.updateCarInfo(mSelectDto.getId(),defaultcar,carSeriesId1,carBrand1,carSeriesName1);
                    mProgress.loading();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRemoveAll() {
        mMenuEnable = false;
        invalidateOptionsMenu();
        mProgress.loadingSuccessButEmpty(-1, "你还没有添加车辆,请添加", "添加车辆");
    }

    /**
     * Runs on the main thread and reloads the list only when vehicles are already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttestationStatus(AttestationStatusEvent event) {
        if (!CollectionUtils.isEmpty(mDTOs)){
            onRefresh();
        }
    }

}
