/*
 * Manages one GATT connection at a time. connect opens it, and GattEventHandler tracks state
 * changes and forwards them to a single GattListener. After connecting, a background thread polls
 * for the fixed service, takes the first characteristic for writing and enables notifications on
 * the second. writeData sends through the write characteristic. The first matching notification
 * goes to onDataReceived, and then the link is dropped. Caller threads, Bluetooth callbacks and
 * the polling thread share gatt, characteristic and connectionState. clearGatt and closeGatt
 * release the connection under the object lock.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import app.ble.util.Logger2;

/**
 * Gatt连接
 * 1.连接设备  2.断开连接
 */
public class GattManager {
    /**
     * Set by connect and nulled by clearGatt or closeGatt. The polling thread's loop and the
     * stale-event check both depend on it becoming null.
     */
    public volatile BluetoothGatt gatt;
    public Context context;
    public GattEventHandler gattCallback;

    // 设备断开状态
    public volatile int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    public GattListener listener;

    // 服务ID
    public final static UUID baseServiceUuid = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb");
    //服务组内部的特征值ID   1001为写数据
    public static final UUID[] characteristicUuids = new UUID[]{
            UUID.fromString("00001001-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00001002-0000-1000-8000-00805f9b34fb"),
    };
    /**
     * The write characteristic, filled in by the polling thread. It is null before services are
     * found and after clearing, and then writeData returns false.
     */
    public BluetoothGattCharacteristic characteristic;

    public GattManager(Context context) {
        this.context = context;
    }

    public interface GattListener {
        void onServicesReady();

        void onStateChanged(int connectionState);

        void onDataReceived(byte[] data);
    }

    public void setListener(GattListener listener) {
        this.listener = listener;
    }

    /**
     * 重连设备
     */
    public void reconnect() {
        // Reuses the existing connection object. Does nothing once it has been cleared.
        if (gatt != null) {
            gatt.connect();
        }
    }

    /**
     * 断开连接
     */
    public void disconnect2() {
        // Setting the state first lets connect run again at once. The connection object stays open
        // until the disconnect callback or reset clears it.
        if (gatt != null) {
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
            Logger2.log("主动断开连接------------------------------------");
            gatt.disconnect();
        }
    }

    /**
     * Asks for a disconnect, then closes and drops the connection right away without waiting for
     * the callback.
     */
    public void reset() {
        disconnect2();
        clearGatt();
    }

