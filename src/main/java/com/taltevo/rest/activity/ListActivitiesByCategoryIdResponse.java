/*
 * Fieldless response class; toString delegates entirely to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list activities by category id call.
 */
public class ListActivitiesByCategoryIdResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
