/*
 * Holds a public id with a setter but no getter. toString hands the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Base of the family commands: id names the family the command acts on.
 */
public class BaseCommand {

    public Long id;

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
