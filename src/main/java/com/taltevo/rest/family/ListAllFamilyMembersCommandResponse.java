/*
 * Declares no fields; toString passes this object without state to StringHelper.toJsonString.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list all family members command call.
 */
public class ListAllFamilyMembersCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
