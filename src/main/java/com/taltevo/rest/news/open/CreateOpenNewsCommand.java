/*
 * Holds the fields a caller sends to create an open news item, as a mutable bean whose public
 * fields also have matching getters and setters, so a binding or serialization layer can fill it
 * either way. The javax.validation NotNull marks make ownerId, projectIds, title, content and
 * status required, but only when a validator actually checks the object. The other fields may stay
 * null. toString hands the whole object to StringHelper.toJsonString, so logging an instance
 * prints its JSON form.
 */
package com.taltevo.rest.news.open;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateOpenNewsCommand {

    /**
     * Boxed Long so an absent owner stays null and NotNull can report it; a primitive long would
     * silently default to 0.
     */
    @NotNull
    public Long           ownerId;

    public Long           categoryId;
    public List<Long>     newsTagIds;
    /**
     * NotNull rejects only null: an empty list still passes validation, so code that needs at
     * least one project must check size itself.
     */
    @NotNull
    public List<Long>     projectIds;
    public String         coverUrl;
    /**
     * NotNull accepts an empty string, so a blank title passes validation.
     */
    @NotNull
    public String         title;
    @NotNull
    public String         content;
    /** content abstract */
    public String         contentAbstract;
    public String         phone;
    public String         author;
    public Long           publishTime;
    public String         sourceDesc;
    public String         sourceUrl;
    /**
     * Boxed Byte so a missing status is null and caught by NotNull rather than defaulting to 0.
     */
    @NotNull
    public Byte           status;

    public CreateOpenNewsCommand() {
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
     * Output depends entirely on StringHelper.toJsonString, so the full content and phone values
     * appear wherever this object is logged.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
