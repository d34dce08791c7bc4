/*
 * Write-only request: the fields are public and only setters exist, so readers use the fields
 * directly.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

/**
 * Rates one hotline service: its id, the stars given and what the user wrote.
 */
public class UpdateEvaluationCommand {

    public Long id;
    /**
     * Star is an Integer with no range check here, so null or any value passes.
     */
    public Integer star;
    public String content;

    public void setId(Long id) {
        this.id = id;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
