/*
 * Carries an update to one salary group: the owner, the group ID, a new name and the list of
 * entries for the people it takes effect on. Fields are public with plain getters and setters, and
 * toString renders JSON through StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateSalaryGroupCommand {

    //公司id
    public Long ownerId;
    /**
     * The owner type pairs with ownerId above, and together they identify the owning company.
     */
    public String ownerType;
    //薪酬组名称
    public String salaryGroupName;
    //薪酬组ID
    public Long salaryGroupId;
    //生效人
    @ItemType(SalaryGroupEntityDTO.class)
    public List<SalaryGroupEntityDTO> salaryGroupEntity;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public List<SalaryGroupEntityDTO> getSalaryGroupEntity() {
        return salaryGroupEntity;
    }

    public Long getSalaryGroupId() {
        return salaryGroupId;
    }

    public String getSalaryGroupName() {
        return salaryGroupName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here. The
     * ItemType annotation on the field names the element class, which generics lose at runtime, so
     * keep the two matching if either changes.
     */
    public void setSalaryGroupEntity(List<SalaryGroupEntityDTO> salaryGroupEntity) {
        this.salaryGroupEntity = salaryGroupEntity;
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
