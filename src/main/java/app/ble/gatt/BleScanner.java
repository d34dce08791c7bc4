/*
 * Finds nearby devices and reports each address once per scan to a single ScanListener. On
 * Lollipop and later, startScan2 runs a low-power LE scan through a ScanCallback created once and
 * reused, and it also restarts classic discovery. Older versions use the LeScanCallback path
 * instead. Both scan paths feed notifyDevice, which checks foundAddresses for duplicates.
 * startScan2 clears that record and installs the listener, and stopScan2 stops the scan and
 * detaches the listener, so the two are called as a pair. getInstance keeps one shared instance,
 * and its adapter is set in the constructor.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * 蓝牙扫描器
 */
@SuppressWarnings("deprecation")
public class BleScanner {
    /**
     * Stays null when initAdapter finds no LE feature, because that branch returns before
     * assigning it.
     */
    public volatile BluetoothAdapter adapter;
    public Context context;
    public static BleScanner _self;
    public ScanCallback scanCallback;
    public ScanListener scanListener;
    /**
     * Addresses seen since the last clearFound, each prefixed with "_". After devices A and B it
     * reads "_A_B".
     */
    public StringBuffer foundAddresses = new StringBuffer();

    /**
     * Used only below Lollipop. Both start and stop must pass this same object.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    notifyDevice(device, rssi, scanRecord);
                }
            };

    public BleScanner(Context context) {
        this.context = context;
        initAdapter(context);
    }

    public interface ScanListener {
        void onLeScan(BluetoothDevice device, int rssi, byte[] caBytes);
    }

    /**
     * Double-checked creation: only the first caller's context is kept, and later contexts are
     * ignored.
     */
    public static BleScanner getInstance(Context context) {
        if (_self == null) {
            synchronized (BleScanner.class) {
                if (_self == null) {
                    _self = new BleScanner(context);
                }
            }
        }
        return _self;
    }

    /**
     * Reads this.context, not the argument. Returns 1 without touching the adapter when the LE
     * feature is absent, and 2 after fetching the adapter.
     */
    public int initAdapter(Context context) {
        if (!this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return 1;
        }
        final BluetoothManager bluetoothManager =
                (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluetoothManager.getAdapter();
        return 2;
    }

    public void startScan2(ScanListener listener) {
        // The record is reset and the listener installed before the enabled check, so a disabled
        // adapter leaves the listener set but starts no scan.
        clearFound();
        scanListener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!adapter.isEnabled()) {
                return;
            }
            // Created once and kept so that stopScan2 can stop the same callback instance.
            if (scanCallback == null)
                scanCallback = new ScanCallback() {
                    /**
                     * 扫描到附近bluetoothle蓝牙信号的回调
                     *
                     * @param callbackType int 回调类型
                     * @param result ScanResult 扫描结果
                     */
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onScanResult(int callbackType, ScanResult result) {
                        // Only single results reach notifyDevice. Batch results and failures just
                        // defer to the base class.
                        notifyDevice(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                        super.onScanResult(callbackType, result);
                    }

                    /**
                     * 批量返回扫描结果
                     * @param results List 扫描结果
                     */
                    @Override
                    public void onBatchScanResults(List<ScanResult> results) {
                        super.onBatchScanResults(results);
                    }

                    /**
                     * 扫描失败
                     *
                     * @param errorCode int
                     */
                    @Override
                    public void onScanFailed(int errorCode) {
                        super.onScanFailed(errorCode);
                    }
                };
            // Flushes results still pending for this callback before a new scan starts on it.
            adapter.getBluetoothLeScanner().flushPendingScanResults(scanCallback);
            ScanSettings.Builder builder = new ScanSettings.Builder();
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
            adapter.getBluetoothLeScanner().startScan(null, builder.build(), scanCallback);
            // A running discovery is cancelled so that startDiscovery begins a fresh inquiry.
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            adapter.startDiscovery();
        } else {
            adapter.startLeScan(leScanCallback);
        }
    }

    /**
     * The scan is stopped only while the adapter is enabled. The listener is cleared in every
     * case, so later callbacks are dropped in notifyDevice.
     */
    public void stopScan2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (adapter.isEnabled()) {
                adapter.getBluetoothLeScanner().stopScan(scanCallback);
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
            }
        } else {
            adapter.stopLeScan(leScanCallback);
        }
        scanListener = null;
    }

    public void clearFound() {
        foundAddresses.setLength(0);
    }

    /**
     * Matches by substring against the whole buffer. With the buffer at "_A1_B2", a device
     * reporting "A1" is skipped, and a new address is appended and passed to the listener once.
     */
    public final void notifyDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String address = device.getAddress();
        if (!foundAddresses.toString().contains(address)) {
            foundAddresses.append("_").append(address);
            if (scanListener != null) {
                scanListener.onLeScan(device, rssi, scanRecord);
            }
        }
    }
}
