/*
 * One chargeable item of a resource, with an exact BigDecimal price, an image, a name and an id.
 * counts is the only field with a setter, so a quantity can be set on an item whose other values
 * are read as received.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class SiteItemDTO {
    public BigDecimal itemPrice;

    public Integer counts;

    public String imgUrl;

    public String itemName;

    public Long id;

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
