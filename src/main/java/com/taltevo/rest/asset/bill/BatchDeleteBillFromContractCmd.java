/*
 * Holds a list of contract ids together with a namespace id, an owner id and an owner type as a
 * mutable bean with public fields. Setters assign values as given, so the list is held by
 * reference, and nothing here checks for null or empty input.
 */
package com.taltevo.rest.asset.bill;

import java.util.List;

public class BatchDeleteBillFromContractCmd {
    public List<Long> contractIdList;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;

    public BatchDeleteBillFromContractCmd() {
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
