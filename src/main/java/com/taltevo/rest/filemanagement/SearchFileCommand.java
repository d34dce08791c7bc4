/*
 * Search request that combines keywords with a list of catalog ids and an owner given as type and
 * id; values go in through setters and are read as public fields.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchFileCommand {
    public String keywords;

    @ItemType(Long.class)
    public List<Long> catalogIds;

    public String ownerType;

    public Long ownerId;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setCatalogIds(List<Long> catalogIds) {
        this.catalogIds = catalogIds;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
