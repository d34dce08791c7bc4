/*
 * Shows an alert dialog with a fixed title, one dismiss button and, as its message, the door name
 * parsed from JSON kept in the fragment arguments. newInstance must be used so that onCreateDialog
 * finds that argument. Because the JSON lives in the arguments, the dialog can be rebuilt after
 * the fragment is recreated.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Which door the controller and passage are already activated as (the DoorAccessDTO given as
 * JSON).
 */
public class ActivatedTipsBottomDialogFragment extends DialogFragment {
    private static final String KEY_DOOR = "door";

    public static ActivatedTipsBottomDialogFragment newInstance(String doorJson) {
        ActivatedTipsBottomDialogFragment fragment = new ActivatedTipsBottomDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DOOR, doorJson);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // When the parse yields null, the message falls back to an empty string instead of
        // failing.
        DoorAccessDTO door = GsonHelper.fromJson(requireArguments().getString(KEY_DOOR), DoorAccessDTO.class);
        return new AlertDialog.Builder(requireContext())
                .setTitle("已激活的门禁")
                .setMessage(door != null ? door.getName() : "")
                .setPositiveButton("知道了", null)
                .create();
    }
}
