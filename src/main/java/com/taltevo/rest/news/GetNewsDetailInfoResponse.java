/*
 * Flat holder for one news item's fields. Each field is public with a getter and setter over that
 * same field, and toString goes through StringHelper.toJsonString. Counts are boxed Longs and
 * flags are boxed Bytes, so any of them may be null when absent.
 */
package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

/**
 * One news item: token, title, publish time, author and source, cover and abstract, the urls of its content and page, and its like, comment and view counts with the current user's like flag (2 liked).
 */
public class GetNewsDetailInfoResponse {

    public String newsToken;
    public String title;
    /**
     * publishTime is a boxed Long; nothing here converts its unit.
     */
    public Long publishTime;
    public String author;
    public String sourceDesc;
    public String sourceUrl;
    /**
     * coverUri is held as a uri, while sourceUrl, contentUrl and newsUrl are held as urls. They
     * are independent fields, and nothing here resolves one into another.
     */
    public String coverUri;
    public String contentAbstract;
    public String contentUrl;
    public String newsUrl;
    /**
     * likeCount, childCount and viewCount are boxed Longs. Doing arithmetic on a null count
     * unboxes it and throws NullPointerException, so check for null first.
     */
    public Long likeCount;
    public Long childCount;
    public Long viewCount;
    /**
     * Test for a liked item by comparing byteValue() with 2, after checking for null. A flag of 1,
     * for example, does not mean liked.
     */
    public Byte likeFlag;
    /**
     * commentFlag and topFlag are boxed Bytes whose codes are not defined in this class, and
     * either may be null.
     */
    public Byte commentFlag;
    public Byte topFlag;

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public Long getChildCount() {
        return childCount;
    }

    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public Byte getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(Byte commentFlag) {
        this.commentFlag = commentFlag;
    }

    public Byte getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Byte topFlag) {
        this.topFlag = topFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
