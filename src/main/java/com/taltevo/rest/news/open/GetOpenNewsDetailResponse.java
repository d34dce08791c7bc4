/*
 * Carries the detail of one open news item back to a caller, with the same field set as the create
 * command. It has no validation annotations, so any field, including ownerId, title and content,
 * can be null in a response. Public fields and getter/setter pairs let a serializer read or write
 * it either way. toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.news.open;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetOpenNewsDetailResponse {

    /**
     * Every field is boxed, so null means not set; a reader must null-check before unboxing
     * ownerId, categoryId, publishTime or status.
     */
    public Long        ownerId;

    public Long        categoryId;
    /**
     * The two id lists are stored as given with no copy, so a caller holding the list it passed in
     * can still change what this response returns.
     */
    public List<Long>  newsTagIds;
    public List<Long>  projectIds;
    public String      coverUrl;
    public String      title;
    public String      content;
    public String      contentAbstract;
    public String      phone;
    public String      author;
    public Long        publishTime;
    public String      sourceDesc;
    public String      sourceUrl;
    /**
     * Byte code carried as is; nothing in this class restricts which values it may hold.
     */
    public Byte        status;

    public GetOpenNewsDetailResponse() {
    }

    public String getAuthor() {
        return author;
    }

    public Long getCategoryId() {
        return categoryId;
    }
    public String getContent() {
        return content;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
    public List<Long> getNewsTagIds() {
        return newsTagIds;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getPhone() {
        return phone;
    }
    public List<Long> getProjectIds() {
        return projectIds;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    public void setNewsTagIds(List<Long> newsTagIds) {
        this.newsTagIds = newsTagIds;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setProjectIds(List<Long> projectIds) {
        this.projectIds = projectIds;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same JSON rendering as the create command, including the full content text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
