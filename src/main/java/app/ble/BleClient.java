/*
 * Declares the client operations: scanning for a given device list within time limits, stopping
 * the scan, and opening a device by id with a key and optional data.
 */
package app.ble;

import com.itlong.jiarbleaar.SDKCallback;
import com.itlong.jiarbleaar.bean.Device;

import java.util.List;

public interface BleClient {

    void startScan(int scanTime, int connTime, List<Device> deviceList, SDKCallback callback);
    void stop();
    void connect(String deviceId, String keyStr,String companyCode, String openType, byte[] data, SDKCallback callback);

}
