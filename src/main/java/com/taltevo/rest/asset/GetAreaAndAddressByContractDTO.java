/*
 * Holds a list of address names and a summed area for a contract, the same pair of fields that
 * FindUserInfoForPaymentResponse carries beside customer and contract data.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;

import java.util.List;

public class GetAreaAndAddressByContractDTO {
    @ItemType(String.class)
    public List<String> addressNames;
    public String areaSizesSum;

    public GetAreaAndAddressByContractDTO() {
    }

    /**
     * The list is returned as stored, not copied.
     */
    public List<String> getAddressNames() {
        return addressNames;
    }

    public String getAreaSizesSum() {
        return areaSizesSum;
    }

    public void setAddressNames(List<String> addressNames) {
        this.addressNames = addressNames;
    }

    public void setAreaSizesSum(String areaSizesSum) {
        this.areaSizesSum = areaSizesSum;
    }
}
