/*
 * Face page for a photo whose deletion is still in progress. It has no button, so it only informs
 * the user.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

/**
 * Deleting the photo was asked for and the doors are being told; the page says so.
 */
public class AclinkFacePhotoApplyDeleteFragment extends AclinkFaceMessageFragment {
    public static AclinkFacePhotoApplyDeleteFragment newInstance(String avatarUrl, String uploadIntro) {
        return new AclinkFacePhotoApplyDeleteFragment();
    }

    @Override
    protected String message() {
        return "已申请删除照片，正在从门禁中删除";
    }
}
