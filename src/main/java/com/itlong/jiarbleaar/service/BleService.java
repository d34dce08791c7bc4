/*
 * Runs the lock scan inside an Android Service so that it outlives the calling screen. The static
 * startScan and stopScan send intents carrying an action to onStartCommand. There the service
 * creates a single BleScanModel on first use and routes each action to it. onDestroy stops any
 * scan still running.
 */
package com.itlong.jiarbleaar.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import ble.lock.session.BleScanModel;

/**
 * Keeps the lock scan running while the app is in the background. startScan and stopScan hand the
 * request to the service, which drives one BleScanModel.
 */
public class BleService extends Service {

    /**
     * onStartCommand matches these actions as exact strings; an intent with any other action only
     * creates the model.
     */
    public static final String ACTION_START_SCAN = "com.itlong.jiarbleaar.START_SCAN";
    public static final String ACTION_STOP_SCAN = "com.itlong.jiarbleaar.STOP_SCAN";
    public static final String EXTRA_SCAN_TIME = "scanTime";
    public static final String EXTRA_CONN_TIME = "connTime";

    private BleScanModel scanModel;

    /**
     * scanTime and connTime travel as int extras and reach BleScanModel.startScan unchanged.
     */
    public static void startScan(Context context, int scanTime, int connTime) {
        Intent intent = new Intent(context, BleService.class);
        intent.setAction(ACTION_START_SCAN);
        intent.putExtra(EXTRA_SCAN_TIME, scanTime);
        intent.putExtra(EXTRA_CONN_TIME, connTime);
        context.startService(intent);
    }

    public static void stopScan(Context context) {
        Intent intent = new Intent(context, BleService.class);
        intent.setAction(ACTION_STOP_SCAN);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Created on the first command and reused afterwards, so repeated starts drive the same
        // model; the application context keeps the model from holding on to an activity.
        if (scanModel == null) {
            scanModel = new BleScanModel(getApplicationContext());
        }
        // A null intent or an unknown action matches neither branch and does nothing beyond
        // creating the model.
        if (intent != null && ACTION_START_SCAN.equals(intent.getAction())) {
            // A missing extra reads as 0 for either time.
            scanModel.startScan(intent.getIntExtra(EXTRA_SCAN_TIME, 0), intent.getIntExtra(EXTRA_CONN_TIME, 0));
        } else if (intent != null && ACTION_STOP_SCAN.equals(intent.getAction())) {
            scanModel.stopScan();
        }
        // If the process is killed, the system does not recreate the service, so the scan does not
        // resume by itself.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The model is null if no command ever arrived.
        if (scanModel != null) {
            scanModel.stopScan();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means binding is not supported; the service is reached only through
        // started intents.
        return null;
    }
}
