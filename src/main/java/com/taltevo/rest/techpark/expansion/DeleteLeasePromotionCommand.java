/*
 * Request carrying one Long id; the id is boxed and may be null, and nothing here checks it.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Deletes one lease promotion by id.
 */
public class DeleteLeasePromotionCommand {
    public Long id;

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
