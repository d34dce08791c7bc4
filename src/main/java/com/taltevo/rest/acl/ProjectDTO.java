/*
 * Pairs a project id with a name; the id has a setter, but the name has only a getter, so it can
 * be assigned only through its public field.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Project as carried in REST payloads.
 */
public class ProjectDTO {

    public String projectName;
    public Long projectId;

    public String getProjectName() {
        return projectName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
