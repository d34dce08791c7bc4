/*
 * A mutable holder of a tag's id and name. It does not override equals or hashCode, so collections
 * compare rows by reference. A null id marks a tag that has not been saved yet.
 */
package com.taltevo.android.oa.associates.event;

/**
 * A tag row of the tag manager as it is edited; posted when its name is edited. A new tag has
 * no id. Compared by identity, so each row is its own entry in the add, edit and delete lists.
 */
public class OAAssociatesTagStatus {
    public Long id;
    public String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
