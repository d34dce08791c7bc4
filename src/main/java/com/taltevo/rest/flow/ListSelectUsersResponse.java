/*
 * Field-less payload whose only behaviour is JSON rendering through StringHelper in toString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list select users call.
 */
public class ListSelectUsersResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
