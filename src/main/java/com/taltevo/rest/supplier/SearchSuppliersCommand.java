/*
 * Search request holding a community id and a name keyword; both start null and are stored exactly
 * as set, with no trimming or checks.
 */
package com.taltevo.rest.supplier;

public class SearchSuppliersCommand {
    public Long communityId;
    public String nameKeyword;

    public SearchSuppliersCommand() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getNameKeyword() {
        return nameKeyword;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNameKeyword(String nameKeyword) {
        this.nameKeyword = nameKeyword;
    }
}
