/*
 * Short project record, a name and an id, used as list items in
 * EntryListAllLeaseProjectsRestResponse.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class BriefLeaseProjectDTO {
    public String projectName;

    /**
     * There is no setter for projectId; it is filled through the public field.
     */
    public Long projectId;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getProjectId() {
        return projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
