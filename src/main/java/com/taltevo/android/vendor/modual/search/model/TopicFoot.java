/*
 * Plain bean with public fields and accessors; toString turns it into a JSON string through
 * StringHelper. It has the same shape as PollFoot.
 */
package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * Footnote of a topic result: creator and time.
 */
public class TopicFoot {

    public String creatorNickName;
    /**
     * The creation time is kept as text, and nothing here parses it.
     */
    public String createTime;

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
