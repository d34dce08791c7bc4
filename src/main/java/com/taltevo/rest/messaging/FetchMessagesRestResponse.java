/*
 * Adds a list of MessageDTO to RestResponseBase as the reply body. The list is stored and returned
 * as the same reference, not copied.
 */
package com.taltevo.rest.messaging;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply to FetchMessagesCommand: the user's messages after the anchor.
 */
public class FetchMessagesRestResponse extends RestResponseBase {

    public List<MessageDTO> response;

    public List<MessageDTO> getResponse() {
        return response;
    }

    public void setResponse(List<MessageDTO> response) {
        this.response = response;
    }
}
