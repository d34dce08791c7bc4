/*
 * Request holding a smart-card key, an Integer hasPrefix value and a Long timestamp, each with
 * plain accessors; toString serialises the object to JSON through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * 不需要传不用传userId、namespaceId、vendorName
 */
public class GenerateSmartCardCodeCommand {

    // 智能名片key
    public String smartCardKey;

    /**
     * Kept as a boxed Integer, so an omitted value arrives as null; this class gives no meaning to
     * particular numbers.
     */
    public Integer hasPrefix;

    // 生成智能名片的时间戳
    public Long now;

    public String getSmartCardKey() {
        return this.smartCardKey;
    }
    public void setSmartCardKey(String smartCardKey) {
        this.smartCardKey = smartCardKey;
    }
    public Integer getHasPrefix() {
        return this.hasPrefix;
    }
    public void setHasPrefix(Integer hasPrefix) {
        this.hasPrefix = hasPrefix;
    }
    public Long getNow() {
        return this.now;
    }
    public void setNow(Long now) {
        this.now = now;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
