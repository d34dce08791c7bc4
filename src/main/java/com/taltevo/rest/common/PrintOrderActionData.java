/*
 * Carries the settings of a print-order action: a url plus app, module, handler-type and community
 * ids, as public fields that the getters and setters read and write directly. It is Serializable,
 * and its string form is whatever StringHelper.toJsonString returns for it.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class PrintOrderActionData implements Serializable{

    /**
     * Fixed so that serialized instances stay readable after the class changes; altering it makes
     * streams written earlier fail to deserialize.
     */
    public static final long serialVersionUID = -7134989050392679006L;

    public String url;

    public Long appId;

    public Long moduleId;

    public Byte clientHandlerType;

    public Long communityId;

    public Long getAppId() {
        return appId;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getUrl() {
        return url;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
