/*
 * Drives an off-site punch-clock screen: it shows the current location on a non-interactive map,
 * lets the user add a remark and a camera photo, then submits a punch and swaps to a result panel.
 * Control starts in lazyFetchData, which runs initialize to read the organization id, build the
 * views, wire the listeners and restore a saved remark. Tapping the camera button in the progress
 * view sets the loading state. It then either uploads the photo, whose callback fills postUri, or
 * goes straight to GoOutPunchClockRequest, whose REST callbacks end in punchSuccess or
 * punchFailure. The progress view's integer state, 0 to 3, is read by the status listener, the
 * half-second timer and isUnEnable to decide what may still change. Refreshed punch records and
 * photo deletions arrive over EventBus, registered in onCreate and released in onDestroy.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.statistics.OAPunchStatistics;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.base.utils.OAVibratorUtils;
import com.taltevo.android.oa.punch.activity.PunchOutPostRemarkActivity;
import com.taltevo.android.oa.punch.event.PunchAddressSelect;
import com.taltevo.android.oa.punch.rest.GoOutPunchClockRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.view.PunchOutProgressView;
import com.taltevo.android.oa.punch.view.PunchOutStatusAreaView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GoOutPunchClockCommand;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchGoOutPunchClockRestResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the photo upload callback and the punch REST callback, so one instance receives
 * the results of both steps in sequence.
 */
public class PunchOutFragment extends OABaseFragment implements UploadRestCallback, RestCallback {

    public LinearLayout mllPunchContainer;
    public LinearLayout mllPunchSucContainer;
    public View mProgressView;
    public PunchOutStatusAreaView mStatusAreaView;
    public View mAreaView;
    public TextView mTvInputReason;
    public RelativeLayout mRlUploadPicture;
    public ImageView mIvUploadPicture;
    public PunchOutProgressView mPunchProgressView;

    /**
     * Starts from the workbench's organization id when the field is initialized; parseArgument
     * replaces it only when the host activity's extras carry "organizationId".
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public String mReason;

    /**
     * Built in initData as a fixed prefix plus the organization id, so each organization keeps its
     * own draft remark; for example, organization 12 gives "punch_out_local_preference_reason12".
     */
    public String localPreferenceKey;

    public TextView mTvAddressName;
    public TextView mTvRemark;
    public TextView mTvTime;
    public RoundedNetworkImageView mRivPicture;
    public TextView mTvNotPicture;


    public TextureMapView mMapView;
    public BaiduMap mBaiduMap;
    /**
     * The same zoom level is used for the initial map state and each time updateMap recenters on a
     * new location.
     */
    public float zoomType = 16f;
    /**
     * Loaded once when the field is initialized and reused for every marker that updateMap adds.
     */
    public BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
            .fromResource(R.drawable.punchclock_outside_map_pin_icon);

    public PunchAddressSelect mPoi;
    /**
     * The last resolved address text, which gogoOutPunchClockRequest sends as location info; it
     * stays null until updateMap first runs.
     */
    public String mCurrentAddress;
    /**
     * Both coordinates hold the default 0.0 until updateMap sets them; goOutPunchClockRequest
     * reads them as they are.
     */
    public double mCurrentLatitude;
    public double mCurrentLongitude;
    /**
     * The last location taken from the status area; onActivityResult reuses it so that a picked
     * POI name is applied to the same coordinates.
     */
    public BDLocation locationMsg;

    /**
     * Recomputed on every status change; it is false while the progress state is 1 or 2, and
     * updateMap returns early in that case.
     */
    public boolean needUpdateMsg;

    /**
     * Filled from the upload response just before the punch request is built; it is null when no
     * upload has completed.
     */
    public String postUri;

    /**
     * Path of the camera output file. openCamera creates the path before the camera runs, so after
     * a cancelled capture the path may name a file that does not exist; this is why other code
     * checks that the file exists and not only that the path is non-empty.
     */
    public String picPath;
    public boolean avatarNeedCompress = true;
    /**
     * Request code for the camera result, kept apart from 10006 and 10007, which onActivityResult
     * also handles.
     */
    public int REQUEST_CODE_PORTRAIT = 0;

    /**
     * Record of the last successful punch, or the refreshed copy delivered over EventBus; the
     * success panel and its picture viewer read from it.
     */
    public GoOutPunchLogDTO dto;

