/*
 * Returns the apps listed for a launchpad request as AppDTO elements. The annotation names that
 * class because the List type argument is erased at runtime.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListLaunchPadAppsResponse {

    @ItemType(AppDTO.class)
    public List<AppDTO> apps;

    public List<AppDTO> getApps() {
        return apps;
    }

    public void setApps(List<AppDTO> apps) {
        this.apps = apps;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
