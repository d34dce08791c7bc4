/*
 * Read-only record of one camera exception warning, with its picture and video links and its
 * creation time; fields come from server JSON, and toString prints them back as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One exception warning raised by a camera.
 */
public class AclinkExceptionDTO {
    private Long id;
    /**
     * Boxed, so a warning without a type holds null here.
     */
    private Byte type;
    private String cameraName;
    private String ownerName;
    private String picUrl;
    private String videoUrl;
    /**
     * A Long, so it is null when the server leaves it out.
     */
    private Long createTime;

    public Long getId() {
        return id;
    }

    public Byte getType() {
        return type;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Long getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
