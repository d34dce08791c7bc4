/*
 * Carries the single id of the address to delete. A null id stays null, because the class has no
 * check or default.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Deletes one of the user's service addresses by its id.
 */
public class DeleteServiceAddressCommand {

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
