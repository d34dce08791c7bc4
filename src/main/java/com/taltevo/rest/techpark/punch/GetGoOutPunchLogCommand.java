/*
 * Wraps a single nullable Long id behind plain accessors, with no check on the id; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks for one going-out punch by id.
 */
public class GetGoOutPunchLogCommand {
    private Long id;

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
