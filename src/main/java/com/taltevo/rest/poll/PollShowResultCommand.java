/*
 * Only a setter exists for pollId; reads go through the public field or the JSON from toString.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the show poll result call.
 */
public class PollShowResultCommand {

    public Long pollId;

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
