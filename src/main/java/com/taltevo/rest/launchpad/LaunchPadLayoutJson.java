/*
 * Holds a launch pad layout as plain data: display and internal names, a version code and version
 * name, and a list of groups. It has no logic of its own. Public fields are read and written
 * through matching accessors, and toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class LaunchPadLayoutJson {
    public String displayName;
    
    public String layoutName;
    
    /**
     * Java erases the generic parameter at runtime, so the annotation keeps
     * LaunchPadLayoutGroupDTO as a class value that reflection can read for this list.
     */
    @ItemType(LaunchPadLayoutGroupDTO.class)
    public List<LaunchPadLayoutGroupDTO> groups;
    
    public String versionCode;
    
    public String versionName;
    
    
    public String getDisplayName() {
        return displayName;
    }

    public List<LaunchPadLayoutGroupDTO> getGroups() {
        return groups;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGroups(List<LaunchPadLayoutGroupDTO> groups) {
        this.groups = groups;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
