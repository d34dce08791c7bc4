/*
 * Plain bean with public fields and accessors; toString turns it into a JSON string through
 * StringHelper instead of listing the fields.
 */
package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * Footnote of a news result: author, source and time.
 */
public class NewsFoot {

    public String author;
    /**
     * Free text describing the source, stored unchanged.
     */
    public String sourceDesc;
    /**
     * The creation time is kept as text; nothing here parses it.
     */
    public String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
