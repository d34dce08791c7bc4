/*
 * Holds the candidate Bluetooth devices for one open attempt, plus flags for auto and shake
 * opening. selectDevice reads the cached BleConfig to choose between a random candidate and the
 * fixed device field.
 */
package app.ble.bean;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.ble.config.BleConfigLoader;
import app.ble.util.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DeviceOpenState implements Cloneable{
    public Map<String, BluetoothDevice> devices = new HashMap();
    public BluetoothDevice device;
    public boolean autoOpen = false;
    public boolean autoOpening = false;
    public boolean shakeOpening = false;


    public BluetoothDevice selectDevice(Context context){
        BleConfig bleConfig = BleConfigLoader.getConfig(context);
        // With priority 0 the map must hold at least one device, because Random.nextInt(0) throws
        // IllegalArgumentException; with a single entry, that entry is always returned. Any other
        // priority returns the device field, which may be null.
        if (bleConfig.priority==0){
            List<BluetoothDevice> list = new ArrayList<>(devices.values());
            Logger2.log("有---"+list.size());
            Random random = new Random();
            return list.get(random.nextInt(list.size()));
        }
        return device;

    }


    @Override
    public Object clone() {
        DeviceOpenState stu = null;
        try{
            // Object.clone makes a shallow copy, so the copy shares the same devices map and
            // device with the original.
            stu = (DeviceOpenState)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    @Override
    public String toString() {
        return "BeanDeviceBean{" +

                "isAutoOpen=" + autoOpen +
                ", isAutoOpening=" + autoOpening +
                ", isShakeOpening=" + shakeOpening +
                '}';
    }
}
