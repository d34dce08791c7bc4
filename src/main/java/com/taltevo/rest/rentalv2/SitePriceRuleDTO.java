/*
 * Bundles how a site is priced. A ready-made price string sits alongside a numeric price range,
 * byte-coded price and rental kinds, and an optional list of price packages. Everything is exposed
 * as public fields with matching accessors, and toString serializes the whole object to JSON
 * through StringHelper.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class SitePriceRuleDTO {
    public String priceStr;
    /**
     * Both bounds are kept as exact BigDecimal values, and nothing here ties them to each other or
     * to priceStr.
     */
    public BigDecimal minPrice;
    public BigDecimal maxPrice;
    /**
     * These boxed Byte fields stay null when unset, and nothing here checks them against any enum.
     */
    public Byte priceType;
    public Byte priceUnitType;
    public Byte rentalType;
    /**
     * Names the element class that generic erasure removes from the List type at run time.
     */
    @ItemType(SitePricePackageDTO.class)
    public List<SitePricePackageDTO> pricePackages;

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public List<SitePricePackageDTO> getPricePackages() {
        return pricePackages;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public Byte getPriceType() {
        return priceType;
    }

    public Byte getPriceUnitType() {
        return priceUnitType;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setPricePackages(List<SitePricePackageDTO> pricePackages) {
        this.pricePackages = pricePackages;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setPriceType(Byte priceType) {
        this.priceType = priceType;
    }

    public void setPriceUnitType(Byte priceUnitType) {
        this.priceUnitType = priceUnitType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
