/*
 * Groups the fields returned about one news item: token, status, cover, title and source text,
 * publish time, like and child counts, and flags. Every field is public and mutable, and toString
 * serializes the object to JSON through StringHelper.
 */
package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class CreateNewsResponse {

    public String     newsToken;
    /**
     * Status is a primitive byte, so an unset response reports 0 rather than null, unlike the Byte
     * flag fields.
     */
    public byte       status;
    public String     coverUri;

    public String     title;
    public String     author;
    public String     sourceDesc;
    public String     contentAbstract;
    /**
     * publishTime is a java.sql.Timestamp, which keeps nanosecond precision beyond a plain Date.
     */
    public Timestamp  publishTime;
    /**
     * The counts are Long wrappers, so null means never set and is distinct from a count of zero.
     */
    public Long       likeCount;
    /**
     * likeFlag and topFlag are Byte wrappers that stay null until set, and no value range is
     * enforced here.
     */
    public Byte       likeFlag;
    public Long       childCount;
    
    public Byte       topFlag;
    
    public CreateNewsResponse() {
    }

   

    public String getAuthor() {
        return author;
    }

    public Long getChildCount() {
        return childCount;
    }
    public String getContentAbstract() {
        return contentAbstract;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }


    public String getSourceDesc() {
        return sourceDesc;
    }


    public byte getStatus() {
        return status;
    }


    public String getTitle() {
        return title;
    }

    public Byte getTopFlag() {
        return topFlag;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopFlag(Byte topFlag) {
        this.topFlag = topFlag;
    }

    @Override
    public String toString() {
        // Serializes through StringHelper.toJsonString so logs show field values instead of the
        // default class name and hash.
        return StringHelper.toJsonString(this);
    }
}
