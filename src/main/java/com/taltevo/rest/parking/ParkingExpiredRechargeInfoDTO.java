/*
 * Offers renewal of an expired card: the rate by token and name, how many months it covers, the
 * price to pay beside the original price, and the end of the renewed period. All fields are public
 * and assigned without checks.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * How an expired card can be renewed: rate, months, price and the new end.
 */
public class ParkingExpiredRechargeInfoDTO {
    public String rateToken;
    public String rateName;
    /**
     * Boxed Integer with no range check; zero or negative counts are stored as given.
     */
    public Integer monthCount;
    /**
     * Compare price with originalPrice via compareTo; BigDecimal equals also weighs scale, so 5.0
     * and 5.00 differ.
     */
    public BigDecimal price;
    public BigDecimal originalPrice;
    public Long endPeriod;

    public String getRateToken() {
        return rateToken;
    }

    public void setRateToken(String rateToken) {
        this.rateToken = rateToken;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Long getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(Long endPeriod) {
        this.endPeriod = endPeriod;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
