/*
 * Process-wide manager that starts and stops BleService scans and runs key-based open attempts
 * through one KeyedOpenSession. connect resolves a device id against LocalDeviceList, normalizes
 * the key, gathers the device's MAC addresses into a DeviceOpenState and takes the key-only or
 * key-plus-data path. Session events feed back here: failure stops scanning, cancel restarts it
 * with pendingCount and doneCount, and success and error go to the stored callback.
 */
package app.ble.service;

import app.ble.bean.DeviceOpenState;
import app.ble.listener.ConnectionListener;
import ble.lock.session.KeyedOpenSession;
import app.device.store.LocalDeviceList;
import app.ble.util.HexUtil;
import app.ble.util.ParamEncoder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.itlong.jiarbleaar.SDKCallback;
import com.itlong.jiarbleaar.bean.LocalDevice;
import com.itlong.jiarbleaar.service.BleService;

public class BleServiceManager {

    public static BleServiceManager instance = null;

    public Context context;
    public int pendingCount = 0;
    public int doneCount = 0;
    public SDKCallback callback = null;
    public final KeyedOpenSession connector;

    public BleServiceManager(Context context) {
        this.context = context;
        // onSuccess and onError use the callback field, so connect must have run first; each
        // connect replaces it, so only the most recent caller hears results.
        this.connector = new KeyedOpenSession(context, new  ConnectionListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure() {
                stopScan();
            }

            @Override
            public void onCancel() {
                startScan(pendingCount, doneCount);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess("");
            }

            @Override
            public void onError(String s) {
                callback.onFailed(s);
            }

        });
    }


    /**
     * The double-checked lock creates one instance, and the context from the first call is kept
     * for all later callers.
     */
    public static BleServiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BleServiceManager.class) {
                if (instance == null) {
                    instance = new BleServiceManager(context);
                }
            }
        }
        return instance;
    }


    public void startScan(int scanTime, int connTime) {
        BleService.startScan(context, scanTime, connTime);
    }

    public void stopScan(){
        BleService.stopScan(context);
    }

    public void connect(String deviceId, String keyStr, String companyCode, String openType, byte[] data, SDKCallback callback) {

        this.callback = callback;
        LocalDevice device = null;
        for (LocalDevice d : LocalDeviceList.getDevices()) {
            if (deviceId.equals(d.getDeviceId())) {
                device = d;
                break;
            }
        }
        if (device == null) {
            callback.onFailed("无此设备");
            return;
        }

        // Right-pads the key with '0' to at least 8 characters, so "12AB" becomes "12AB0000";
        // longer keys are left as is. keyStr must not be null.
        while (keyStr.length()<8){
            keyStr+="0";
        }

        byte[] key = HexUtil.hexToBytes(keyStr);

        DeviceOpenState state = new DeviceOpenState();
        // Every entry uses the device id as its map key, so each put replaces the previous one and
        // the map ends with the device for the last MAC in the list.
        for (String mac : device.getMacList()) {
            BluetoothDevice ble = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            state.devices.put(device.getDeviceId(), ble);
        }

        // "1" opens with the key alone, anything else also sends the encoded data
        if("1".equals(openType)){
            connector.openWithKey(key, companyCode, device.getDeviceNo(), state);
        }else{
            // Only a non-null payload shorter than 3 bytes is rejected here; null data goes on to
            // ParamEncoder.encode.
            if (data != null && data.length < 3) {
                callback.onFailed("参数错误");
                return;
            }
            byte[] customParam = ParamEncoder.encode(data);
            connector.openWithKeyAndData(key, companyCode, device.getDeviceNo(), customParam, state);
        }
    }
}
