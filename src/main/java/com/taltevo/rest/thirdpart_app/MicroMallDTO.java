/*
 * Carries a link URL, an integer mall id, a long micro-mall id and a name as plain mutable fields
 * with accessors, and gives its text form as JSON.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class MicroMallDTO {



    public String linkUrl;
    /**
     * All fields are boxed types, so each may be null. The two ids also differ in width: mallId is
     * an Integer and microMallId is a Long.
     */
    public Integer mallId;
    public Long microMallId;
    public String microMallName;


    public String getLinkUrl() {
        return linkUrl;
    }


    public Integer getMallId() {
        return mallId;
    }


    public Long getMicroMallId() {
        return microMallId;
    }


    public String getMicroMallName() {
        return microMallName;
    }


    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }


    public void setMallId(Integer mallId) {
        this.mallId = mallId;
    }


    public void setMicroMallId(Long microMallId) {
        this.microMallId = microMallId;
    }


    public void setMicroMallName(String microMallName) {
        this.microMallName = microMallName;
    }


    /**
     * The text form comes from StringHelper.toJsonString applied to the whole object, not from a
     * string built by hand.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
