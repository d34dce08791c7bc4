/*
 * Keeps devices found by the phone in a shared Vector, newest first. addDevice ignores a null
 * device or id. It removes the existing entry with an equal id and inserts the new one at index 0,
 * so each id appears once.
 */
package app.device.store;

import com.itlong.jiarbleaar.bean.LocalDevice;

import java.util.Vector;

public class LocalDeviceList {
    public final static Vector<LocalDevice> devices = new Vector();// 手机发现的设备信息

    public static Vector<LocalDevice> getDevices() {
        return devices;
    }

    public static void addDevice(LocalDevice device) {
        if (device == null || device.getId() == null) {
            return;
        }
        int remove = -1;
        for (int i = 0; i < devices.size(); i++) {
            if (device.getId().equals(devices.get(i).getId())) {
                remove = i;
                break;
            }
        }
        if (remove != -1)
            devices.remove(remove);
        devices.add(0, device);
    }
}
