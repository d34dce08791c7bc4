/*
 * Pairs a scope id with an integer count, with a no-argument constructor for frameworks and a
 * two-argument one for direct construction.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.util.StringHelper;

public class EnabledBannersDTO {

    public Long scope;
    public Integer count;

    public EnabledBannersDTO() {
    }

    /**
     * Assigns both values as given, so nulls pass through. For example, new EnabledBannersDTO(5L,
     * 3) holds scope 5 and count 3.
     */
    public EnabledBannersDTO(Long scope, Integer count) {
        this.scope = scope;
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public Long getScope() {
        return scope;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setScope(Long scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
