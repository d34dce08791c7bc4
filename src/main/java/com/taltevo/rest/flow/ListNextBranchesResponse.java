/*
 * Empty payload class; toString still hands it to StringHelper for JSON output.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list next branches call.
 */
public class ListNextBranchesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
