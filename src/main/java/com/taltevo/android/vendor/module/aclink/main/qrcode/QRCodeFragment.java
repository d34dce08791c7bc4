package com.taltevo.android.vendor.module.aclink.main.qrcode;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkListFragment;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.vo.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * The QR-code tab: the doors the user holds a QR key for (from listDoorAccessQRKeyNew); when the
 * request fails, the last list the phone cached.
 */
public class QRCodeFragment extends AclinkListFragment {
    public static QRCodeFragment newInstance(int displayType, int highlight) {
        return new QRCodeFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        QRCodeDataRepository.INSTANCE.listDoorAccessQRKeyNew(requireContext(), null).observe(getViewLifecycleOwner(), resource -> {
            if (resource == null || resource.getStatus() == Status.LOADING) {
                return;
            }
            ListDoorAccessQRKeyNewRestResponse response = null;
            if (resource.getStatus() == Status.SUCCESS && resource.getData() instanceof ListDoorAccessQRKeyNewRestResponse) {
                response = (ListDoorAccessQRKeyNewRestResponse) resource.getData();
            } else {
                response = CacheAccessControl.loadCacheQRRestResponseBase(requireContext());
            }
            List<String> doors = new ArrayList<>();
            if (response != null && response.getResponse() != null && response.getResponse().getKeys() != null) {
                for (DoorAccessQRKeyDTO key : response.getResponse().getKeys()) {
                    doors.add(key.getDoorDisplayName() != null ? key.getDoorDisplayName() : key.getDoorName());
                }
            }
            if (doors.isEmpty()) {
                showMessage("暂无二维码门禁");
            } else {
                showRows(doors);
            }
        });
    }
}
