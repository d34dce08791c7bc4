/*
 * Read-side view of one broadcast, holding its title, creation time, creator's name and content in
 * a mutable bean that toString renders as JSON text through StringHelper.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class BroadcastDTO {

    private String title;
    /**
     * Typed as java.sql.Timestamp, which keeps nanosecond precision; it stays null until set.
     */
    private java.sql.Timestamp createTime;
    private String creatorName;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.sql.Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(java.sql.Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
