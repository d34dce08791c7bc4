/*
 * Observer that reacts each time the upload-introduction link changes. It shows or hides the
 * fragment's notice view and makes a tap on the notice open that link through UrlHandler.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Makes a face page's notice (R.id.tv_face_notice) open the upload introduction the server gave.
 */
public class UploadIntroObserver implements Observer<String> {
    private final Fragment mFragment;

    public UploadIntroObserver(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onChanged(String uploadIntro) {
        View view = mFragment.getView();
        View notice = view != null ? view.findViewById(R.id.tv_face_notice) : null;
        // If the fragment has no view yet, or its layout has no notice, the update is dropped and
        // not kept for later.
        if (notice == null) {
            return;
        }
        notice.setVisibility(Utils.isNullString(uploadIntro) ? View.GONE : View.VISIBLE);
        notice.setOnClickListener(v -> UrlHandler.redirect(v.getContext(), uploadIntro));
    }
}
