/*
 * Pairs an open state with key data and lazily chooses the Bluetooth device to use.
 */
package app.ble.bean;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class DeviceConnection {
    public BluetoothDevice device = null;
    public DeviceOpenState state;
    public KeyDataPair keys;
    public BluetoothDevice getDevice(Context context){
        // The first call asks state to select a device and caches it, so later calls return that
        // same device; state must be set before this runs.
        if(device==null){
            device = state.selectDevice(context);
        }
        return device;
    }
}
