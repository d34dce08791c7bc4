/*
 * Collects the input of a promotion request: an optional id, a subject, a poster URI, a
 * description, a commodity link, a price and a fallback order number. No field is validated in
 * this class, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class CreateBusinessPromotionCommand {
    public Long id;
    
    public String subject;

    public String posterUri;

    public String description;

    public String commodityUrl;
    
    /**
     * price is a BigDecimal, so amounts keep exact decimal digits. Compare values with compareTo
     * rather than equals, because equals also checks scale: 19.9 and 19.90 are not equal under
     * equals.
     */
    public BigDecimal price;
    
    /*当id为空的时候，默认的顺序数字，从1开始*/
    public Integer defaultOrder;
    
    public CreateBusinessPromotionCommand() {
        super();
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    /**
     * Returns the boxed value, so a caller must check for null before unboxing it to int.
     */
    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getPosterUri() {
        return posterUri;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getSubject() {
        return subject;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPosterUri(String posterUri) {
        this.posterUri = posterUri;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
