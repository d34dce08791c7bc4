/*
 * Filter and paging parameters for searching flow operate logs: user, keyword, service type,
 * module and organization, plus pageAnchor and pageSize. There are setters but no getters, so
 * readers use the public fields, and every field is a nullable wrapper that stays null when unset.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class SearchFlowOperateLogsCommand {
    public Long userId;

    public Long pageAnchor;

    public Integer pageSize;

    public String keyword;

    public String serviceType;

    public Long moduleId;

    public Long organizationId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
