/*
 * Pairs a content type code with a display name, through plain getters and setters over public
 * String fields.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * A kind of map content the search page offers: its CommunityMapSearchContentType code and
 * name.
 */
public class CommunityMapSearchTypeDTO {
    /**
     * Held as a String, the same type as SearchCommunityMapContentsCommand.contentType.
     */
    public String contentType;
    public String name;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
