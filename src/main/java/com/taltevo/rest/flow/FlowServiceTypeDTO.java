/*
 * Id and display name of one service type, each with a getter and a setter; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * A flow service type, shown as a search filter by its name.
 */
public class FlowServiceTypeDTO {

    /**
     * id is a boxed Long and stays null until it is set.
     */
    public Long id;
    public String serviceName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
