/*
 * One choice of a poll: subject, cover image URL, item id, a voter status code and the vote count.
 * Only getters exist, so the public fields are set directly; toString gives JSON.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

public class PollItemDTO {
    public String subject;

    public String coverUrl;

    public Long itemId;

    public Byte pollVoterStatus;

    public Integer voteCount;

    public String getSubject() {
        return subject;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Long getItemId() {
        return itemId;
    }

    public Byte getPollVoterStatus() {
        return pollVoterStatus;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
