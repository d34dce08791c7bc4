package com.taltevo.android.vendor.module.aclink.main.face;

import android.os.Bundle;

/**
 * Deleting the photo was asked for and the doors are being told; the page says so.
 */
public class AclinkFacePhotoApplyDeleteFragment extends AclinkFaceMessageFragment {
    private static final String KEY_UPLOAD_INTRO = "uploadIntro";
    private static final String KEY_AVATAR_URL = "avatarUrl";

    public static AclinkFacePhotoApplyDeleteFragment newInstance(String avatarUrl, String uploadIntro) {
        AclinkFacePhotoApplyDeleteFragment fragment = new AclinkFacePhotoApplyDeleteFragment();
        Bundle args = new Bundle();
        args.putString(KEY_AVATAR_URL, avatarUrl);
        args.putString(KEY_UPLOAD_INTRO, uploadIntro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String message() {
        return "已申请删除照片，正在从门禁中删除";
    }
}
