/*
 * Holds one aggregate row of rental statistics keyed by an enterprise id, as public boxed fields
 * with plain accessors. Every field stays null until it is set, so readers must check before
 * unboxing or doing arithmetic.
 */
package com.taltevo.rest.rentalv2;

import java.math.BigDecimal;

public class RentalStatisticsDTO {
    public String name;
    public Long enterpriseId;
    /**
     * Unboxing a null orderCount into an int throws a NullPointerException.
     */
    public Integer orderCount;
    /**
     * BigDecimal keeps the money total exact, with none of the rounding that a double would bring.
     */
    public BigDecimal amount;
    public Long usedTime;

    public BigDecimal getAmount() {
        return amount;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public String getName() {
        return name;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public Long getUsedTime() {
        return usedTime;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setUsedTime(Long usedTime) {
        this.usedTime = usedTime;
    }
}
