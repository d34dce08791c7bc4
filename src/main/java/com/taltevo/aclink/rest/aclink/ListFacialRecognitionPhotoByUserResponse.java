/*
 * Read-only model of the photo reply: the FaceRecognitionPhotoDTO items named by @ItemType, one
 * overall systemSyncResult code, and the uploadIntro address.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The user's face photos (newest first) and the result of syncing them to the devices.
 */
public class ListFacialRecognitionPhotoByUserResponse {
    @ItemType(FaceRecognitionPhotoDTO.class)
    private List<FaceRecognitionPhotoDTO> listPhoto;
    /**
     * This is a boxed Byte that PhotoSyncOperateCode.fromCode can turn into a constant; fromCode
     * returns null for a null or unknown code.
     */
    private Byte systemSyncResult;
    private String uploadIntro;

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public Byte getSystemSyncResult() {
        return systemSyncResult;
    }

    /** The address of the page that tells how to take and upload the face photo. */
    public String getUploadIntro() {
        return uploadIntro;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
