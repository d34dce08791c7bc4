/*
 * Adapts AclinkController's status callback to a MutableLiveData owned by the caller. Because it
 * uses setValue, onStatus must run on the main thread. checkBluetoothStatus reports synchronously
 * on the thread that calls it.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;

/**
 * Posts the Bluetooth status the controller reports into the view model's live data.
 */
public class CheckBluetoothStatusCallback implements AclinkController.CheckBluetoothStatusCallback {
    private final MutableLiveData<Integer> mLiveData;

    public CheckBluetoothStatusCallback(MutableLiveData<Integer> liveData) {
        mLiveData = liveData;
    }

    @Override
    public void onStatus(int status) {
        mLiveData.setValue(status);
    }
}
