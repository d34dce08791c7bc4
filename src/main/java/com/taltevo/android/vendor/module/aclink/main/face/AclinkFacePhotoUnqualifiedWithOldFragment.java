/*
 * Face page for a photo rejected by the check; its button opens the face shot so the user can
 * retake it.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

/**
 * The photo failed the automatic check: the user must take a new one.
 */
public class AclinkFacePhotoUnqualifiedWithOldFragment extends AclinkFaceMessageFragment {
    public static AclinkFacePhotoUnqualifiedWithOldFragment newInstance() {
        return new AclinkFacePhotoUnqualifiedWithOldFragment();
    }

    /**
     * Returns exactly what newInstance does: a fresh page with no arguments.
     */
    public static AclinkFacePhotoUnqualifiedWithOldFragment createPhotoUnqualifiedWithOldFragment() {
        return newInstance();
    }

    @Override
    protected String message() {
        return "照片审核未通过，请重新拍照";
    }

    @Override
    protected String button() {
        return "重新拍照";
    }

    @Override
    protected void onButtonClick() {
        // Same route as the other retake buttons, so request code 18 reaches the same handler.
        shotFace();
    }
}
