/*
 * Lets the user capture the device's current position on a map and submit it as a punch point,
 * together with a token taken from the fragment arguments. After the view is created, the fragment
 * reads the token, binds the views, wires the buttons and calls initData. initData either starts
 * MapHelper locating into MyMapView, with this fragment as the result listener, or offers the
 * system location settings when GPS is off. locateResult writes each fix into one shared
 * PunchGeoPointDTO held in mPoints, and the submit button sends that list through
 * AddPunchPointsRequest. Lifecycle callbacks pass pause, resume and destroy on to the map view and
 * helper.
 */
package com.taltevo.android.oa.punch.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.MapView;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.oa.punch.rest.AddPunchPointsRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.PunchComfirnDialog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.AddPunchPointsCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;

import java.util.ArrayList;
import java.util.List;

public class UploadLocateInfoFragment extends BaseFragment implements LocateResultListener {
    public static final String TAG = UploadLocateInfoFragment.class.getSimpleName();
    public FragmentActivity mActivity;

    public MyMapView mMmvMap;
    public Button mRelocateBtn;
    public MapView mMapView;
    public Button mBtnSubmit;
    public TextView mTvHintContent;

    public Handler mHandler;
    public MapHelper mMapHelper;

    public AlertDialog mAlertDialog;

    /**
     * The single point object that each location fix overwrites; it stays null until the first
     * non-null result arrives.
     */
    public PunchGeoPointDTO mGeoPointDTO;
    /**
     * Holds at most one element, the mGeoPointDTO instance itself, so later fixes change the
     * list's content without adding to it. Submitting before any fix sends an empty list.
     */
    public List<PunchGeoPointDTO> mPoints = new ArrayList<>();

    /**
     * Stays null when there are no arguments or no "token" key, and is then sent as null in the
     * command.
     */
    public String mToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout_ params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_upload_locate_info, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("采集打卡地点");
        mActivity = getActivity();
        // The order matters: initListener needs the buttons bound by initViews, and initData uses
        // mActivity, which is set on the line above.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mToken = arguments.getString("token");
        }
    }

    private void initViews() {
        mMmvMap = (MyMapView) findViewById(R.id.mmv_map);
        // The relocate button and MapView are taken from MyMapView instead of being looked up in
        // the fragment layout.
        mRelocateBtn = mMmvMap.getRelocateBtn();
        mMapView = mMmvMap.getMapView();
        mMapView.showScaleControl(true);
        mMapView.showZoomControls(false);

        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mTvHintContent = (TextView) findViewById(R.id.tv_hint_content);
    }

    private void initListener() {
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                addPunchPoints(mPoints);
            }
        });

        mRelocateBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Relocating repeats the whole GPS check, so if GPS has been switched off the
                // settings dialog appears instead of a new locate.
                initData();
            }
        });
    }

    private void initData() {
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则提示用户去设置中开启
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Created once and then reused by every relocate tap; the null-result retry in
            // locateResult posts through it.
            if (mHandler == null) {
                mHandler = new Handler();
            }
            if (mMapHelper == null) {
                mMapHelper = new MapHelper(ModuleApplication.getContext());
            }
            startLocate();
        } else {
            // The dialog is built only once, and later calls just show the same instance again.
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(mActivity)
                        .setTitle("无法获取你的位置信息")
                        .setMessage("请打开定位服务，并允许"
                                + mActivity.getResources().getString(R.string.flavor_app_name)
                                + "使用定位服务")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // 转到手机设置界面，用户设置GPS
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                try {
                                    mActivity.startActivity(intent); // 设置完成后返回到原来的界面
                                } catch (ActivityNotFoundException e) {
                                    // If nothing handles the location settings screen, the same
                                    // intent is retried as the general settings screen. A failure
                                    // there is swallowed, and the dialog is dismissed in either
                                    // case.
                                    intent.setAction(Settings.ACTION_SETTINGS);
                                    try {
                                        mActivity.startActivity(intent);
                                    } catch (Exception e1) {
                                    }
                                }
                                mAlertDialog.dismiss();
                            }
                        }).create();
            }

            mAlertDialog.show();
        }
    }

    private void startLocate() {
        // release runs before every locateOnMap started from initData, while the null-result retry
        // calls locateOnMap without it.
        mMapHelper.release();
        mMapHelper.locateOnMap(mMmvMap, this);
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        if(locationMsg != null){
            // Example: the first fix creates the DTO and adds it, so mPoints has size 1. A second
            // fix with new coordinates only replaces the description, latitude and longitude on
            // that same object, so the size stays 1.
            if (mGeoPointDTO == null) {
                mGeoPointDTO = new PunchGeoPointDTO();
                mPoints.add(mGeoPointDTO);
            }
            mGeoPointDTO.setDescription(locationMsg.getPoiName());
            mGeoPointDTO.setLatitude(locationMsg.getLatitude());
            mGeoPointDTO.setLongitude(locationMsg.getLongitude());
        } else {
            // A null result schedules another locate after 4000 ms with no retry limit; the posted
            // runnable is removed in onDestroyView, so it does not run after the view is gone.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the qualified outer instance because this here is the Runnable.
                    mMapHelper.locateOnMap(mMmvMap,UploadLocateInfoFragment.this);
                }
            }, 4000);
        }

    }

    @Override
    public void onPause() {
        // mMapHelper stays null if GPS was off at every initData call, and both references are
        // null if the view was never set up, so each is checked.
        if (mMapView != null) {
            mMapView.onPause();
        }
        if (mMapHelper != null) {
            mMapHelper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        if (mMapHelper != null) {
            mMapHelper.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mMapHelper != null) {
            mMapHelper.release();
        }
        // Cancels the requests registered under this fragment's toString() tag when the view is
        // torn down.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The MapView is destroyed here, in onDestroy, and not in onDestroyView, while the helper
        // is stopped with onStop.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
        super.onDestroy();
    }

    /**
     * Builds the command from mToken and the given points, shows a progress indicator, and
     * executes the request. Each of the three callback paths (completion, error, and the QUIT
     * state) hides that indicator.
     */
    private void addPunchPoints(List<PunchGeoPointDTO> points) {
        AddPunchPointsCommand command = new AddPunchPointsCommand();
        command.setQrToken(mToken);
        command.setPunchGeoPoints(points);
        AddPunchPointsRequest request = new AddPunchPointsRequest(mActivity, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Closes the "上报中" progress before the success dialog opens.
                hideProgress();

                PunchComfirnDialog dialog = new PunchComfirnDialog(mActivity);
                dialog.setTitle("上报成功");
                dialog.setContent("请返回管理后台设置");
                dialog.setSubmitText("好的");
                dialog.hideClose();
                dialog.setDialogType(0);
                dialog.show();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                // Error code 10100 finishes the host activity, looked up here through
                // getActivity() and not through mActivity; every error also hides the progress.
                if(error == 10100) {
                    getActivity().finish();
                }
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only the QUIT state is handled; every other state change is ignored.
                switch (state) {
                    case QUIT:
                        hideProgress();
                        break;
                }
            }
        });
        // The progress is shown before the request executes, so a callback that arrives quickly
        // still finds it open to hide.
        showProgress("上报中");
        executeRequest(request.call());
    }
}
