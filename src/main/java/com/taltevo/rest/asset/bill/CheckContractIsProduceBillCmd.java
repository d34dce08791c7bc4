/*
 * Holds a list of contract ids with a namespace id, an owner id and an owner type. It has the same
 * shape as BatchDeleteBillFromContractCmd but is a separate class. Setters assign values as given,
 * so the list is shared by reference, and null or empty lists pass through unchecked.
 */
package com.taltevo.rest.asset.bill;

import java.util.List;

public class CheckContractIsProduceBillCmd {
    public List<Long> contractIdList;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;

    public CheckContractIsProduceBillCmd() {
    }

    public List<Long> getContractIdList() {
        return contractIdList;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setContractIdList(List<Long> contractIdList) {
        this.contractIdList = contractIdList;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
