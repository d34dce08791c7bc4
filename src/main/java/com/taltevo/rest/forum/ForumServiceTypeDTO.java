/*
 * Holds one service type string in a private field with accessors, unlike the public-field DTOs
 * around it; toString emits it as JSON.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class ForumServiceTypeDTO {

    private String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
