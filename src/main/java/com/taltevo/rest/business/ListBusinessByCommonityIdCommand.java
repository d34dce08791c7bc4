/*
 * Holds a community id and a category id, both nullable Long values with no validation
 * annotations, so a request may omit either one.
 */
package com.taltevo.rest.business;

public class ListBusinessByCommonityIdCommand {
    public Long communityId;
    public Long categoryId;
    
    public ListBusinessByCommonityIdCommand() {
        super();
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
