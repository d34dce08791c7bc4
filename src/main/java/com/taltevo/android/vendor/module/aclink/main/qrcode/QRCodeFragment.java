/*
 * When its view is created, this tab requests the QR-key list. It saves a successful response to
 * the local cache and falls back to the cached copy on any other outcome. It then fills mKeys and
 * the row labels in the same order, so a row position indexes straight into mKeys.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkListFragment;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The QR-code tab: the doors the user holds a QR key for (from listDoorAccessQRKeyNew); when the
 * request fails, the last list the phone cached. A door opens its key's detail.
 */
public class QRCodeFragment extends AclinkListFragment {
    /**
     * Kept in step with the rows on screen: it is cleared and refilled on each result, so position
     * i in onRowClick is the key shown on row i.
     */
    private final List<DoorAccessQRKeyDTO> mKeys = new ArrayList<>();

    public static QRCodeFragment newInstance(int displayType, int highlight) {
        return new QRCodeFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        QRCodeDataRepository.INSTANCE.listDoorAccessQRKeyNew(requireContext(), null).observe(getViewLifecycleOwner(), resource -> {
            // The shown request path never posts LOADING. The check still keeps any loading state
            // from clearing the list.
            if (resource == null || resource.getStatus() == Status.LOADING) {
                return;
            }
            ListDoorAccessQRKeyNewRestResponse response = null;
            if (resource.getStatus() == Status.SUCCESS && resource.getData() instanceof ListDoorAccessQRKeyNewRestResponse) {
                response = (ListDoorAccessQRKeyNewRestResponse) resource.getData();
                CacheAccessControl.cacheQRRestResponseBase(requireContext(), response);
            } else {
                // ERROR and QUIT both land here, so any failure shows the last cached list. If
                // this returns null, the list ends up empty.
                response = CacheAccessControl.loadCacheQRRestResponseBase(requireContext());
            }
            List<String> doors = new ArrayList<>();
            mKeys.clear();
            if (response != null && response.getResponse() != null && response.getResponse().getKeys() != null) {
                mKeys.addAll(response.getResponse().getKeys());
                for (DoorAccessQRKeyDTO key : mKeys) {
                    // The door name is used only when no display name is set, so each label lines
                    // up with its key in mKeys.
                    doors.add(key.getDoorDisplayName() != null ? key.getDoorDisplayName() : key.getDoorName());
                }
            }
            // A missing response and an empty key list both end here and show the same message.
            if (doors.isEmpty()) {
                showMessage("暂无二维码门禁");
            } else {
                showRows(doors);
            }
        });
    }

    @Override
    protected void onRowClick(int position) {
        MySmartCardKeyDetailActivity.actionActivity(requireContext(), GsonHelper.toJson(mKeys.get(position)), position, null);
    }
}
