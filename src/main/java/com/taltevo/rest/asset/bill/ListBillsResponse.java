/*
 * Carries one page of property bill results for a single account target, together with bill
 * counts, money totals and an anchor for requesting the next page. The no-arg constructor presets
 * every counter and amount to zero so a response with no bills reports zeros instead of nulls,
 * while the target fields, the bill list and the anchor stay null until set. Fields are public and
 * also reachable through matching getters and setters, and toString renders the whole object as
 * JSON.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/*
 * 查看物业账单返回DTO
 * */
public class ListBillsResponse {
    //账号ID，如园区ID，部门ID
    public Long targetId;
    //账号类型，如园区，部门
    public String targetType;
    //账号名称，如深圳软件园
    public String targetName;
    //物业账单总条数
    public Long totalNum;
    //逾期账单期数
    public Long dueBillNum;
    //逾期账单逾期总天数
    public Long dueTotalDay;
    //已结账单期数
    public Long settledBillNum;
    //需收合计
    public BigDecimal amountReceivable;
    //已收合计
    public BigDecimal amountReceived;
    //未收合计
    public BigDecimal amountOwed;
    //物业账单list
    @ItemType(ListBillsDTO.class)
    public List<ListBillsDTO> listBillsDTOS;
    //下一页
    public Long nextPageAnchor;

    /**
     * Only the four Long counters and three BigDecimal totals get defaults here; targetId,
     * targetType, targetName, listBillsDTOS and nextPageAnchor remain null.
     */
    public ListBillsResponse(){
        this.totalNum = 0L;
        this.dueTotalDay = 0L;
        this.dueBillNum = 0L;
        this.settledBillNum = 0L;
        // BigDecimal.ZERO is a shared immutable constant, so later arithmetic such as add returns
        // new objects and never alters it.
        this.amountReceivable = BigDecimal.ZERO;
        this.amountOwed = BigDecimal.ZERO;
        this.amountReceived = BigDecimal.ZERO;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public Long getDueBillNum() {
        return dueBillNum;
    }

    public void setDueBillNum(Long dueBillNum) {
        this.dueBillNum = dueBillNum;
    }

    public Long getDueTotalDay() {
        return dueTotalDay;
    }

    public void setDueTotalDay(Long dueTotalDay) {
        this.dueTotalDay = dueTotalDay;
    }

    public Long getSettledBillNum() {
        return settledBillNum;
    }

    public void setSettledBillNum(Long settledBillNum) {
        this.settledBillNum = settledBillNum;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this
     * response; it is null unless a setter or direct field write supplied one.
     */
    public List<ListBillsDTO> getListBillsDTOS() {
        return listBillsDTOS;
    }

    /**
     * Stores the caller's list as given, without copying it.
     */
    public void setListBillsDTOS(List<ListBillsDTO> listBillsDTOS) {
        this.listBillsDTOS = listBillsDTOS;
    }
    /**
     * Null unless set.
     */
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }
    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so logging or string concatenation shows every
        // public field as JSON rather than the default object identity.
        return StringHelper.toJsonString(this);
    }
}
