/*
 * Holds one list of LeaseProjectDTO entries and a Long nextPageAnchor, with public fields and
 * plain accessors; the ItemType annotation names LeaseProjectDTO as the list's element class.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;

import java.util.List;

public class listLeaseProjectsResponse {

    public Long nextPageAnchor;

    @ItemType(LeaseProjectDTO.class)
    public List<LeaseProjectDTO> projects;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<LeaseProjectDTO> getProjects() {
        return projects;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setProjects(List<LeaseProjectDTO> projects) {
        this.projects = projects;
    }
}
