/*
 * Footnote text for a news item: creation time, author, source description and news token, all
 * held as strings.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class NewsFootnote {
    /**
     * A string, not a date type, so any formatting happens before it is set.
     */
    public String createTime;

    public String author;

    public String sourceDesc;

    public String newsToken;

    /**
     * Starts every field as an empty string, so getters return "" rather than null until a setter
     * runs; a setter can still store null.
     */
    public NewsFootnote() {
        this.createTime = "";
        this.author = "";
        this.sourceDesc = "";
        this.newsToken = "";
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
