/*
 * Holds a keyword, an optional region id, an Integer page offset and a community type code, each
 * with a getter and setter. All are boxed, so any of them may be null.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Searches communities by keyword, optionally within a region, one page at a time.
 */
public class SearchCommunityCommand {

    public Long regionId;
    public String keyword;
    /**
     * An Integer here but a Long in ListNearbyCommunityCommand. Assigning one to the other needs a
     * conversion such as longValue(), which throws on null.
     */
    public Integer pageOffset;
    public Byte communityType;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
