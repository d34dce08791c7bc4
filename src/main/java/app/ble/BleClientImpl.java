/*
 * Client implementation that hands scan and connect requests to the shared BleServiceManager
 * singleton. Before a scan starts, the callback and the device list are stored in their holder
 * singletons. connect passes its own callback straight through instead of using the stored scan
 * callback.
 */
package app.ble;

import android.Manifest;
import android.content.Context;

import app.ble.service.BleServiceManager;
import app.device.store.CallbackHolder;
import app.device.store.DeviceStore;
import app.ble.util.Logger2;

import com.itlong.jiarbleaar.SDKCallback;
import com.itlong.jiarbleaar.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class BleClientImpl  implements BleClient {

    public BleServiceManager service = null;

    public BleClientImpl(Context context) {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };

        List<String> permList=new ArrayList<>();

        // getInstance returns the one shared manager, so the context it keeps is the one from the
        // first client ever created.
        service = BleServiceManager.getInstance(context);
    }

    @Override
    public void startScan(int scanTime, int connTime, List<Device> deviceList, SDKCallback callback) {
        // deviceList must not be null; each device name is logged before the callback and list are
        // stored and the scan begins.
        for (int i=0;i<deviceList.size();i++){
            Logger2.log("deviceName"+deviceList.get(i).getDeviceName());
        }
        CallbackHolder.getInstance().setCallback(callback);
        DeviceStore.getInstance().setDevices(deviceList);
        service.startScan(scanTime,connTime);
    }

    @Override
    public void stop(){
        service.stopScan();
    }

    @Override
    public void connect(String deviceId,String keyStr, String companyCode, String openType, byte[] data, SDKCallback callback) {
        service.connect(deviceId, keyStr,companyCode, openType, data, callback);
    }
}
