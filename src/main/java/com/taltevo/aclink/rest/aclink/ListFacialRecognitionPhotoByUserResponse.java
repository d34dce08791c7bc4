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
    private Byte systemSyncResult;

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public Byte getSystemSyncResult() {
        return systemSyncResult;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
