/*
 * Reply listing piece-rate salary groups with three counts: all groups, those related to the
 * current approval template, and those not related. The counts and the list are separate fields
 * filled by the producer, and this class computes none of them from another. toString renders the
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>salaryGroupList:计件薪酬组列表，参考{@link com.taltevo.rest.salary.SalaryGroupListDTO}</li>
 * <li>totalCount:计件薪酬组总数量</li>
 * <li>relevantCount:与当前审批模板相关联的计件薪酬组数量</li>
 * <li>irrelevantCount:不相关的计件薪酬组数量</li>
 * </ul>
 */
public class ListSalaryGroupResponse {
    /**
     * These are boxed Integers, so a null count means unset. Nothing here checks that
     * relevantCount plus irrelevantCount equals totalCount, or that totalCount matches the size of
     * salaryGroupList.
     */
    public Integer totalCount;
    public Integer relevantCount;
    public Integer irrelevantCount;
    /**
     * The annotation records the element class of the list, which Java erases from the generic
     * type at run time.
     */
    @ItemType(SalaryGroupListDTO.class)
    public List<SalaryGroupListDTO> salaryGroupList;

    public ListSalaryGroupResponse() {
    }

    public Integer getIrrelevantCount() {
        return irrelevantCount;
    }

    public Integer getRelevantCount() {
        return relevantCount;
    }

    public List<SalaryGroupListDTO> getSalaryGroupList() {
        return salaryGroupList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setIrrelevantCount(Integer irrelevantCount) {
        this.irrelevantCount = irrelevantCount;
    }

    public void setRelevantCount(Integer relevantCount) {
        this.relevantCount = relevantCount;
    }

    public void setSalaryGroupList(List<SalaryGroupListDTO> salaryGroupList) {
        this.salaryGroupList = salaryGroupList;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
