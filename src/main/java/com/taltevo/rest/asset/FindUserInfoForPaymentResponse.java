/*
 * Gathers a customer name, address names, a summed area and a list of contracts into one payload;
 * the two list fields carry @ItemType naming their element class, and the area sum is a string
 * rather than a number.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;

import java.util.List;

public class FindUserInfoForPaymentResponse {
    @ItemType(String.class)
    public List<String> addressNames;
    public String areaSizesSum;
    @ItemType(FindUserInfoForPaymentDTO.class)
    public List<FindUserInfoForPaymentDTO> contractList;
    public String customerName;

    public FindUserInfoForPaymentResponse() {
    }

    public List<String> getAddressNames() {
        return addressNames;
    }

    public String getAreaSizesSum() {
        return areaSizesSum;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<FindUserInfoForPaymentDTO> getContractList() {
        return contractList;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setAddressNames(List<String> addressNames) {
        this.addressNames = addressNames;
    }

    public void setAreaSizesSum(String areaSizesSum) {
        this.areaSizesSum = areaSizesSum;
    }

    public void setContractList(List<FindUserInfoForPaymentDTO> contractList) {
        this.contractList = contractList;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
