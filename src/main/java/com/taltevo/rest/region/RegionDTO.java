/*
 * Carries a region's id, name and two pinyin strings, each open as a public field and through
 * plain accessors, with toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

public class RegionDTO {
    public String name;

    public Long id;

    /**
     * Nothing here derives pinyinName or pinyinPrefix from name, so whoever changes name must set
     * both of them too.
     */
    public String pinyinName;

    public String pinyinPrefix;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getPinyinPrefix() {
        return pinyinPrefix;
    }

    public void setPinyinPrefix(String pinyinPrefix) {
        this.pinyinPrefix = pinyinPrefix;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
