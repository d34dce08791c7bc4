/*
 * Holds the covered communities as ProjectDTO entries from the acl package rather than as
 * CommunityInfoDTO. The list can be replaced through setDtos and is null until filled.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The communities (projects) an app of an organization covers.
 */
public class ListCommunitiesByOrgIdAndAppIdResponse {

    public List<ProjectDTO> dtos;

    public List<ProjectDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ProjectDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
