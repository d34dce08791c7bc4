/*
 * Read-only model of an owner's cameras. @ItemType names AclinkCameraDTO as the element class, and
 * the list stays null when the reply omits it.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The cameras of an owner.
 */
public class ListLocalCamerasResponse {
    @ItemType(AclinkCameraDTO.class)
    private List<AclinkCameraDTO> aclinkCameras;

    public List<AclinkCameraDTO> getAclinkCameras() {
        return aclinkCameras;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
