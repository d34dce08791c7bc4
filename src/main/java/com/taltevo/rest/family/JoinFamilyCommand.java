/*
 * Carries a single boxed Long id, null until set, exposed both as a public field and through a
 * getter and setter.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Applies to join the family with the given id.
 */
public class JoinFamilyCommand {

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
