/*
 * Request for listing file catalogs, filtered by an owner given as an id and a type string; values
 * go in through setters and are read as public fields.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

public class ListFileCatalogsCommand {
    public Long ownerId;

    public String ownerType;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
