/*
 * Holds one row of a per-industry customer count, filled through setters or public fields and
 * grouped in CustomerIndustryStatisticsResponse.
 */
package com.taltevo.rest.customer;

/**
 * <ul>
 *     <li>corpIndustryItemId：行业Id</li>
 *     <li>itemName：行业名称</li>
 *     <li>customerCount：数目</li>
 * </ul>
 */
public class CustomerIndustryStatisticsDTO {
    public Long corpIndustryItemId;
    public String itemName;
    /**
     * Boxed Long, so a missing count stays null rather than 0, and unboxing it for arithmetic
     * would throw.
     */
    public Long customerCount;

    public Long getCorpIndustryItemId() {
        return corpIndustryItemId;
    }

    public Long getCustomerCount() {
        return customerCount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setCorpIndustryItemId(Long corpIndustryItemId) {
        this.corpIndustryItemId = corpIndustryItemId;
    }

    public void setCustomerCount(Long customerCount) {
        this.customerCount = customerCount;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
