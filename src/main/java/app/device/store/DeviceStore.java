/*
 * Keeps the device list process-wide behind getInstance. The getter and setter share the object
 * lock, and the list reference is stored as given.
 */
package app.device.store;

import com.itlong.jiarbleaar.bean.Device;

import java.util.List;

// 设备存储管理
public class DeviceStore {
    public List<Device> devices;// 设备列表
    public static DeviceStore _self;

    public static DeviceStore getInstance() {
        if (_self == null) {
            synchronized (DeviceStore.class) {
                _self = new DeviceStore();
            }
        }
        return _self;
    }

    public synchronized List<Device> getDevices() {
        return devices;
    }

    public synchronized DeviceStore setDevices(List<Device> devices) {
        this.devices = devices;
        return this;
    }
}
