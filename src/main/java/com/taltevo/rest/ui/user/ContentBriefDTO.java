/*
 * Every field is public and starts null; the getters and setters only read and write their own
 * field, with no checks between fields. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * A content found by a search: its category, subject, content, picture, footnote JSON and where it leads.
 */
public class ContentBriefDTO {

    public Long id;
    /**
     * Pairs with searchTypeName; both are stored independently, so they can disagree if set
     * separately.
     */
    public Long searchTypeId;
    public String searchTypeName;
    public String contentType;
    public String subject;
    public String content;
    /**
     * Kept as a string; no URL parsing happens here.
     */
    public String postUrl;
    /**
     * Held as a raw JSON string; this class never parses or checks it.
     */
    public String footnoteJson;
    /**
     * newsToken and forumId are separate optional fields; either or both may be null for a given
     * entry.
     */
    public String newsToken;
    public Long forumId;
    /**
     * A plain string; nothing here validates its format.
     */
    public String router;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSearchTypeId() {
        return searchTypeId;
    }

    public void setSearchTypeId(Long searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getFootnoteJson() {
        return footnoteJson;
    }

    public void setFootnoteJson(String footnoteJson) {
        this.footnoteJson = footnoteJson;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
