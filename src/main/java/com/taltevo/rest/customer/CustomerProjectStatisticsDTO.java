/*
 * Holds one per-source project row with both a count and an amount. These rows are collected by
 * CustomerProjectStatisticsResponse.
 */
package com.taltevo.rest.customer;

import java.math.BigDecimal;

/**
 * <ul>
 *     <li>projectSourceItemId：项目来源Id</li>
 *     <li>itemName：项目来源名称</li>
 *     <li>projectCount：项目数量</li>
 *     <li>projectAmount：项目金额</li>
 * </ul>
 */
public class CustomerProjectStatisticsDTO {
    public Long projectSourceItemId;
    public String itemName;
    /**
     * Boxed Long, so the count may be null.
     */
    public Long projectCount;
    /**
     * The amount is kept apart from the count: 3 projects may carry any sum, and nothing here
     * checks one against the other.
     */
    public BigDecimal projectAmount;

    public String getItemName() {
        return itemName;
    }

    public BigDecimal getProjectAmount() {
        return projectAmount;
    }

    public Long getProjectCount() {
        return projectCount;
    }

    public Long getProjectSourceItemId() {
        return projectSourceItemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setProjectAmount(BigDecimal projectAmount) {
        this.projectAmount = projectAmount;
    }

    public void setProjectCount(Long projectCount) {
        this.projectCount = projectCount;
    }

    public void setProjectSourceItemId(Long projectSourceItemId) {
        this.projectSourceItemId = projectSourceItemId;
    }
}
