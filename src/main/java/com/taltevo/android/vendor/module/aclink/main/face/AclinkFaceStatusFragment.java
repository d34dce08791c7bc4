/*
 * Face page for a user with no photo yet; its button opens the face shot.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

/**
 * No face photo uploaded yet: asks the user to take one.
 */
public class AclinkFaceStatusFragment extends AclinkFaceMessageFragment {
    public static AclinkFaceStatusFragment newInstance() {
        return new AclinkFaceStatusFragment();
    }

    /**
     * Returns exactly what newInstance does.
     */
    public static AclinkFaceStatusFragment createStatusFragment() {
        return newInstance();
    }

    @Override
    protected String message() {
        return "您还未上传人脸照片，上传后可刷脸开门";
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
