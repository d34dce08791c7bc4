/*
 * Carries one journal entry: id, creator uid and name, title, a content type code with its
 * content, creation time, and cover. Every field is public and holds a boxed value or a reference,
 * so each can be null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.journal;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class JournalDTO {

    public Long id;

    public Long creatorUid;

    public String creatorName;

    public String title;

    /**
     * Holds the raw byte code. JournalContentType.fromCode turns it into a constant and yields
     * null for a null code or for any code other than 1.
     */
    public Byte contentType;

    public String content;

    /**
     * Uses java.sql.Timestamp, which keeps nanosecond precision beyond what java.util.Date holds.
     */
    public Timestamp createTime;

    /**
     * coverUri and coverUrl are independent strings. UpdateJournalCommand carries only coverUri.
     */
    public String coverUri;

    public String coverUrl;

    public String getContent() {
        return content;
    }

    public Byte getContentType() {
        return contentType;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(Byte contentType) {
        this.contentType = contentType;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
