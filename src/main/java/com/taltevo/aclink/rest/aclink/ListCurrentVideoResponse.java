/*
 * Read-only model of the live-video list, whose elements are AclinkCameraVideoDTO as named by
 * @ItemType. It has only a getter and a JSON toString through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The live videos of an owner's cameras.
 */
public class ListCurrentVideoResponse {
    @ItemType(AclinkCameraVideoDTO.class)
    private List<AclinkCameraVideoDTO> videos;

    public List<AclinkCameraVideoDTO> getVideos() {
        return videos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
