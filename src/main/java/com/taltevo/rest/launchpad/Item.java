/*
 * Request entry that identifies an item by id and sets its display flag, apply policy and optional
 * order, with JSON output from toString.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class Item {
    @NotNull
    public Long id;

    @NotNull
    public Byte displayFlag;

    @NotNull
    public Byte applyPolicy;

    public Integer orderIndex;

    public Byte getApplyPolicy() {
        return applyPolicy;
    }

    public Byte getDisplayFlag() {
        return displayFlag;
    }

    public Long getId() {
        return id;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setApplyPolicy(Byte applyPolicy) {
        this.applyPolicy = applyPolicy;
    }

    public void setDisplayFlag(Byte displayFlag) {
        this.displayFlag = displayFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public String toString() {
    	// Renders every field as JSON, which helps with logging requests.
    	return StringHelper.toJsonString(this);
    }
}
