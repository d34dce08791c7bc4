/*
 * Serializable record for one fee entry, holding its name, tax code, tax rate, status and a nested
 * list of GoodsMappingDTO entries that travel with it.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FeeMapDTO implements Serializable {
    /**
     * Fixed so serialized instances stay readable across builds, and changing it makes earlier
     * serialized data fail to deserialize with an InvalidClassException.
     */
    public static final long serialVersionUID = -9137117146133297035L;
    public Long id;

    public String feeName;

    public String taxMainCode;

    /**
     * BigDecimal keeps the rate as an exact decimal, so values such as 0.06 are stored without
     * binary floating-point rounding.
     */
    public BigDecimal taxRate;

    public Byte status;

    /**
     * Names GoodsMappingDTO as the element type, which type erasure drops from
     * List<GoodsMappingDTO> at runtime.
     */
    @ItemType(GoodsMappingDTO.class)
    public List<GoodsMappingDTO> goodsMappings;

    public String getFeeName() {
        return feeName;
    }

    public List<GoodsMappingDTO> getGoodsMappings() {
        return goodsMappings;
    }

    public Long getId() {
        return id;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTaxMainCode() {
        return taxMainCode;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object.
     */
    public void setGoodsMappings(List<GoodsMappingDTO> goodsMappings) {
        this.goodsMappings = goodsMappings;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTaxMainCode(String taxMainCode) {
        this.taxMainCode = taxMainCode;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }
}
