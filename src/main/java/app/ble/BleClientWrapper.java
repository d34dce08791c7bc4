/*
 * Pass-through client that forwards each call unchanged to a BleClientImpl created in the
 * constructor. Each wrapper gets its own BleClientImpl, but every one of them reaches the same
 * BleServiceManager singleton.
 */
package app.ble;

import android.content.Context;

import com.itlong.jiarbleaar.SDKCallback;
import com.itlong.jiarbleaar.bean.Device;

import java.util.List;

public class BleClientWrapper implements BleClient {

    public BleClientImpl impl = null;

    public BleClientWrapper(Context context) {
        this.impl = new BleClientImpl(context);
    }

    @Override
    public void startScan(int scanTime, int connTime, List<Device> deviceList, SDKCallback callback) {
        impl.startScan(scanTime,connTime,deviceList, callback);
    }

    @Override
    public void stop(){
        impl.stop();
    }

    @Override
    public void connect(String deviceId,String keyStr,String companyCode, String openType, byte[] data, SDKCallback callback) {
        impl.connect(deviceId,keyStr,companyCode,openType,data,callback);
    }

}
