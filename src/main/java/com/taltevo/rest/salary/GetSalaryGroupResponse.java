/*
 * Carries the reply for one piece-rate salary group: its name and the entities linked to it.
 * Values are stored as set, with no checks, so either field may be null.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * <ul>
 *  <li>salaryGroupName: 计件薪酬组名称</li>
 *  <li>salaryGroupEntity: 薪酬组关联的企业列表{@link SalaryGroupEntityDTO}</li>
 * </ul>
 */
public class GetSalaryGroupResponse {
    public String salaryGroupName;

    /**
     * The annotation records the element class of the list, which Java erases from the generic
     * type at run time.
     */
    @ItemType(SalaryGroupEntityDTO.class)
    public List<SalaryGroupEntityDTO> salaryGroupEntity;

    public GetSalaryGroupResponse() {
    }

    public List<SalaryGroupEntityDTO> getSalaryGroupEntity() {
        return salaryGroupEntity;
    }

    public String getSalaryGroupName() {
        return salaryGroupName;
    }

    public void setSalaryGroupEntity(List<SalaryGroupEntityDTO> salaryGroupEntity) {
        this.salaryGroupEntity = salaryGroupEntity;
    }

    public void setSalaryGroupName(String salaryGroupName) {
        this.salaryGroupName = salaryGroupName;
    }
}
