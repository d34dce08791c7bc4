/*
 * Requests one page of the targets for a single option in a namespace, given by optionId together
 * with pageAnchor and pageSize. All four fields are nullable wrappers, set directly, through the
 * setters, or by the four-argument constructor, with no validation.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class ListOptionTargetsCommand {
    public Integer namespaceId;
    public Long optionId;
    public Long pageAnchor;
    public Integer pageSize;

    public ListOptionTargetsCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOptionId() {
        return optionId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * The argument order is namespaceId, optionId, pageAnchor, pageSize. Because optionId and
     * pageAnchor are both Long, swapping them still compiles.
     */
    public ListOptionTargetsCommand(Integer namespaceId, Long optionId, Long pageAnchor, Integer pageSize) {
        this.namespaceId = namespaceId;
        this.optionId = optionId;
        this.pageAnchor = pageAnchor;
        this.pageSize = pageSize;
    }
}
