/*
 * Footnote text for a poll: creation time and creator nickname as strings.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class PollFootnote {
    public String createTime;

    public String creatorNickName;

    /**
     * Both fields start as empty strings, so getters return "" instead of null until set; setters
     * accept null.
     */
    public PollFootnote() {
        createTime = "";
        creatorNickName = "";
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
