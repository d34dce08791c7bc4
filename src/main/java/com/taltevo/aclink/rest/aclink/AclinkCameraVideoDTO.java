/*
 * Read-only view of one camera's live stream: id, name, owner, preview picture, stream address and
 * a status byte; toString gives JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * The live video of one camera.
 */
public class AclinkCameraVideoDTO {
    private Long id;
    private String name;
    private String ownerName;
    private String picUrl;
    private String url;
    /**
     * Boxed Byte, so a status the server leaves out reads as null.
     */
    private Byte status;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public Byte getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
