/*
 * Holds two boxed Integer settings, itemShowNum and newsSize, each null until set and exposed
 * through getters and setters. toString renders the config as JSON via StringHelper.
 */
package com.taltevo.rest.widget;

import com.taltevo.util.StringHelper;

/**
 * Instance config of an op-push group.
 */
public class OPPushInstanceConfig {

    public Integer itemShowNum;

    public Integer newsSize;

    public Integer getItemShowNum() {
        return itemShowNum;
    }

    public void setItemShowNum(Integer itemShowNum) {
        this.itemShowNum = itemShowNum;
    }

    public Integer getNewsSize() {
        return newsSize;
    }

    public void setNewsSize(Integer newsSize) {
        this.newsSize = newsSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
