/*
 * Connects to a USB printer through the print SDK's PrinterInstance and keeps a connection flag in
 * step with it. open() lists attached devices whose vendor id is 10473 and product id is 655, and
 * tries each one in turn. A device counts as connected once the handler has received message 101
 * from the SDK. That message also registers a receiver, which calls close() when the connected
 * device is unplugged. close() shuts the instance, unregisters the receiver and clears the flag,
 * and callers reach the live instance through getPrinterInstance().
 */
package com.taltevo.android.pos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;

import com.android.print.sdk.PrinterInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * USB打印机, usb id: 10473, 655
 */
public class ABUsbPrintHelper {

    public static final String TAG = ABUsbPrintHelper.class.getSimpleName();

    public Context context;
    public PrinterInstance printerInstance;
    public UsbDevice device;
    public Handler handler;
    /**
     * Only the handler and close() write this flag; open() reads it both to skip reopening and to
     * decide whether a candidate device succeeded.
     */
    public boolean isConnected;
    /**
     * Makes sure the receiver is registered at most once and unregistered only while registered,
     * because Android throws when asked to unregister a receiver it does not know.
     */
    public boolean hasRegDisconnectReceiver;

    public ABUsbPrintHelper(Context context) {
        this.context = context;

        // The handler is bound to the main looper, so these status messages are handled on the
        // main thread whatever thread the SDK posts them from.
        handler = new Handler(context.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 101:
                        //连接成功
                        isConnected = true;
                        // A repeated 101, for example after a reconnect, skips registration
                        // because the flag is already set.
                        if(!hasRegDisconnectReceiver) {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                            context.registerReceiver(receiver, filter);
                            hasRegDisconnectReceiver = true;
                        }
                        break;
                    // Both 102 and 103 only clear the flag; the detach receiver stays registered
                    // until close() runs.
                    case 102:
                        isConnected = false;
                        break;
                    case 103:
                        isConnected = false;
                        break;
                }
            }
        };
    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // 连接时无需处理
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // 断开连接
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Acts only while an instance exists and reports itself connected, and only for
                // the device this helper opened, so unplugging some other USB device leaves the
                // printer alone.
                if(usbDevice != null && printerInstance != null && printerInstance.isConnected()){
                    if(usbDevice.equals(device)) {
                        close();
                    }
                }
            }
        }
    };

    public PosCallResult open(){
        // A second call while already connected returns success without reopening.
        if(isConnected){
            return PosCallResult.sucResult();
        }
        List<UsbDevice> usbDevices = getUsbDevices();
        if(CollectionUtils.isEmpty(usbDevices)){
            return PosCallResult.failResult("JaWestUsbPrintHelper open error, 请使用USB连接打印机");
        }
        // Each candidate replaces the previous instance after closing it, so at most one
        // connection is open at a time; the first device that sets isConnected within the 100 ms
        // wait wins. If none does, device and printerInstance keep the last candidate tried.
        for(UsbDevice usbDevice : usbDevices){
            if(printerInstance != null){
                printerInstance.closeConnection();
            }
            device = usbDevice;
            printerInstance = new PrinterInstance(context, device, handler, 10473, 655);
            printerInstance.openConnection();
            delay(100);
            if(isConnected){
                return PosCallResult.sucResult();
            }
        }
        return PosCallResult.failResult("JaWestUsbPrintHelper open error, 请使用USB连接打印机");
    }

    /**
     * Can be called more than once: a second call finds the instance null and the flag clear, and
     * only resets isConnected.
     */
    public PosCallResult close(){
        if(printerInstance != null) {
            printerInstance.closeConnection();
            printerInstance = null;
        }
        if(hasRegDisconnectReceiver){
            context.unregisterReceiver(receiver);
            hasRegDisconnectReceiver = false;
        }
        isConnected = false;
        return PosCallResult.sucResult();
    }

    public PrinterInstance getPrinterInstance() {
        return printerInstance;
    }

    private List<UsbDevice> getUsbDevices(){
        UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        List<UsbDevice> usbDeviceList = new ArrayList<>();
        if(mUsbManager != null){
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            Iterator<UsbDevice> iterator = deviceList.values().iterator();
            while(iterator.hasNext()){
                UsbDevice device = iterator.next();
                // Only devices matching both ids are kept; an empty device map or a missing
                // UsbManager gives an empty list, which open() reports as a failure.
                if(10473 == device.getVendorId() && 655 == device.getProductId()){
                    usbDeviceList.add(device);
                }
            }
        }
        return usbDeviceList;
    }

    /**
     * An interrupt ends the wait early and is only logged; Thread.sleep clears the thread's
     * interrupt status when it throws.
     */
    private void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
