/*
 * Asks for the bill of one address on a given date; both fields are @NotNull, so Bean Validation
 * rejects the command if either is absent.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FindBillByAddressIdAndTimeCommand {
    @NotNull
    public Long addressId;
    
    /**
     * billDate is a plain String with no format check here, so parsing, and any parse failure,
     * happens wherever the value is read.
     */
    @NotNull
    public String billDate;

    public Long getAddressId() {
        return addressId;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
