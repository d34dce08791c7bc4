/*
 * Flags the server sends for the access-control home page, one Integer per feature, plus the app
 * id; the class has only getters and prints as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * What the access-control home offers the user: which opening ways (1 = yes) and the app id.
 */
public class DoorAccessCapapilityDTO {
    /**
     * A flag the server leaves out reads as null, so unboxing it, as in getIsSupportSmart() == 1,
     * throws NullPointerException; compare with Integer.valueOf(1).equals instead.
     */
    private Integer isSupportSmart;
    private Integer isSupportQR;
    private Integer isShowMyKey;
    private Integer isHighlight;
    private Integer isSupportLongRange;
    private Integer isSupportFace;
    private Integer isSupportCode;
    private Long appId;

    public Integer getIsSupportSmart() {
        return isSupportSmart;
    }

    public Integer getIsSupportQR() {
        return isSupportQR;
    }

    public Integer getIsShowMyKey() {
        return isShowMyKey;
    }

    public Integer getIsHighlight() {
        return isHighlight;
    }

    public Integer getIsSupportLongRange() {
        return isSupportLongRange;
    }

    public Integer getIsSupportFace() {
        return isSupportFace;
    }

    public Integer getIsSupportCode() {
        return isSupportCode;
    }

    public Long getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
