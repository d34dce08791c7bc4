/*
 * Names the owner and the id of the category to delete; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request to delete one of the caller's remind categories.
 */
public class DeleteRemindCategoryCommand {

    public Long ownerId;

    /**
     * Both ids are boxed Longs, so an unset one stays null rather than 0.
     */
    public Long id;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
