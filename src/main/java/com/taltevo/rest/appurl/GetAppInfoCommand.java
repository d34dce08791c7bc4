/*
 * Asks for app info by a namespace id and an OS type string, both public fields that also have a
 * getter and setter. Neither is checked, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.appurl;

import com.taltevo.util.StringHelper;

public class GetAppInfoCommand {

    public Integer namespaceId;

    public String osType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
