/*
 * Base list of the doors the user may open. onViewCreated requests the user's keys with no page
 * anchor. On a finished result it fills mAuths and shows each door's name as a row, or shows a
 * message when there is nothing to list. Subclasses supply the empty text and use mAuths, whose
 * order matches the rows, to react to taps.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkListFragment;
import com.taltevo.android.vendor.module.aclink.vo.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab listing the doors the user is authorised for (listUserAuth: the top ones first).
 */
public abstract class UserAuthListFragment extends AclinkListFragment {
    protected final List<DoorAuthLiteDTO> mAuths = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed,
        // and a recreated view sends a new request.
        KeyDataRepository.INSTANCE.listAesUserKeyByUser(requireContext(), null).observe(getViewLifecycleOwner(), resource -> {
            if (resource == null || resource.getStatus() == Status.LOADING) {
                return;
            }
            // Cleared on both success and failure; on failure the list stays empty while the error
            // message is shown.
            mAuths.clear();
            if (resource.getStatus() == Status.SUCCESS && resource.getData() instanceof ListUserAuthRestResponse) {
                ListUserAuthRestResponse response = (ListUserAuthRestResponse) resource.getData();
                if (response.getResponse() != null) {
                    if (response.getResponse().getTopAuths() != null) {
                        // Top auths come first, then the rest. For example, 1 top auth and 3
                        // others give rows 0 to 3, with row 0 the top one.
                        mAuths.addAll(response.getResponse().getTopAuths());
                    }
                    if (response.getResponse().getAuths() != null) {
                        mAuths.addAll(response.getResponse().getAuths());
                    }
                }
            } else {
                showMessage(resource.getMessage() != null ? resource.getMessage() : "加载失败");
                return;
            }
            List<String> doors = new ArrayList<>();
            for (DoorAuthLiteDTO auth : mAuths) {
                doors.add(auth.getDoorName());
            }
            if (doors.isEmpty()) {
                showMessage(emptyText());
            } else {
                showRows(doors);
            }
        });
    }

    protected abstract String emptyText();
}
