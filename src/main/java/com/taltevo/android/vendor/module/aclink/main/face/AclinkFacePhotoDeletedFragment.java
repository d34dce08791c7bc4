/*
 * Face page shown after the photo was deleted; its button starts a new face shot.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

/**
 * The photo was deleted: the user may upload a new one.
 */
public class AclinkFacePhotoDeletedFragment extends AclinkFaceMessageFragment {
    public static AclinkFacePhotoDeletedFragment newInstance(String uploadIntro) {
        return new AclinkFacePhotoDeletedFragment();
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
        // Goes through shotFace, so the result reaches the enclosing face tab when there is one.
        shotFace();
    }
}
