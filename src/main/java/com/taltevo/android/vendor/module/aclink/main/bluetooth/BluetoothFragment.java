/*
 * Builds on AclinkListFragment's rows. Once the view exists, observer gets the fragment-scoped
 * BluetoothViewModel, binds its lock-device and status LiveData to the view lifecycle, and asks
 * the model to refresh. Found devices become rows of their display names. An empty or null list,
 * or the loading status, each replace the rows with a single message.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel.BluetoothViewModel;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkListFragment;
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice;
import com.taltevo.android.vendor.module.aclink.vo.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * The Bluetooth tab: the user's keys from the server matched with the locks a scan finds nearby.
 */
public class BluetoothFragment extends AclinkListFragment {
    private BluetoothViewModel mViewModel;

    public static BluetoothFragment newInstance(int sourceType, long appId) {
        return new BluetoothFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observer();
    }

    /** Loads the keys and scans again (also once the user has turned Bluetooth on). */
    public void observer() {
        // Does nothing while detached or before the view exists, since getViewLifecycleOwner
        // throws when there is no view.
        if (!isAdded() || getView() == null) {
            return;
        }
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(BluetoothViewModel.class);
        }
        // Old observers are removed first, so calling observer again, e.g. after Bluetooth is
        // turned on, does not stack duplicate observers.
        mViewModel.getLockDevices().removeObservers(getViewLifecycleOwner());
        mViewModel.getLockDevices().observe(getViewLifecycleOwner(), devices -> {
            if (devices == null || devices.isEmpty()) {
                showMessage("附近未找到授权的蓝牙门禁");
                return;
            }
            List<String> rows = new ArrayList<>();
            for (LockDevice device : devices) {
                rows.add(device.getDisplayName());
            }
            showRows(rows);
        });
        mViewModel.getStatus().removeObservers(getViewLifecycleOwner());
        mViewModel.getStatus().observe(getViewLifecycleOwner(), status -> {
            if (status == Status.LOADING) {
                showMessage("正在搜索附近的门禁");
            }
        });
        // Runs after both observers are attached, and every call of observer triggers it again.
        mViewModel.refresh(true);
    }
}
