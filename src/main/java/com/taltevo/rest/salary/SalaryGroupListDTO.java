/*
 * Holds one salary group row of a query result (the group's ID, its name and a count of related
 * people) as public fields with matching getters and setters, and toString renders it as JSON
 * through StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

/*
 * 查询结果
 */
public class SalaryGroupListDTO {
    // 相关人员数量
    public Integer  relevantNum;
    // 薪酬组ID
    public Long salaryGroupId;
    // 薪酬组名称
    public String salaryGroupName;
    /**
     * The no-argument constructor leaves every field null, so callers fill the row through setters
     * or direct field writes.
     */
    public SalaryGroupListDTO() {

    }

    public Integer getRelevantNum() {
        return relevantNum;
    }

    public Long getSalaryGroupId() {
        return salaryGroupId;
    }

    public String getSalaryGroupName() {
        return salaryGroupName;
    }

    public void setRelevantNum(Integer relevantNum) {
        this.relevantNum = relevantNum;
    }

    public void setSalaryGroupId(Long salaryGroupId) {
        this.salaryGroupId = salaryGroupId;
    }

    public void setSalaryGroupName(String salaryGroupName) {
        this.salaryGroupName = salaryGroupName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