    /**
     * Id of the record shown in the success panel, used to match incoming GoOutPunchLogDTO events;
     * it is 0 until the success UI first fills in.
     */
    public long mId;

    /**
     * Handles clicks on the success panel's picture only, and opens the image viewer on the
     * record's image URL.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.riv_punch_out_detail_picture:
                    ArrayList<Image> images = new ArrayList<>();
                    images.add(new Image(dto.getImgUrl()));
                    ImageViewerActivity.activeActivity(v.getContext(), images, 0, 0);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus refuses to register the same subscriber twice, so this check stops a repeated
        // register call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout here; looking up views and building content waits until
        // lazyFetchData calls initView through the base class's findViewById.
        View view = inflater.inflate(R.layout.fragment_punch_out, null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The status area and map views have their own lifecycles, which are forwarded here. The
        // null checks cover the case where lazyFetchData never ran and these views were never
        // built.
        if (mStatusAreaView != null) {
            mStatusAreaView.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void lazyFetchData() {
        initialize();
    }

    private void initialize() {
        // The order matters. parseArgument runs first because initView builds
        // PunchOutStatusAreaView with the organization id, and initView must run before
        // initListener and initData because both use the views it creates.
        parseArgument();
        initView();
        initListener();
        initData();
        OAPunchStatistics.track(getContext(), OAPunchStatistics.A0007_0006, mOrganizationId);
    }

    private void parseArgument() {
        // Reads the host activity's intent extras, not the fragment's arguments; without extras
        // the field keeps its default.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void initView() {
        mllPunchContainer = (LinearLayout) findViewById(R.id.ll_punch_container);
        mllPunchSucContainer = (LinearLayout) findViewById(R.id.ll_punch_success_container);

        //打卡成功UI
        mTvAddressName = (TextView) findViewById(R.id.tv_punch_out_detail_address_name);
        mTvTime = (TextView) findViewById(R.id.tv_punch_out_detail_time);
        mRivPicture = (RoundedNetworkImageView) findViewById(R.id.riv_punch_out_detail_picture);
        mTvNotPicture = (TextView) findViewById(R.id.tv_not_picture);
        mTvRemark = (TextView) findViewById(R.id.tv_punch_out_detail_remark);

        // The status area, the input block and the progress view are added to the punch container
        // in that order.
        mStatusAreaView = new PunchOutStatusAreaView(getActivity(), null, mOrganizationId);
        mAreaView = mStatusAreaView.getView();
        mllPunchContainer.addView(mAreaView);

        // Inflates against the container so its layout params apply, but with attachToRoot false;
        // the explicit addView below does the attaching.
        View inputContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_punch_out_input_content, mllPunchContainer, false);
        mTvInputReason = (TextView) inputContentView.findViewById(R.id.tv_input_reason);
        mRlUploadPicture = (RelativeLayout) inputContentView.findViewById(R.id.rl_upload_picture);
        mIvUploadPicture = (ImageView) inputContentView.findViewById(R.id.iv_upload_picture);
        mllPunchContainer.addView(inputContentView);
        // On first setup picPath is still null, so this shows the default camera-button drawable.
        updateUploadPicView();

        // The progress view is built against the container's parent, but its view is placed inside
        // the container. Its starting state is set to 3.
        mPunchProgressView = new PunchOutProgressView((ViewGroup) mllPunchContainer.getParent());
        mProgressView = mPunchProgressView.getView();
        mllPunchContainer.addView(mProgressView);
        mPunchProgressView.update(3);

        //百度地图
        mMapView = (TextureMapView) findViewById(R.id.my_map_view);
        mBaiduMap = mMapView.getMap();
        //改变地图状态
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoomType);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);

        // Starts the self-reposting 500 ms tick that drives the clock display.
        showTimeTimer();
    }

    private void initListener() {
        mStatusAreaView.setOnStatusChangeListener(new PunchOutStatusAreaView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(byte status) {
                // Used only to decide whether to vibrate on status 3, so that nothing vibrates
                // while the fragment is finishing, paused or hidden.
                boolean isVisibility = !isFinishing() && isResumed() && !isHidden();
                int nowState = mPunchProgressView.getState();
                // no location updates while a punch is loading or has succeeded
                needUpdateMsg = !(nowState == 1 || nowState == 2);
                // Status 4 carries a location. The first POI's name becomes the address; with no
                // POI it stays empty, and updateMap then falls back to the location's own address
                // string or the coordinates.
                if (status == 4 && (needUpdateMsg)) {
                    locationMsg = mStatusAreaView.getLocationMsg();
                    if (locationMsg == null)
                        return;
                    BDLocation bdLocation = locationMsg;
                    String mCurrentAddress = "";
                    List<Poi> poiList = bdLocation.getPoiList();
                    Poi poi = null;
                    if (poiList != null && !poiList.isEmpty())
                        poi = poiList.get(0);
                    if (poi == null)
                        mCurrentAddress = "";
                    else
                        mCurrentAddress = poi.getName();
                    updateMap(locationMsg, mCurrentAddress);
                } else if (status == 3) {
                    if (isVisibility)
                        vibrator();
                    // The reset to state 3 is skipped while a punch is loading or done, so a
                    // status change cannot undo a punch in flight.
                    if (needUpdateMsg)
                        mPunchProgressView.update(3);
                }
            }
        });

        mPunchProgressView.setOnCameraClickListener(new PunchOutProgressView.OnCameraClickListener() {
            @Override
            public void onClick() {
                // The loading state is set before branching, so isUnEnable blocks remark and photo
                // edits and location updates freeze during both the upload and the request.
                punchLoading();
                // A missing path or a missing file, such as after a cancelled capture, sends the
                // punch with no upload. The statistics flag 0L or 1L records whether a photo went
                // with it.
                if (TextUtils.isEmpty(picPath) || !new File(picPath).exists()) {
                    OAPunchStatistics.trackOutPunch(getContext(), OAPunchStatistics.A0007_0007, mOrganizationId, null, 0L);
                    goOutPunchClockRequest();
                } else {
                    OAPunchStatistics.trackOutPunch(getContext(), OAPunchStatistics.A0007_0007, mOrganizationId, null, 1L);
                    // The upload result arrives in onUploadComplete or onUploadFailed; the former
                    // sets postUri and then sends the punch, with compression controlled by
                    // avatarNeedCompress.
                    UploadRequest uploadRequest = new UploadRequest(getContext(), picPath, PunchOutFragment.this);
                    uploadRequest.setNeedCompress(avatarNeedCompress);
                    uploadRequest.call();
                }
            }
        });

        mStatusAreaView.setOnAddressClickListener(new PunchOutStatusAreaView.OnAddressClickListener() {
            @Override
            public void onClick() {
            }
        });

        // Opens the remark screen with the current trimmed text under request 10007;
        // onActivityResult applies the reply. The tap is ignored while the state is 1 or 2.
        mTvInputReason.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (isUnEnable())
                    return;
                String trim = mTvInputReason.getText().toString().trim();
                OAPunchStatistics.trackOutPunch(getContext(), OAPunchStatistics.A0007_0008, mOrganizationId, TextUtils.isEmpty(trim) ? 0L : 1L, null);
                PunchOutPostRemarkActivity.actionActivityForResult(PunchOutFragment.this, trim, 10007);
            }
        });

        // With no photo file, this opens the camera, first asking for permission with request code
        // 4, which onRequestPermissionsResult retries. With a photo, it opens the viewer, where
        // removing the image comes back as a DeleteImageEvent.
        mRlUploadPicture.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (isUnEnable())
                    return;
                if (TextUtils.isEmpty(picPath) || !new File(picPath).exists()) {
                    if (!PermissionUtils.hasPermissionForCamera(getContext())) {
                        requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
                        return;
                    }
                    openCamera();
                } else {
                    ArrayList<Image> images = new ArrayList<>();
                    images.add(new Image(picPath));
                    ImageViewerActivity.activeActivity(getContext(), images, 0, 2);
                }
            }
        });

        mRivPicture.setOnClickListener(mildClickListener);
    }

    /**
     * True exactly when the progress state is 1 or 2, the states in which the remark and photo may
     * not be edited.
     */
    private boolean isUnEnable() {
        return mPunchProgressView.getState() == 1 || mPunchProgressView.getState() == 2;
    }

