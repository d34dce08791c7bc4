package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * List activities reponse as carried in REST payloads.
 */
public class ListActivitiesReponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
