/*
 * Holds a page of ContractDTO items, a separate list of SubContractDTO entries, a nextPageAnchor
 * and a totalNum count in a contract listing response; each is public and has a getter and setter.
 */
package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContractsResponse {

    public Long nextPageAnchor;

    @ItemType(ContractDTO.class)
    public List<ContractDTO> contracts;

    @ItemType(SubContractDTO.class)
    public List<SubContractDTO> offlineContractList;
    
    public Long totalNum;

    /**
     * The no-argument constructor leaves every field null.
     */
    public ListContractsResponse() {
    }

    /**
     * Sets only the anchor and the main list; offlineContractList and totalNum stay null until
     * their setters are called.
     */
    public ListContractsResponse(Long nextPageAnchor, List<ContractDTO> contracts) {
        this.nextPageAnchor = nextPageAnchor;
        this.contracts = contracts;
    }

    public List<ContractDTO> getContracts() {
        return contracts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<SubContractDTO> getOfflineContractList() {
        return offlineContractList;
    }
    
    public Long getTotalNum() {
        return totalNum;
    }

    public void setContracts(List<ContractDTO> contracts) {
        this.contracts = contracts;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setOfflineContractList(List<SubContractDTO> offlineContractList) {
        this.offlineContractList = offlineContractList;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