    private void initData() {
        localPreferenceKey = "punch_out_local_preference_reason" + mOrganizationId;
        // Restores the draft remark saved under this organization's key; when one exists, the
        // progress view moves to state 0.
        mReason = LocalPreferences.getString(getContext(), localPreferenceKey, "");
        if (!TextUtils.isEmpty(mReason)) {
            mTvInputReason.setText(mReason);
            mPunchProgressView.update(0);
        }
    }

    /**
     * Returns with nothing changed when there is no location or updates are frozen. The address is
     * chosen in order: the given name, then the location's address string, then a fixed template
     * filled with both coordinates formatted by FormatUtils.getFormatNum1.
     */
    private void updateMap(BDLocation locationMsg, String address) {
        if (locationMsg == null || !needUpdateMsg)
            return;
        mCurrentLatitude = locationMsg.getLatitude();
        mCurrentLongitude = locationMsg.getLongitude();
        String mCurrentAddress;
        if (address == null || TextUtils.isEmpty(address)) {
            if (!TextUtils.isEmpty(locationMsg.getAddrStr())) {
                mCurrentAddress = locationMsg.getAddrStr();
            } else {
                mCurrentAddress = String.format("（纬度：%1$s，经度：%2$s）", FormatUtils.getFormatNum1(mCurrentLatitude), FormatUtils.getFormatNum1(mCurrentLongitude));
            }
        } else {
            mCurrentAddress = address;
        }
        // The local variable shadows the field, so the chosen text is copied back here for
        // goOutPunchClockRequest and updateAddressName.
        this.mCurrentAddress = mCurrentAddress;
        LatLng cenpt = new LatLng(mCurrentLatitude, mCurrentLongitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(cenpt).zoom(zoomType);
        // The camera animates to the new center. Clearing the overlays before adding the marker
        // leaves exactly one pin on the map.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.clear();
        MarkerOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(mCurrentMarker);
        mBaiduMap.addOverlay(option);
        updateAddressName();
    }

    private void updateAddressName() {
        // Turns null into an empty string before the status area shows it.
        mCurrentAddress = TextUtils.isEmpty(mCurrentAddress) ? "" : mCurrentAddress;
        mStatusAreaView.setAddress(mCurrentAddress);
    }

    private void punchLoading() {
        mPunchProgressView.update(1);
    }

    /**
     * Vibrates on every completed response. Only a PunchGoOutPunchClockRestResponse whose record
     * has a positive id moves the view to state 2; any other response returns without touching the
     * progress state.
     */
    private void punchSuccess(RestResponseBase response) {
        vibrator();
        if (response instanceof PunchGoOutPunchClockRestResponse) {
            dto = ((PunchGoOutPunchClockRestResponse) response).getResponse();
            if (dto == null || dto.getId() == null || dto.getId() <= 0)
                return;
            mPunchProgressView.update(2);
            // The swap from the punch container to the success panel happens 500 ms after state 2
            // is set.
            mllPunchSucContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mllPunchContainer.setVisibility(View.GONE);
                    mllPunchSucContainer.setVisibility(View.VISIBLE);
                    updatePunchSucUI();
                }
            }, 500);
        }
    }

    /**
     * Returning to state 0 lifts the isUnEnable block and lets location updates resume on the next
     * status change.
     */
    private void punchFailure() {
        vibrator();
        mPunchProgressView.update(0);
    }

    /**
     * Reposts itself every 500 ms. In state 0 it flips the seconds indicator on each tick, so it
     * blinks with a one-second period, and refreshes the time only on ticks where it is visible.
     * States 1 and 2 hold the indicator on without refreshing, which freezes the shown time. State
     * 3 refreshes on every tick.
     */
    public Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            int nowState = mPunchProgressView.getState();
            switch (nowState) {
                case 0:
                    // toggle the seconds indicator
                    mPunchProgressView.updateSecond(!mPunchProgressView.isVisibale());
                    if (mPunchProgressView.isVisibale()) {
                        updateTimeData();
                    }
                    break;
                case 1:
                case 2:
                    mPunchProgressView.updateSecond(true);
                    break;
                case 3:
                    mPunchProgressView.updateSecond(true);
                    updateTimeData();
                    break;
            }
            mllPunchContainer.postDelayed(mTimeRunnable, 500);
        }
    };

    private void updateTimeData() {
        // Reads the clock once, so the hour and minute strings come from the same instant.
        long mCurTimestamp = System.currentTimeMillis();
        String mTimestampStr1 = PunchDateUtils.getHourStrByTime(mCurTimestamp);
        String mTimestampStr2 = PunchDateUtils.getMinuteStrByTime(mCurTimestamp);
        mPunchProgressView.setTime(mTimestampStr1, mTimestampStr2);
    }

    private void showTimeTimer() {
        mllPunchContainer.post(mTimeRunnable);
    }

    private void updateUploadPicView() {
        if (TextUtils.isEmpty(picPath)) {
            mIvUploadPicture.setImageResource(R.drawable.selector_punchclock_outside_photo_btn);
        } else {
            // Loads the local photo with 2 dp rounded corners at an override size of 300×300; if
            // the load fails, the default camera-button drawable is shown.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 2.0f)))
                    .override(300, 300);
            Glide.with(this).load(picPath).apply(options)
                    .error(R.drawable.selector_punchclock_outside_photo_btn)
                    .into(mIvUploadPicture);
        }
    }

    private void updatePunchSucUI() {
        if (dto == null)
            return;
        // Null fields fall back as follows: id to 0, text to an empty string, date to the current
        // time and time of day to 0.
        mId = dto.getId() == null ? 0 : dto.getId();
        String address = dto.getLocationInfo() == null ? "" : dto.getLocationInfo();
        String remark = dto.getDescription() == null ? "" : dto.getDescription();
        long dateTime = dto.getPunchDate() == null ? System.currentTimeMillis() : dto.getPunchDate();
        long timeLong = dto.getPunchTime() == null ? 0 : dto.getPunchTime();
        String pictureUrl = dto.getImgUrl() == null ? "" : dto.getImgUrl();
        // Joins the date part of punchDate and the hour-and-minute part of punchTime with a space.
        String time = DateUtils.changeDateStringCN(dateTime) + " " + DateUtils.getHourAndMinTime(timeLong);

        mTvAddressName.setText(address);
        mTvRemark.setText(remark);
        mTvTime.setText(time);
        // The picture and the "no picture" label are shown in turn, never both; the remark line is
        // hidden when empty.
        if (TextUtils.isEmpty(pictureUrl)) {
            mTvNotPicture.setVisibility(View.VISIBLE);
            mRivPicture.setVisibility(View.GONE);
        } else {
            mTvNotPicture.setVisibility(View.GONE);
            mRivPicture.setVisibility(View.VISIBLE);
            RequestManager.applyPortrait(mRivPicture, pictureUrl);
        }
        if (TextUtils.isEmpty(remark)) {
            mTvRemark.setVisibility(View.GONE);
        } else {
            mTvRemark.setVisibility(View.VISIBLE);
        }
        // Clears both the remark field and the stored draft, so the next punch for this
        // organization starts with no remark.
        mTvInputReason.setText("");
        LocalPreferences.saveString(getContext(), localPreferenceKey, "");
    }

    /**
     * Acts only when the event's image list is null or empty, meaning the single photo was
     * removed; clearing picPath makes the next tap open the camera again.
     */
    @Subscribe
    public void getDeleteImageEvent(DeleteImageEvent event) {
        ArrayList<Image> images = event.getImages();
        if (images == null || images.isEmpty()) {
            picPath = null;
            updateUploadPicView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoOutPunchLogDTO(GoOutPunchLogDTO dto) {
        // Delivered on the main thread. A null id counts as 0, and the record replaces the shown
        // one only when its id equals mId.
        long id = dto.getId() == null ? 0 : dto.getId();
        if (mId == id) {
            this.dto = dto;
            updatePunchSucUI();
        }
    }

    private void goOutPunchClockRequest() {
        // Packs the current screen state into the command: device id, organization, coordinates,
        // resolved address, uploaded image URI and remark. The reply goes to onRestComplete or
        // onRestError.
        GoOutPunchClockCommand cmd = new GoOutPunchClockCommand();
        cmd.setIdentification(LocalPreferences.getDeviceID(getActivity()));
        cmd.setOrganizationId(mOrganizationId);
        cmd.setLatitude(mCurrentLatitude);
        cmd.setLongitude(mCurrentLongitude);
        cmd.setLocationInfo(mCurrentAddress);
        cmd.setImgUri(postUri);
        cmd.setDescription(mReason);

        GoOutPunchClockRequest request = new GoOutPunchClockRequest(getContext(), cmd);
        request.setRestCallback(PunchOutFragment.this);
        executeRequest(request.call());
    }

    private void openCamera() {
        // Checks the permission again, because this is also reached from
        // onRequestPermissionsResult.
        if (!PermissionUtils.hasPermissionForCamera(getContext())) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
        } else {
            // The target path is created and stored before the camera starts, and passed as
            // EXTRA_OUTPUT through FileProviderUtil. The capture is therefore written to that
            // file, and onActivityResult checks the file rather than the returned intent.
            picPath = FileManager.createImagePath(getContext());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(getContext(), picPath));
            startActivityForResult(intent, REQUEST_CODE_PORTRAIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not RESULT_OK is dropped for every request code, including the codes
        // that would reach super.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PORTRAIT) {
            // The file check confirms that the camera actually wrote the picture before the
            // thumbnail is shown.
            if (picPath != null && new File(picPath).exists()) {
                updateUploadPicView();
            }
        } else if (requestCode == 10006) {
            // The address result is JSON under "punch_out_address_select", parsed into
            // PunchAddressSelect. Its POI name is applied to the last stored location, and
            // updateMap still does nothing if that location is null or updates are frozen.
            if (data != null && data.getExtras() != null) {
                String json = data.getExtras().getString("punch_out_address_select");
                if (!TextUtils.isEmpty(json)) {
                    PunchAddressSelect fromJson = GsonHelper.newGson().fromJson(json, PunchAddressSelect.class);
                    if (fromJson == null)
                        return;
                    mPoi = fromJson;
                    updateMap(locationMsg, mPoi.getPoiName());
                }
            }
        } else if (requestCode == 10007) {
            if (data != null && data.getExtras() != null) {
                // An empty remark result leaves the shown text, the saved draft and the progress
                // state unchanged. A non-empty one is saved under this organization's key and
                // moves the view to state 0.
                mReason = data.getExtras().getString("punch_out_input_reason");
                if (!TextUtils.isEmpty(mReason)) {
                    mTvInputReason.setText(mReason);
                    LocalPreferences.saveString(getContext(), localPreferenceKey, mReason);
                    mPunchProgressView.update(0);
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 4, a grant opens the camera and anything else shows the app's
        // permission dialog; other codes are only passed to super.
        if (requestCode == 4 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (requestCode == 4) {
            PermissionUtils.showPermissionDialog(
                    R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must get resume and pause forwarded from the host lifecycle; the null
        // checks cover a view that was never built.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The status area's start and stop follow the fragment's own onStart and onStop.
        if (mStatusAreaView != null) {
            mStatusAreaView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mStatusAreaView != null) {
            mStatusAreaView.onStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not call onPause or onResume, so the status area is
        // paused and resumed here instead.
        if (hidden) {
            if(mStatusAreaView != null) {
                mStatusAreaView.onPause();
            }
        } else {
            if(mStatusAreaView != null) {
                mStatusAreaView.onResume();
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response counts as an upload failure. Otherwise postUri must be set before
        // goOutPunchClockRequest builds the command that reads it.
        if (response == null) {
            ToastManager.showToastShort(getContext(), "图片上传失败，请重试");
            punchFailure();
        } else {
            postUri = response.getResponse().getUri();
            goOutPunchClockRequest();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String reason) {
        // Resets to state 0 before showing the toast, so editing is possible again at once.
        punchFailure();
        ToastManager.showToastShort(getContext(), "图片上传失败，请重试");
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Resets the progress view and shows the server's error message.
        punchFailure();
        ToastManager.showToastShort(getContext(), errorMessage);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every completed response goes to punchSuccess, which checks its type and record id.
        punchSuccess(response);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Only QUIT is treated as a network failure, which resets the view and shows a toast;
            // every other state is ignored.
            case QUIT:
                punchFailure();
                ToastManager.showToastShort(getContext(), "网络连接异常，请重试");
                break;
            default:
                break;
        }
    }

    public void vibrator() {
        // Shared by punch success, punch failure and visible status-3 changes, with one fixed
        // pattern.
        OAVibratorUtils.vibrator(getActivity(), new long[]{100, 400});
    }
}
