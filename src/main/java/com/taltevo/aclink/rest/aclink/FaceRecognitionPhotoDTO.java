/*
 * Read-only record of an uploaded face photo: id, audit status byte, image link, and creation time
 * as a java.sql.Timestamp; toString prints it as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.sql.Timestamp;

/**
 * A face photo the user uploaded and its audit state.
 */
public class FaceRecognitionPhotoDTO {
    private Long id;
    /**
     * The audit state as a byte code, which AclinkPhotoStatus.fromCode decodes, for example 1 to
     * AUDITING.
     */
    private Byte status;
    private String imgUrl;
    private Timestamp createTime;

    public Long getId() {
        return id;
    }

    public Byte getStatus() {
        return status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
