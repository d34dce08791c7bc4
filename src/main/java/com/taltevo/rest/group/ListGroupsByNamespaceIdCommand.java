/*
 * Query for listing groups in a namespace, narrowed by community, private flag, keywords, category
 * and club type, and paged by an anchor. Every filter is a nullable wrapper, and this bean does no
 * checks.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class ListGroupsByNamespaceIdCommand {

    /**
     * Paging anchor, the same Long type as nextPageAnchor in ListGroupCommandResponse.
     */
    private Long pageAnchor;
    private Long communityId;
    private Integer namespaceId;
    private Byte privateFlag;
    /**
     * Free text; this bean sets no splitting or matching rules for it.
     */
    private String keywords;
    private Long categoryId;
    /**
     * ClubType code, 1 for NORMAL or 2 for GUILD; unknown values decode to null.
     */
    private Byte clubType;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
