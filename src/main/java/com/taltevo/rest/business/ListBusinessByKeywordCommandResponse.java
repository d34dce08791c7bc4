/*
 * Declares nothing but toString, which passes this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list business by keyword command call.
 */
public class ListBusinessByKeywordCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
