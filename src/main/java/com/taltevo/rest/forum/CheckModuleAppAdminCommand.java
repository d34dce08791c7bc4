/*
 * Request body naming a category id and a module type byte for the admin check. It has setters
 * only, so readers use the public fields directly.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the check forum module app admin call.
 */
public class CheckModuleAppAdminCommand {

    public Long categoryId;
    public Byte moduleType;

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
