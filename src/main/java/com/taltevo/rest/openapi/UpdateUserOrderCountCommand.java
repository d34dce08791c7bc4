/*
 * Carries a user id and an order count, both @NotNull, with the same shape as the coupon count
 * command. Negative or zero counts are not rejected here.
 */
package com.taltevo.rest.openapi;

import javax.validation.constraints.NotNull;

public class UpdateUserOrderCountCommand {

    @NotNull
    public Long userId;

    @NotNull
    public Integer orderCount;

    public Integer getOrderCount() {
        return orderCount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
