/*
 * Lets the user pick a Bluetooth printer, connect to it and then print the pending order through
 * PrinterController. scan checks for Bluetooth support and location permission, seeds the list
 * with bonded devices whose name contains "DP", then starts discovery. The broadcast receiver adds
 * found devices, and a 3 second timer, started whenever discovery starts, cancels it. Tapping an
 * item prints at once if WorkService.workThread is already connected and the recorded address is
 * absent or matches; otherwise it connects, and MHandler gets the outcome, storing the address,
 * printing and closing on success. The handler and receiver are registered in initData and
 * released in onDestroy.
 */
package com.taltevo.android.vendor.modual.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.printer.adapter.PrinterAdapter;
import com.taltevo.android.vendor.modual.printer.common.PrinterConstvar;
import com.taltevo.android.vendor.modual.printer.common.WorkService;
import com.taltevo.android.vendor.modual.printer.model.Printer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

public class ChoosePrinterActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

    public final String TAG = ChoosePrinterActivity.class.getSimpleName();
    /**
     * Points at the live screen between onCreate and onDestroy, and is null otherwise.
     */
    public static ChoosePrinterActivity instance = null;
    public ListView mListView;
    public RelativeLayout mLayoutRefresh;
    public LinearLayout mLayoutEmpty;
    public PrinterAdapter mPrinterAdapter;

    /**
     * MAC address of the tapped device. It is set before connecting so MHandler can record it as
     * the connected address on success.
     */
    public String  mChooseDevice;
    /**
     * Backs the adapter. It is cleared at the start of each scan, then refilled with bonded
     * printers and discovered devices.
     */
    public ArrayList<Printer> mData;
    /**
     * Bonded printers found so far. It is created once and only appended to, with duplicates
     * skipped through Printer.equals, so entries survive across scans.
     */
    public ArrayList<Printer> mPairedData;
    public static Handler mHandler;
    /**
     * Created lazily on the first discovery start and reused afterwards.
     */
    public CountDownTimer mScanTimer;

    /**
     * onActivityResult rescans when a request with this code comes back with RESULT_OK.
     */
    public final int REQUEST_ENABLE_BT = 1;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, ChoosePrinterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_printer);
        instance = this;
        setTitle("选择打印机");
        initView();
        initData();

        // scan runs after initData so the receiver is registered before any discovery broadcast
        // arrives.
        scan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        // Removing the handler stops WorkService from posting connection messages to this
        // destroyed screen.
        WorkService.delHandler(mHandler);
        mHandler = null;
        // The receiver is assigned at its declaration and registered in initData, so this
        // unregisters the same instance.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listView);
        mLayoutRefresh = (RelativeLayout) findViewById(R.id.layout_refresh);
        mLayoutEmpty = (LinearLayout) findViewById(R.id.layout_result);
        mData = new ArrayList<>();
        mPrinterAdapter = new PrinterAdapter(ChoosePrinterActivity.this, mData);
        mListView.setAdapter(mPrinterAdapter);
        mLayoutRefresh.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                // The checks tell the user apart whether there is no Bluetooth hardware or it is
                // just turned off, and rescan only when it is on.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                if (bluetoothAdapter == null) {
                    ToastManager.showToastShort(ChoosePrinterActivity.this, "不支持蓝牙功能");
                    return;
                }
                if (!bluetoothAdapter.isEnabled()) {
                    ToastManager.showToastShort(ChoosePrinterActivity.this, "您没有打开蓝牙");
                } else {
                    scan();
                }
            }
        });

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    ToastManager.showToastShort(ChoosePrinterActivity.this, "您没有打开蓝牙");
                    return;
                }

                // Without a worker thread the tap is ignored, before any progress indicator is
                // shown.
                if (WorkService.workThread == null) {
                    return;
                }
                showProgress("正在连接...");
                mChooseDevice = mData.get(position).getMacAddress();
                // Reconnects only when already connected and a recorded address exists that
                // differs from the chosen one, ignoring case. When connected with no recorded
                // address or the same one, it prints over the existing link.
                if (WorkService.workThread.isConnected()) {
                    if (PrinterConstvar.connectedBtAddress != null && ((PrinterConstvar.connectedBtAddress != null &&
                            !PrinterConstvar.connectedBtAddress.equalsIgnoreCase(mChooseDevice)))) {
                        WorkService.workThread.disconnectBt();
                        connectDevice(mData.get(position).getName(), mData.get(position).getMacAddress());
                    }else{
                        ToastManager.showToastShort(ChoosePrinterActivity.this, "已连接设备" + mData.get(position).getName() + ",直接打印");
                        hideProgress();
                        PrinterController.getInstance().printOrder();
                    }
                } else {
                    connectDevice(mData.get(position).getName(), mData.get(position).getMacAddress());
                }
            }
        });
    }

    private void initData(){
        // Registering with WorkService is how connection-state messages from the worker thread
        // reach this screen.
        mHandler = new MHandler(this);
        WorkService.addHandler(mHandler);

        // The three actions cover each found device plus discovery start and end, which drive the
        // progress indicator, timer and empty state.
        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //注册扫描广播
        registerReceiver(broadcastReceiver, intentFilter);
    }

    public class MHandler extends Handler {
        public WeakReference<ChoosePrinterActivity> mActivity;

        public MHandler(ChoosePrinterActivity activity) {
            mActivity = new WeakReference<ChoosePrinterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChoosePrinterActivity theActivity = mActivity.get();
            // Only one message code is handled, and all others are ignored.
            switch (msg.what) {
                // 连接状态变化
                case 100005 :
                    int stateValue = msg.arg1;
                    String stateMsg = stateValue + "...";
                    // 1：已连接
                    if (1 == stateValue) {
                        ToastManager.showToastShort(ChoosePrinterActivity.this, "连接成功！");
                        // Recording the address lets a later tap on the same device print directly
                        // without reconnecting.
                        PrinterConstvar.connectedBtAddress = mChooseDevice;
                        PrinterController.getInstance().printOrder();
                        hideProgress();
                        // On success the screen closes right after printing starts.
                        finish();
                    } else {
                        // Any state other than 1 hides the progress indicator and shows the raw
                        // state value in the toast.
                        hideProgress();
                        ToastManager.showToastShort(ChoosePrinterActivity.this, "连接失败.." + stateValue);
                    }
                    break;

            }
        }
    }

    private void connectDevice(String name, String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        showProgress("连接打印机" + (name == null ? "" : name));
        // The connection is asynchronous, and its result comes back as a message to MHandler.
        WorkService.workThread.connectBt(address);
    }

    public IntentFilter intentFilter = null;

    /**
     * 蓝牙扫描广播
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_FOUND carries the device extra. For the discovery start and finish
            // actions this is null and unused.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                if (device == null) {
                    return;
                }
                String btDeviceInfo = device.getAddress();
                String btDeviceName = device.getName();
                String btName = btDeviceName + "...." + btDeviceInfo;
                Printer printer = new Printer();
                // Discovered devices are not filtered by name, unlike bonded ones, and unnamed
                // ones are labelled "Null".
                printer.setName(btDeviceName == null ? "Null" : btDeviceName);
                printer.setMacAddress(btDeviceInfo);
                // Duplicate checks use Printer.equals, so a bonded printer already seeded into
                // mData is not added twice if it compares equal.
                if (!mData.contains(printer)) {
                    mData.add(printer);
                }
                // Bonded printers seen again in this scan are flagged with setInNew, matched by
                // MAC address ignoring case. loadPairedDevice creates mPairedData before scan
                // starts discovery.
                if (mPairedData.contains(printer)) {
                    for (Printer paired : mPairedData) {
                        if (paired.getMacAddress().equalsIgnoreCase(printer.getMacAddress())) {
                            paired.setInNew(true);
                        }
                    }
                }

                mPrinterAdapter.notifyDataSetChanged();

            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                showProgress("正在扫描...");
                mLayoutEmpty.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                // Each discovery start restarts the 3 second countdown that ends the scan.
                scanCountDown();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                hideProgress();
                // The empty state appears only when neither bonded nor discovered devices are
                // listed.
                if (mPrinterAdapter.getCount() > 0) {
                    mLayoutEmpty.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rescans once the user returns with Bluetooth enabled.
        if (REQUEST_ENABLE_BT == requestCode && RESULT_OK == resultCode) {
            scan();
        }
    }

    private void loadPairedDevice() {
        if (mPairedData == null) {
            mPairedData = new ArrayList<>();
        }
        // getDefaultAdapter() returns null on devices without Bluetooth; scan() checks for it
        // before this is reached.
        Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                String btDeviceInfo = device.getAddress();
                String btDeviceName = device.getName();
                String btName = btDeviceName + "...." + btDeviceInfo;
                // Only bonded devices whose name contains "DP" are kept, and unnamed ones are
                // skipped.
                if (btDeviceName != null && btDeviceName.contains("DP")) {
                    Printer printer = new Printer();
                    printer.setName(btDeviceName);
                    printer.setMacAddress(btDeviceInfo);
                    if (!mPairedData.contains(printer)) {
                        mPairedData.add(printer);
                    }
                }
            }
            // Appends every remembered bonded printer, including ones kept from earlier scans.
            // Callers clear mData first so these are not doubled.
            mData.addAll(mPairedData);
            mPrinterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Order: support check, permission check, clear the list, seed bonded printers, then restart
     * discovery.
     */
    private void scan(){
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            ToastManager.showToastShort(ChoosePrinterActivity.this, "不支持蓝牙功能");
            return;
        }
        if (!PermissionUtils.hasPermissionForLocation(this)) {
            // Returns here and resumes through onPermissionGranted or onPermissionDenied once the
            // user answers.
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_LOCATION,
                    1);
            return;
        }

        // Clearing first keeps repeated scans from duplicating list entries.
        mData.clear();
        mPrinterAdapter.notifyDataSetChanged();

        //load paired device and filter printer
        loadPairedDevice();

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Cancelling before starting restarts any discovery already in progress.
        mBluetoothAdapter.cancelDiscovery();
        mBluetoothAdapter.startDiscovery();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name,
                this, requestCode);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        mData.clear();
        mPrinterAdapter.notifyDataSetChanged();
        loadPairedDevice();
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothAdapter.cancelDiscovery();
        mBluetoothAdapter.startDiscovery();
    }

    private void scanCountDown() {
        if (mScanTimer == null) {
            // 3000 ms in total with 1000 ms ticks. onTick does nothing, and only onFinish matters.
            mScanTimer = new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Cancelling discovery causes ACTION_DISCOVERY_FINISHED, which the receiver
                    // uses to hide progress and choose between the list and the empty state.
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                }
            };
        }
        // Cancel and then start so a repeat discovery restarts the full 3 seconds.
        mScanTimer.cancel();
        mScanTimer.start();

    }
}
