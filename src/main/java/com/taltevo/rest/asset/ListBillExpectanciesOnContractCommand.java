/*
 * Holds the filter and paging parameters for a query that lists a contract's expected bills;
 * callers fill it through setters and read it back through the matching getters. Per the class
 * doc, contracts can be picked one at a time by contractId or contractNum, or as a batch through
 * contractIds. They can then be narrowed by category, module, charging item, bill status, cost
 * generation method and change state. Every field is a nullable wrapper left null until set,
 * except showLateFeeFlag, which starts at AssetGeneralFlagType.TRUE's code so late fees are shown
 * unless a caller turns them off. No method checks or combines values; each accessor reads or
 * writes exactly one field.
 */
package com.taltevo.rest.asset;

import java.util.List;

/**
 * <ul>
 *     <li>namespaceId:域空间id</li>
 *     <li>contractId:合同id</li>
 *     <li>contractNum:合同编号</li>
 *     <li>categoryId:合同的范围</li>
 *     <li>contractIds:合同id列表</li>
 *     <li>moduleId:模块id</li>
 *     <li>endTimeByDay:筛选条件：截至日期</li>
 *     <li>changeEndTimeByDay:变更合同要过滤的截至日期</li>
 *     <li>billStatus:账单状态 0：未出账单 1:待缴费，2线下支付待确认，4缴费完成</li>
 *     <li>costGenerationMethod:计费方式，0:计费条目默认，1:每月账单，2:首月账单，3:末月账单</li>
 *     <li>contractChangeType:变更合同状态，1:变更前，2:变更后</li>
 *     <li>chargingItemId:计价条款类型id</li>
 *     <li>showLateFeeFlag:是否显示滞纳金 0:否，1:是（默认）</li>
 *     <li>showItemTemporaryFlag:是否显示不计入账单的费项，只在查询合同账单期数时使用，1：显示 0：不显示</li>
 *     <li>queryChangeBeforeItemsFlag: 是否只查询变更合同的变更前的账单，1：显示 0：不显示</li>
 * </ul>
 */
public class ListBillExpectanciesOnContractCommand {

    /**
     * Namespace scope of the query, per the class doc; it is an Integer, unlike most id fields
     * here, which are Long.
     */
    public Integer namespaceId;

    public Long    contractId;

    public String contractNum;

    /**
     * Named categoryId, but the class doc describes it as the contract's scope.
     */
    public Long categoryId;

    /**
     * List form of contract selection, alongside the single contractId.
     */
    public List<Long> contractIds;

    public Long    moduleId;

    /**
     *比较日期
     **/
    public Long    endTimeByDay;

    /**
     *变更比较日期
     **/
    public Long    changeEndTimeByDay;

    /**
     * 筛选条件：账单状态 0：未出账单 1:待缴费，2线下支付待确认，4缴费完成
     **/
    public Byte billStatus;

    /**
     * 计费方式，0:计费条目默认，1:每月账单，2:首月账单，3:末月账单
     **/
    public Byte costGenerationMethod;

    /**
     * 变更合同状态，1:变更前，2:变更后
     **/
    public Byte contractChangeType;

    /**
     * 计价条款类型id
     **/
    public Long    chargingItemId;

    /**
     * 是否显示滞纳金 1:是（默认） 0:否
     **/
    public Byte showLateFeeFlag = AssetGeneralFlagType.TRUE.getCode();

    /**
     * 是否显示不计入账单的费项
     **/
    public Byte showItemTemporaryFlag;

    /**
     * Per the class doc, 1 limits a change contract to its pre-change bills and 0 does not; null
     * leaves the choice unset.
     */
    public Byte queryChangeBeforeItemsFlag;

    /**
     * Paging inputs; they have no default, so null means the caller gave none.
     */
    public Integer pageSize;

    public Integer pageAnchor;

    /**
     * Free-form string naming the paging mode; this class checks no value set for it.
     */
    public String paginationType;

    /**
     * Getters return stored values unchanged; no method here turns the byte codes into their
     * documented meanings.
     */
    public Byte getBillStatus() {
        return billStatus;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChangeEndTimeByDay() {
        return changeEndTimeByDay;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Byte getContractChangeType() {
        return contractChangeType;
    }

    public Long getContractId() {
        return contractId;
    }

    public List<Long> getContractIds() {
        return contractIds;
    }

    public String getContractNum() {
        return contractNum;
    }

    public Byte getCostGenerationMethod() {
        return costGenerationMethod;
    }

    public Long getEndTimeByDay() {
        return endTimeByDay;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPaginationType() {
        return paginationType;
    }

    public Byte getQueryChangeBeforeItemsFlag() {
        return queryChangeBeforeItemsFlag;
    }

    public Byte getShowItemTemporaryFlag() {
        return showItemTemporaryFlag;
    }

    /**
     * Returns the TRUE code unless a setter has replaced it, including with null.
     */
    public Byte getShowLateFeeFlag() {
        return showLateFeeFlag;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChangeEndTimeByDay(Long changeEndTimeByDay) {
        this.changeEndTimeByDay = changeEndTimeByDay;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setContractChangeType(Byte contractChangeType) {
        this.contractChangeType = contractChangeType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * command.
     */
    public void setContractIds(List<Long> contractIds) {
        this.contractIds = contractIds;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setCostGenerationMethod(Byte costGenerationMethod) {
        this.costGenerationMethod = costGenerationMethod;
    }

    public void setEndTimeByDay(Long endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPaginationType(String paginationType) {
        this.paginationType = paginationType;
    }

    public void setQueryChangeBeforeItemsFlag(Byte queryChangeBeforeItemsFlag) {
        this.queryChangeBeforeItemsFlag = queryChangeBeforeItemsFlag;
    }

    public void setShowItemTemporaryFlag(Byte showItemTemporaryFlag) {
        this.showItemTemporaryFlag = showItemTemporaryFlag;
    }

    /**
     * Passing null here clears the default set at construction.
     */
    public void setShowLateFeeFlag(Byte showLateFeeFlag) {
        this.showLateFeeFlag = showLateFeeFlag;
    }
}
