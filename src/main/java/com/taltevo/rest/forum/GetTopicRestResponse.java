/*
 * Envelope returning a PostDTO under response; there is no setter, so the field is written
 * directly.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying the PostDTO of a topic.
 */
public class GetTopicRestResponse extends RestResponseBase {

    public PostDTO response;

    public PostDTO getResponse() {
        return response;
    }
}
