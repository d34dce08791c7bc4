/*
 * Carries a user id and a coupon count, both @NotNull. The check applies only when a validator
 * runs, and nothing here limits the range of the count.
 */
package com.taltevo.rest.openapi;

import javax.validation.constraints.NotNull;

public class UpdateUserCouponCountCommand {

    @NotNull
    public Long userId;

    @NotNull
    public Integer couponCount;

    public Integer getCouponCount() {
        return couponCount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
