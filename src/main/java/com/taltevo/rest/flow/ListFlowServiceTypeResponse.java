/*
 * Payload wrapping the list of FlowServiceTypeDTO entries. The setter keeps the caller's list
 * reference, so later changes to that list show through here.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Service types flow cases can be filtered by.
 */
public class ListFlowServiceTypeResponse {

    public List<FlowServiceTypeDTO> serviceTypes;

    public List<FlowServiceTypeDTO> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<FlowServiceTypeDTO> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
