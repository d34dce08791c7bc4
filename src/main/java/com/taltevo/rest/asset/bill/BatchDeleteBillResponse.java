/*
 * Bundles a list of per-item results with three Integer counters for failures, successes and the
 * selected count. The counters are boxed and stay null until set. Nothing in this class derives
 * them from the list or checks that failures plus successes equal the selected count, so whoever
 * fills the response must keep them consistent.
 */
package com.taltevo.rest.asset.bill;

import java.util.List;

public class BatchDeleteBillResponse {
    public List<BatchDeleteBillDTO> batchDeleteBillDTOList;
    public Integer deleteFail;
    public Integer deleteSuccess;
    public Integer selectCount;
    public BatchDeleteBillResponse() {
    }

    public List<BatchDeleteBillDTO> getBatchDeleteBillDTOList() {
        return batchDeleteBillDTOList;
    }

    public Integer getDeleteFail() {
        return deleteFail;
    }

    public Integer getDeleteSuccess() {
        return deleteSuccess;
    }

    public Integer getSelectCount() {
        return selectCount;
    }

    public void setBatchDeleteBillDTOList(List<BatchDeleteBillDTO> batchDeleteBillDTOList) {
        this.batchDeleteBillDTOList = batchDeleteBillDTOList;
    }

    public void setDeleteFail(Integer deleteFail) {
        this.deleteFail = deleteFail;
    }

    public void setDeleteSuccess(Integer deleteSuccess) {
        this.deleteSuccess = deleteSuccess;
    }

    public void setSelectCount(Integer selectCount) {
        this.selectCount = selectCount;
    }
}
