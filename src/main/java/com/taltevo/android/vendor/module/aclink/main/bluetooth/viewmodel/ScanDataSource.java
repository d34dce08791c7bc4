/*
 * Maps a key list to a LiveData. Each apply makes a new holder already set to LOADING, then starts
 * a scan through the shared AclinkController, handing the view model, the holder and the keys to
 * BluetoothScanCallback.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * For each key list from the server, scans for nearby locks; the scan callback matches them to
 * the keys and posts the result.
 */
public class ScanDataSource implements Function<List<AesUserKeyDTO>, LiveData<Resource<ArrayList<LockDevice>>>> {
    private final BluetoothViewModel mViewModel;

    public ScanDataSource(BluetoothViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public LiveData<Resource<ArrayList<LockDevice>>> apply(List<AesUserKeyDTO> keys) {
        MutableLiveData<Resource<ArrayList<LockDevice>>> data = new MutableLiveData<>();
        // Set before the scan starts, so observers see LOADING first even if the scan reports at
        // once; because it uses setValue, apply must run on the main thread.
        data.setValue(new Resource<>(Status.LOADING, null, null));
        AclinkController.instance().scan(new BluetoothScanCallback(mViewModel, data, keys));
        return data;
    }
}
