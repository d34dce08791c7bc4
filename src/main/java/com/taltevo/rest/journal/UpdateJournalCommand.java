/*
 * Carries an edit to one journal entry, identified by id within a namespace, with a new title,
 * content type, content and cover URI. It mirrors JournalDTO's fields but has no creator, creation
 * time or cover URL. All fields are public and nullable, and nothing here validates them. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.journal;

import com.taltevo.util.StringHelper;

public class UpdateJournalCommand {

    public Long id;

    /**
     * Uses the same raw byte form as JournalDTO.contentType, which JournalContentType.fromCode can
     * decode.
     */
    public Byte contentType;

    public String content;

    public Integer namespaceId;

    public String title;

    public String coverUri;

    public String getContent() {
        return content;
    }

    public Byte getContentType() {
        return contentType;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
