/*
 * newInstance packs the share fields into the fragment's arguments, and onCreateDialog reads them
 * back to build a ShareDialog. The fragment manager restores the arguments when it recreates the
 * fragment, so the rebuilt dialog gets the same data. For that to work the fragment has to be
 * created through newInstance rather than the bare constructor.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * The share sheet (a {@link ShareDialog} for a web link) as a dialog fragment, so it survives the
 * activity being rebuilt.
 */
public class ShareBottomDialog extends DialogFragment {

    /**
     * Argument keys. Each is written in newInstance and read in onCreateDialog, so the two must
     * stay in step.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_URL = "url";
    private static final String KEY_IMG_URL = "img_url";

    public static ShareBottomDialog newInstance(int id, String channel, String title, String content, String url, String imgUrl) {
        Bundle args = new Bundle();
        args.putInt(KEY_ID, id);
        args.putString(KEY_CHANNEL, channel);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_URL, url);
        args.putString(KEY_IMG_URL, imgUrl);
        ShareBottomDialog dialog = new ShareBottomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments, that is, not
        // through newInstance.
        Bundle args = requireArguments();
        return new ShareDialog(requireContext(), args.getInt(KEY_ID), args.getString(KEY_CHANNEL), args.getString(KEY_TITLE),
                args.getString(KEY_CONTENT), args.getString(KEY_URL), args.getString(KEY_IMG_URL), true);
    }
}
