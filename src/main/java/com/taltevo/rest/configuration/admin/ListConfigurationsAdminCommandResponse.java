/*
 * Carries one page of ConfigurationDTO entries plus the offset for the next page, and renders
 * itself as JSON through StringHelper in toString.
 */
package com.taltevo.rest.configuration.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListConfigurationsAdminCommandResponse {
    /**
     * A boxed Integer, so it may be null as well as a number.
     */
    public Integer nextPageOffset;
    @ItemType(ConfigurationDTO.class)
    public List<ConfigurationDTO> requests;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public List<ConfigurationDTO> getRequests() {
        return requests;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setRequests(List<ConfigurationDTO> requests) {
        this.requests = requests;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
