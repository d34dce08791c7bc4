/*
 * Drives a USB printer through the print SDK's PrinterInstance, using the same connect, watch and
 * close cycle as the other USB helper but with a different device filter. getUsbDevices() accepts
 * two vendor and product id pairs, and open() tries each match until the SDK's handler message 101
 * sets isConnected. That first success registers a receiver for detach broadcasts. When the open
 * device is unplugged, the receiver calls close(), which ends the connection and unregisters the
 * receiver. getPrinterInstance() hands the instance to the print wrappers and returns null before
 * open() and after close().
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

public class JaWestUsbPrintHelper {

    public static final String TAG = JaWestUsbPrintHelper.class.getSimpleName();

    public Context context;
    public PrinterInstance printerInstance;
    public UsbDevice device;
    public Handler handler;
    /**
     * Set true only by handler message 101 and cleared by 102, 103 or close(); open() polls it
     * after each connection attempt.
     */
    public boolean isConnected;
    /**
     * Keeps register and unregister paired, so the receiver is never registered twice or
     * unregistered while not registered.
     */
    public boolean hasRegDisconnectReceiver;

    public JaWestUsbPrintHelper(Context context) {
        this.context = context;

        // Runs on the main looper, so flag updates and receiver registration happen on the main
        // thread.
        handler = new Handler(context.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 101:
                        //连接成功
                        isConnected = true;
                        // The receiver is registered lazily on the first successful connection
                        // rather than in the constructor.
                        if(!hasRegDisconnectReceiver) {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                            context.registerReceiver(receiver, filter);
                            hasRegDisconnectReceiver = true;
                        }
                        break;
                    // These two codes only mark the helper disconnected; they do not close the
                    // instance or unregister the receiver.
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
                // The device from the broadcast must equal the one this helper opened, so
                // detaching an unrelated USB device has no effect.
                if(usbDevice != null && printerInstance != null && printerInstance.isConnected()){
                    if(usbDevice.equals(device)) {
                        close();
                    }
                }
            }
        }
    };

    public PosCallResult open(){
        // Returns early when already connected, so calling open() again is cheap.
        if(isConnected){
            return PosCallResult.sucResult();
        }
        List<UsbDevice> usbDevices = getUsbDevices();
        if(CollectionUtils.isEmpty(usbDevices)){
            return PosCallResult.failResult("JaWestUsbPrintHelper open error, 请使用USB连接打印机");
        }
        // Any earlier instance is closed before the next device is tried. The constructor always
        // receives 1155 and 22304, even for a device matched by the second id pair. Success is
        // judged solely by isConnected after the 100 ms pause.
        for(UsbDevice usbDevice : usbDevices){
            if(printerInstance != null) {
                printerInstance.closeConnection();
            }
            device = usbDevice;
            printerInstance = new PrinterInstance(context, device, handler, 1155, 22304);
            printerInstance.openConnection();
            delay(100);
            if(isConnected){
                return PosCallResult.sucResult();
            }
        }
        return PosCallResult.failResult("JaWestUsbPrintHelper open error, 请使用USB连接打印机");
    }

    public PosCallResult close(){
        // Clearing printerInstance makes getPrinterInstance() return null, so the print wrappers
        // report a failure instead of writing to a closed connection.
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
                // && binds tighter than ||, so this reads as (1155 and 22304) or (1659 and 8965);
                // a device matching either pair is kept.
                if(1155 == device.getVendorId() && 22304 == device.getProductId() || 1659 == device.getVendorId() && 8965 == device.getProductId()){
                    usbDeviceList.add(device);
                }
            }
        }
        return usbDeviceList;
    }

    /**
     * An interrupt during the pause is printed and swallowed, so open() goes on to check
     * isConnected sooner.
     */
    private void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
