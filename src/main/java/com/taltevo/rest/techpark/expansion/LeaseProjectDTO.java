/*
 * Lease project entry with a name, a detail link, a project id, a description and a poster link;
 * there are getters only, so values are written straight to the public fields.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class LeaseProjectDTO {
    public String name;

    public String detailUrl;

    /**
     * The id field is named projectId, as in BriefLeaseProjectDTO.
     */
    public Long projectId;

    public String description;

    public String posterUrl;

    public String getName() {
        return name;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getDescription() {
        return description;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
