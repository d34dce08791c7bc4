package com.taltevo.android.vendor.module.aclink.main.face;

import android.os.Bundle;


/**
 * The photo was deleted: the user may upload a new one.
 */
public class AclinkFacePhotoDeletedFragment extends AclinkFaceMessageFragment {
    private static final String KEY_UPLOAD_INTRO = "uploadIntro";

    public static AclinkFacePhotoDeletedFragment newInstance(String uploadIntro) {
        AclinkFacePhotoDeletedFragment fragment = new AclinkFacePhotoDeletedFragment();
        Bundle args = new Bundle();
        args.putString(KEY_UPLOAD_INTRO, uploadIntro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String message() {
        return "照片已删除，可重新上传";
    }

    @Override
    protected String button() {
        return "上传照片";
    }

    @Override
    protected void onButtonClick() {
        shotFace();
    }
}
