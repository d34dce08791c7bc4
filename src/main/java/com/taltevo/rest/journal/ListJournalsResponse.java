/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.journal;

import com.taltevo.util.StringHelper;

public class ListJournalsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
