/*
 * Reads the latest Wi-Fi scan results and groups them by SSID into mWifiInfos. Each group gets one
 * checkable row, in the same order as the list. On submit, checked rows are mapped back to their
 * groups by position, and all access points of those groups are sent together with the token from
 * the arguments in one request. A success shows a confirmation dialog, and a rescan rebuilds both
 * the groups and the list.
 */
package com.taltevo.android.oa.punch.fragment;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.punch.model.PunchWifiInfo;
import com.taltevo.android.oa.punch.rest.AddPunchWifisRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.PunchComfirnDialog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.AddPunchWifisCommand;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects Wi-Fi networks for punching (the admin scans a QR code that opens this with its
 * token): the networks in range, one row per SSID with all its access points; the checked ones
 * are reported.
 */
public class UploadWifiInfoFragment extends BaseFragment {
    public static final String TAG = UploadWifiInfoFragment.class.getSimpleName();

    public FragmentActivity mActivity;
    public ListView mLvWifi;
    public Button mBtnSubmit;
    public Button mBtnRescan;
    public String mToken;
    /**
     * Entry i here is row i of the list view. scanWifi keeps the two in the same order, and the
     * submit loop depends on that.
     */
    public List<PunchWifiInfo> mWifiInfos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout parameters of the root element in the layout
        // file are not applied.
        return inflater.inflate(R.layout.fragment_upload_wifi_info, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("采集打卡WiFi");
        mActivity = getActivity();
        if (getArguments() != null) {
            // Without arguments, the token stays null and is still sent in the command.
            mToken = getArguments().getString("token");
        }
        mLvWifi = (ListView) findViewById(R.id.lv_wifi);
        // Multiple-choice mode lets several SSIDs be checked at once; the submit handler reads
        // isItemChecked for each position.
        mLvWifi.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnRescan = (Button) findViewById(R.id.btn_rescan);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                List<PunchWiFiDTO> wifis = new ArrayList<>();
                // Example: with rows A, B and C where A and C are checked, the DTOs of groups 0
                // and 2 are copied. With nothing checked, an empty list is still submitted.
                for (int i = 0; i < mWifiInfos.size(); i++) {
                    if (mLvWifi.isItemChecked(i)) {
                        wifis.addAll(mWifiInfos.get(i).getPunchWifiDTO());
                    }
                }
                addPunchWifis(wifis);
            }
        });
        mBtnRescan.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                scanWifi();
            }
        });
        scanWifi();
    }

    /**
     * Groups the scan results by SSID; hidden networks (no SSID) are left out.
     */
    private void scanWifi() {
        // If the Wi-Fi service cannot be obtained, results stay null and the list is simply shown
        // empty.
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mWifiInfos.clear();
        List<String> names = new ArrayList<>();
        // getScanResults returns the results of the most recent system scan and does not start a
        // new one, so a rescan rereads what the system last found.
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                // Networks with an empty SSID cannot be grouped by name, so they are skipped.
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                PunchWifiInfo info = new PunchWifiInfo(result.SSID, new ArrayList<>());
                // A new probe with the same SSID finds an existing group through PunchWifiInfo's
                // equals; on a match, the probe is dropped and the existing group receives the
                // result. Example: scan results x, x and y give two rows, where x holds two access
                // points and y holds one.
                int index = mWifiInfos.indexOf(info);
                if (index < 0) {
                    mWifiInfos.add(info);
                    // names grows only when a new group is created, so its order always matches
                    // mWifiInfos.
                    names.add(result.SSID);
                } else {
                    info = mWifiInfos.get(index);
                }
                info.getList().add(result);
            }
        }
        // A new adapter also clears all check states, so every rescan starts with nothing checked.
        mLvWifi.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, names));
    }

    private void addPunchWifis(List<PunchWiFiDTO> wifis) {
        AddPunchWifisCommand command = new AddPunchWifisCommand();
        command.setQrToken(mToken);
        command.setWifis(wifis);
        AddPunchWifisRequest request = new AddPunchWifisRequest(mActivity, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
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
                // On error code 10100, the hosting activity is finished before the progress
                // indicator is hidden.
                if (error == 10100) {
                    getActivity().finish();
                }
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Progress is also hidden on QUIT, so it is cleared whichever of these callbacks
                // runs.
                if (state == RestRequestBase.RestState.QUIT) {
                    hideProgress();
                }
            }
        });
        // Progress is shown before the call so that the callbacks above always have something to
        // hide.
        showProgress("上报中");
        executeRequest(request.call());
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests filed under this fragment's toString() tag before the view goes
        // away.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroyView();
    }
}
