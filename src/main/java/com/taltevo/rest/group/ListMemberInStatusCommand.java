/*
 * Carries the filters for listing a group's members in one status: the group id, an
 * include-creator flag, a status code, a keyword and a page anchor. Every field is a nullable
 * wrapper, so a value the client omits stays null rather than becoming zero, and the class checks
 * none of them.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class ListMemberInStatusCommand {

    private Long groupId;
    /**
     * A Byte rather than a boolean, so it carries a numeric flag and null when unsent.
     */
    private Byte includeCreator;
    private Long pageAnchor;
    /**
     * Raw byte code; this class applies no enum or range check to it.
     */
    private Byte status;
    private String keyword;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Byte getIncludeCreator() {
        return includeCreator;
    }

    public void setIncludeCreator(Byte includeCreator) {
        this.includeCreator = includeCreator;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
