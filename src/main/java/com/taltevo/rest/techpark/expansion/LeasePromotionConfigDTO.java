/*
 * Settings bean with four Byte flags, a rent unit string and two lists, all public with getters
 * and setters and a StringHelper toString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Lease promotion settings: TrueOrFalseFlag codes, the rent unit and the tab names with their orders.
 */
public class LeasePromotionConfigDTO {
    /**
     * The four flags are boxed Bytes, so any of them may be null.
     */
    public Byte rentAmountFlag;
    public Byte renewFlag;
    public Byte areaSearchFlag;
    public Byte hideAddressFlag;
    /**
     * The unit is free text, not tied to any enum here.
     */
    public String rentAmountUnit;
    /**
     * Nothing here keeps displayNames and displayOrders the same length; code pairing them by
     * index, such as name 2 with order 2, has to check both sizes first.
     */
    public List<String> displayNames;
    /**
     * The orders are Integers in a List, so duplicates and nulls are allowed.
     */
    public List<Integer> displayOrders;

    public Byte getRentAmountFlag() {
        return rentAmountFlag;
    }

    public void setRentAmountFlag(Byte rentAmountFlag) {
        this.rentAmountFlag = rentAmountFlag;
    }

    public Byte getRenewFlag() {
        return renewFlag;
    }

    public void setRenewFlag(Byte renewFlag) {
        this.renewFlag = renewFlag;
    }

    public Byte getAreaSearchFlag() {
        return areaSearchFlag;
    }

    public void setAreaSearchFlag(Byte areaSearchFlag) {
        this.areaSearchFlag = areaSearchFlag;
    }

    public Byte getHideAddressFlag() {
        return hideAddressFlag;
    }

    public void setHideAddressFlag(Byte hideAddressFlag) {
        this.hideAddressFlag = hideAddressFlag;
    }

    public String getRentAmountUnit() {
        return rentAmountUnit;
    }

    public void setRentAmountUnit(String rentAmountUnit) {
        this.rentAmountUnit = rentAmountUnit;
    }

    public List<String> getDisplayNames() {
        return displayNames;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through.
     */
    public void setDisplayNames(List<String> displayNames) {
        this.displayNames = displayNames;
    }

    public List<Integer> getDisplayOrders() {
        return displayOrders;
    }

    public void setDisplayOrders(List<Integer> displayOrders) {
        this.displayOrders = displayOrders;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
