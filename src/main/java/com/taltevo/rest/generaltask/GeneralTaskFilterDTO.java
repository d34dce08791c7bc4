/*
 * Groups the filter choices into two lists, with plain accessors and a StringHelper.toJsonString
 * view. Both getters return the stored lists themselves.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The filter choices the server offers: the apps tasks come from and the service types.
 */
public class GeneralTaskFilterDTO {
    public List<GeneralTaskAppDTO> apps;
    /**
     * Service types are bare strings that go back unchanged as the serviceType filter. Each app
     * instead carries both an id and a name.
     */
    public List<String> serviceTypes;

    public List<GeneralTaskAppDTO> getApps() {
        return apps;
    }

    public void setApps(List<GeneralTaskAppDTO> apps) {
        this.apps = apps;
    }

    public List<String> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<String> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
