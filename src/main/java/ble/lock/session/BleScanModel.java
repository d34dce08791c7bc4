/*
 * Turns BLE advertisements into reports of nearby registered lock devices. startScan runs the
 * scanner in a repeating cycle on the shared worker handler. stopTask ends each scan window and,
 * while scanning stays true, posts startTask after restartInterval, which opens the next window of
 * scanDuration. Every scan result is parsed on this class's own HandlerThread. Records with the
 * "17FF" marker are decoded into an id and checked against DeviceStore and a signal threshold;
 * each match is added to LocalDeviceList and reported on the main handler through the current
 * SDKCallback.
 */
package ble.lock.session;

import app.ble.config.BleConfigLoader;
import app.ble.gatt.BleScanner;
import app.ble.gatt.ThreadManager;
import app.ble.util.Logger2;
import app.device.store.CallbackHolder;
import app.device.store.DeviceStore;
import app.device.store.LocalDeviceList;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.itlong.jiarbleaar.SDKCallback;
import com.itlong.jiarbleaar.bean.Device;
import com.itlong.jiarbleaar.bean.LocalDevice;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BleScanModel {

	public final BleScanner scanner;

	public Context context;


	/**
	 * Dedicated looper, so advertisement parsing runs one record at a time, away from the
	 * scanner's callback thread.
	 */
	public HandlerThread scanThread = new HandlerThread("ScanModel");

	/**
	 * Volatile because it is set from the caller's thread and read by tasks on the worker handler.
	 */
	public volatile boolean scanning = false;

	/**
	 * Added to each device's RSSI threshold before the comparison. It is replaced on every
	 * startScan call, even one that returns early because a scan is already running.
	 */
	public int rssiOffset = 0;

	public Handler handler;

	/**
	 * reportTask reads this when it runs, so a later match parsed before the post runs is the one
	 * that gets sent.
	 */
	public JSONObject lastResult = null;

	/**
	 * Does nothing when no callback is registered or nothing has matched yet.
	 */
	public Runnable reportTask = new Runnable() {
		@Override
		public void run() {
			SDKCallback callback = CallbackHolder.getInstance().getCallback();
			if(callback == null) return;
			if(lastResult == null) return;
			callback.onSuccess(lastResult.toString());
		}
	};

	public int scanDuration = 4000;

	/**
	 * With the default 4000 ms duration, the radio scans 4 s out of every 6 s.
	 */
	public int restartInterval = 2000;


	public BleScanModel(Context context) {
		this.context = context;

		scanner = BleScanner.getInstance(this.context);

		scanThread.start();
		handler = new Handler(scanThread.getLooper());
	}

	/**
	 * start scan
	 *
	 * @param interval scan duration, if less than 1, use the interval from configuration
	 */
	public void startScan(int interval, int lossScore) {
		rssiOffset = lossScore;
		if (scanning) { // promise only one scanning process at a time
			return;
		}

		scanning = true;
		// Example: startScan(0, 5) takes the scan timeout from BleConfigLoader, while
		// startScan(3000, 5) scans in 3000 ms windows.
		if (interval > 0) {
			scanDuration = interval;
		} else {
			scanDuration = BleConfigLoader.getConfig(context).getScanTimeout();
		}

		scanner.startScan2(scanCallback);
		ThreadManager.getInstance().workerHandler.postDelayed(stopTask, scanDuration);
	}

	/**
	 * Each result is posted to handler so parsing never blocks the scanner callback; the final
	 * parameters are captured by the posted runnable.
	 */
	public BleScanner.ScanListener scanCallback = new BleScanner.ScanListener() {
		@Override
		public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
			// 转线程
			handler.post(new Runnable() {
				@Override
				public void run() {
					parseAdvertisement(scanRecord, rssi, device);
				}
			});
		}
	};

	/**
	 * Latest raw advertisement bytes per Bluetooth address. It is stored for every record that
	 * passes the marker and length check, before any DeviceStore match.
	 */
	public ConcurrentHashMap<String, byte[]> rawByAddress = new ConcurrentHashMap<>();


	public void stopScan() {

		Logger2.debug("stopScan:"+scanning);
		if (!scanning) {
			return;
		}
		scanning = false;
		// Both tasks are removed so a pending startTask cannot reopen a window; startTask also
		// rechecks the flag.
		ThreadManager.getInstance().workerHandler.removeCallbacks(startTask);
		ThreadManager.getInstance().workerHandler.removeCallbacks(stopTask);
		scanner.stopScan2();
	}

	/**
	 * The current window always stops. The next one is scheduled only while scanning is still
	 * true, so a stopScan between windows ends the cycle.
	 */
	public Runnable stopTask = new Runnable() {
		@Override
		public void run() {
				scanner.stopScan2();
				if (scanning) ThreadManager.getInstance().workerHandler.postDelayed(startTask, restartInterval);
		}
	};

	public Runnable startTask = new Runnable() {
		@Override
		public void run() {
				if (!scanning) return;
				scanner.startScan2(scanCallback);
				ThreadManager.getInstance().workerHandler.postDelayed(stopTask, scanDuration);
		}
	};


	/**
	 * Reads fields by character offset from the 46-character block that starts at the first
	 * "17FF". Any exception, including a substring past the end of the string, is caught at the
	 * bottom and ends parsing of that record.
	 */
	public final void parseAdvertisement(byte[] record, int rssi, BluetoothDevice device) {
        //解析ble广播帧
        try {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < record.length; i++) {
                // Each byte yields exactly two hex digits and trim drops the separator, so
                // character offsets are twice the byte offsets.
                buffer.append(String.format("%02X ", record[i]).trim());
            }

            // Records of 23 bytes or fewer, or with no "17FF" anywhere, are ignored.
            if (!(buffer.toString().toUpperCase().contains("17FF".toUpperCase())) || buffer.toString().toUpperCase().length() <= 46) {
                Logger2.verbose("不是我司设备。");
                return;
            } else {

                String s = buffer.toString().toUpperCase().substring(buffer.toString().toUpperCase().indexOf("17FF"), buffer.toString().toUpperCase().indexOf("17FF") + 46);
                Logger2.verbose("deviceInfo：" + s);

                StringBuffer deviceInfoBuffer = new StringBuffer();
                String devVer = s.substring(8, 10);
                String macOui = s.substring(30, 38);
                String oui = s.substring(30, 32);
                String mac = s.substring(12, 20);
                deviceInfoBuffer.append(macOui).append(mac);
                // A "1" at offset 20 gives type "2"; any other decimal digit gives "1".
                String devType = Integer.valueOf(s.substring(20, 21)) == 1 ? "2" : "1";

                // Four hex digits at offset 22 are read as a number and written back in decimal,
                // left-padded to four digits. Example: "0064" is 100 and becomes "0100"; values of
                // 10000 or more keep five digits.
                String devBattary = Integer.parseInt(s.substring(22, 26).substring(0, 4), 16) + "";
                StringBuffer devBatteryBuffer = new StringBuffer();
                if (devBattary.length() == 2) {
                    devBatteryBuffer.append("00").append(devBattary);
                    devBattary = devBatteryBuffer.toString();
                } else if (devBattary.length() == 1) {
                    devBatteryBuffer.append("000").append(devBattary);
                    devBattary = devBatteryBuffer.toString();
                } else if (devBattary.length() == 3) {
                    devBatteryBuffer.append("0").append(devBattary);
                    devBattary = devBatteryBuffer.toString();
                }

                // Example: mac "A1B2C3D4", type "1" and battery "0100" give the id
                // "A1B2C3D410100".
                String deviceType = mac + devType + devBattary;
                //扫描到蓝牙设备时保存
                rawByAddress.put(device.getAddress(), record);

                String id = deviceType;
                Logger2.verbose("id:" + id);

                List<Device> deviceList = DeviceStore.getInstance().getDevices();
                if (deviceList == null || deviceList.size() == 0) {
                    Logger2.verbose("deviceList size:" + (deviceList == null ? 0 : deviceList.size()));
                } else {
                    // A device matches when its devUnique equals the id and the rounded threshold
                    // plus rssiOffset exceeds the absolute RSSI. Example: threshold 80 plus offset
                    // 5 gives 85, so rssi -70 matches and rssi -90 does not. Every matching entry
                    // triggers its own report.
                    for (Device deviceInfo : deviceList) {
                        //没有判断devVer
                        if (id.equals(deviceInfo.getDevUnique())
                                && Math.round(Float.parseFloat(deviceInfo.getRssiThreshold() + "") + rssiOffset) > Math.abs(rssi)) {
                            LocalDevice localDevice = new LocalDevice();
                            HashSet<String> addresses = new HashSet<String>();
                            addresses.add(device.getAddress());
                            localDevice.setAddresses(addresses);
                            localDevice.setMacAddress(macOui + mac);
                            localDevice.setDevUnique(deviceType);
                            LocalDeviceList.addDevice(localDevice);

                            try {
                                JSONObject object = new JSONObject();
                                object.put("devUnique", id);
                                object.put("devType", devType);
                                lastResult = object;

                                ThreadManager.getInstance().mainHandler.post(reportTask);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // The record is dropped and the scan cycle carries on.
            e.printStackTrace();
            return;
        }
    }

}
