/*
 * Holds one per-source customer count row, grouped in CustomerSourceStatisticsResponse.
 */
package com.taltevo.rest.customer;

/**
 * <ul>
 *     <li>sourceItemId：来源Id</li>
 *     <li>itemName：来源名称</li>
 *     <li>customerCount：数目</li>
 * </ul>
 */
public class CustomerSourceStatisticsDTO {
    public Long sourceItemId;
    public String itemName;
    /**
     * Boxed Long, so a missing count stays null rather than 0, and unboxing it would throw.
     */
    public Long customerCount;

    public Long getCustomerCount() {
        return customerCount;
    }

    public String getItemName() {
        return itemName;
    }

    public Long getSourceItemId() {
        return sourceItemId;
    }

    public void setCustomerCount(Long customerCount) {
        this.customerCount = customerCount;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSourceItemId(Long sourceItemId) {
        this.sourceItemId = sourceItemId;
    }
}