    /**
     * 创建连接设备通道
     *
     * @param device 设备
     * @return boolean 结果
     */
    public boolean connect(BluetoothDevice device) {
        // Connecting is allowed only from DISCONNECTED, so a connection that is pending, open or
        // closing blocks a second attempt.
        if (connectionState != BluetoothProfile.STATE_DISCONNECTED) {
            return false;
        }
        connectionState = BluetoothProfile.STATE_CONNECTING;
        if (listener != null)
            listener.onStateChanged(connectionState);
        if (gatt != null) {
            clearGatt();
        }
        // Each attempt gets a new handler, so events from an older connection object are handled
        // by its own handler.
        gattCallback = new GattEventHandler();
        // From M onward the LE transport is forced. With autoConnect false, a direct attempt is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, gattCallback);
        }
        // When no connection object is returned, the state is set back to DISCONNECTED so later
        // attempts can run, and false is returned.
        if (gatt == null) {
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
            return false;
        }
        Logger2.log("连接开始---------------------------------------" + device.getAddress() + ";" + gatt);
        return true;
    }

    /**
     * 重连设备
     *
     * @param device BluetoothDevice
     */
    public void reconnectDevice(BluetoothDevice device) {
        // Forcing DISCONNECTED lets connect get past its guard whatever the current state.
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
        if (gatt != null) {
            gatt.disconnect();
            clearGatt();
        }
        connect(device);
    }

    /**
     * 写数据
     *
     * @param data 数据
     * @return boolean
     */
    public boolean writeData(byte[] data) {
        // Returns false when no write characteristic is set. Otherwise it returns
        // writeCharacteristic's result, which reports whether the write was started.
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(data);
        boolean isSuc = gatt.writeCharacteristic(characteristic);
        Logger2.log("发送数据结果=" + isSuc + ";" + data);
        return isSuc;
    }

    /**
     * Maps each state to connectionState and the listener. Any unknown state is treated as a
     * disconnect.
     */
    public class GattEventHandler extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newStatus) {
            super.onConnectionStateChange(gatt, status, newStatus);
            if (newStatus == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect from a connection object that is no longer current is ignored, so
                // it cannot tear down a newer connection.
                if (GattManager.this.gatt != null && gatt != GattManager.this.gatt) {
                    return;
                }
                clearGatt();
                Logger2.log("断开连接------------------------------------");
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
                if (listener != null)
                    listener.onStateChanged(connectionState);
            } else if (newStatus == BluetoothProfile.STATE_CONNECTED) {
                connectionState = BluetoothProfile.STATE_CONNECTED;
                if (listener != null)
                    listener.onStateChanged(connectionState);
                // Discovery is requested at once, and the thread below keeps requesting it until
                // the service shows up.
                GattManager.this.gatt.discoverServices();
                // Each pass requests discovery, waits 100 ms and looks up the service. Exceptions
                // are swallowed and retried. The loop ends after the service is handled or when
                // gatt becomes null, so a service appearing after about 300 ms takes roughly three
                // passes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        do {
                            try {
                                if (GattManager.this.gatt != null) {
                                    GattManager.this.gatt.discoverServices();
                                    SystemClock.sleep(100);
                                    if (GattManager.this.gatt != null) {
                                        BluetoothGattService service = GattManager.this.gatt.getService(baseServiceUuid);
                                        Logger2.log("开始拿服务====" + service);
                                        if (service != null) {
                                            //写
                                            characteristic = service.getCharacteristic(characteristicUuids[0]);
                                            BluetoothGattCharacteristic characteristic1 = service.getCharacteristic(characteristicUuids[1]);
                                            // Notifications are enabled locally, and the
                                            // descriptor write with ENABLE_NOTIFICATION_VALUE asks
                                            // the device to send them.
                                            GattManager.this.gatt.setCharacteristicNotification(characteristic1, true);
                                            BluetoothGattDescriptor descriptor = characteristic1.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                            if (descriptor != null) {
                                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                                GattManager.this.gatt.writeDescriptor(descriptor);
                                            }
                                            // Ready is reported even when the descriptor is
                                            // missing.
                                            if (listener != null)
                                                listener.onServicesReady();
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        } while (GattManager.this.gatt != null);
                    }
                }).start();
            } else if (newStatus == BluetoothProfile.STATE_CONNECTING) {
                Logger2.log("连接中");
                connectionState = BluetoothProfile.STATE_CONNECTING;
                if (listener != null)
                    listener.onStateChanged(connectionState);
            } else if (newStatus == BluetoothProfile.STATE_DISCONNECTING) {
                Logger2.log("正在断开");
                connectionState = BluetoothProfile.STATE_DISCONNECTING;
                if (listener != null)
                    listener.onStateChanged(connectionState);
            } else {
                clearGatt();
                Logger2.log("未知的断开连接------------------------------------");
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
                if (listener != null)
                    listener.onStateChanged(connectionState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Logger2.log("获取到服务=" + status);
            // On success nothing is done here, since the polling thread does the lookup. A failed
            // discovery tears the connection down.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                clearGatt();
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
                if (listener != null)
                    listener.onStateChanged(connectionState);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // 只判断来的数据类型
            if (baseServiceUuid.toString().equals(characteristic.getService().getUuid().toString()) && characteristicUuids[1].toString().equals(characteristic.getUuid().toString())) {
                Logger2.log("收到了回调=" + characteristic.getUuid().toString() + ";" + characteristic.getValue());
                if (listener != null) {
                    listener.onDataReceived(characteristic.getValue());
                }
                //主动断开
                GattManager.this.gatt.disconnect();
            }
        }
    }

    /**
     * Does the same as clearGatt, but wraps the refresh between setServiceState(false) and
     * setServiceState(true).
     */
    public final synchronized void closeGatt() {
        Logger2.log("清空数据了~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        gattCallback = null;
        if (gatt != null) {
            try {
                setServiceState(false);
                Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    refresh.invoke(gatt);
                }
                setServiceState(true);
            } catch (Exception e) {
            }
            gatt.close();
            gatt = null;
        }
        if (characteristic != null) {
            characteristic = null;
        }
    }

    /**
     * 清空数据
     */
    public final synchronized void clearGatt() {
        // Calls a public no-argument method named refresh through reflection when the runtime
        // class has one, ignores any failure, then closes and drops the connection. Synchronized
        // so that callback and caller threads do not close it at the same time.
        Logger2.log("清空数据了~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        gattCallback = null;
        if (gatt != null) {
            try {
                Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    refresh.invoke(gatt);
                }
            } catch (Exception e) {
            }
            gatt.close();
            gatt = null;
        }
        if (characteristic != null) {
            characteristic = null;
        }
    }

    /**
     * Reads the static field sService of BluetoothDevice through reflection. If it is missing or
     * null, it returns. Otherwise it invokes onLeServiceUp for true or onBrEdrDown for false, and
     * any failure there is logged.
     */
    public static void setServiceState(boolean state) {
        Object service = null;
        try {
            Field sService = BluetoothDevice.class.getDeclaredField("sService");
            sService.setAccessible(true);
            service = sService.get(null);
            if (service == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        try {
            if (state) {
                Method onLeServiceUp = service.getClass().getDeclaredMethod("onLeServiceUp");
                onLeServiceUp.setAccessible(true);
                Logger2.log("传说开启了服务");
                onLeServiceUp.invoke(service);
            } else {
                Method onBrEdrDown = service.getClass().getDeclaredMethod("onBrEdrDown");
                onBrEdrDown.setAccessible(true);
                Logger2.log("传说关闭了服务");
                onBrEdrDown.invoke(service);
            }
        } catch (Exception e) {
            Logger2.log("传说出错了服务");
            e.printStackTrace();
        }
    }
}
