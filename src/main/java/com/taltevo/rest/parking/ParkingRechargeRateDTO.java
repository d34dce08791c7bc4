/*
 * Describes one recharge rate with a token, a name, a month count and two BigDecimal prices, held
 * as public fields with getters and setters; toString renders it through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ParkingRechargeRateDTO {
    /**
     * Compare with compareTo rather than equals: BigDecimal equals also checks scale, so 10.0 and
     * 10.00 differ under equals. The two prices are set independently, and nothing here orders one
     * against the other.
     */
    public BigDecimal price;

    public String rateToken;

    public String rateName;

    public Integer monthCount;

    public BigDecimal originalPrice;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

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

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
