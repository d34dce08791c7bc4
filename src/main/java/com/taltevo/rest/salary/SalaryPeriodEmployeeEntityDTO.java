/*
 * Holds one salary entry of an employee within a salary period: its IDs, category, value text,
 * several Byte-coded policies and flags, and the group entry it is tied to. All fields are public
 * and mirrored by getters and setters that store values without checks. toString turns the whole
 * object into JSON through StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class SalaryPeriodEmployeeEntityDTO {
    /**
     * This is the entry's own identifier, and originEntityId below is a separate one, so each must
     * be set on its own.
     */
    public Long id;

    public Long originEntityId;

    /**
     * Category ID and name are stored independently and nothing keeps them in step, so set both
     * together.
     */
    public Long categoryId;

    public String categoryName;

    /**
     * Every flag and policy field is a boxed Byte and may be null, so compare values with
     * byteValue or equals rather than ==.
     */
    public Byte editableFlag;

    public String description;

    /**
     * The value is kept as text, so any number format, or empty text, passes through unchanged and
     * parsing is left to the caller.
     */
    public String salaryValue;

    public Byte dataPolicy;

    public Byte grantPolicy;

    /**
     * Being a Byte, this can go straight into SalaryTaxPolicy.fromCode, which returns null for a
     * null or unknown code instead of throwing.
     */
    public Byte taxPolicy;

    public Byte type;

    public Byte defaultFlag;

    public Byte status;

    /**
     * Like the category pair, the group entry ID and name are set separately and are not checked
     * against each other.
     */
    public Long groupEntityId;

    public String groupEntityName;

    public Byte deleteFlag;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Byte getDataPolicy() {
        return dataPolicy;
    }

    public Byte getDefaultFlag() {
        return defaultFlag;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public String getDescription() {
        return description;
    }

    public Byte getEditableFlag() {
        return editableFlag;
    }

    public Byte getGrantPolicy() {
        return grantPolicy;
    }

    public Long getGroupEntityId() {
        return groupEntityId;
    }

    public String getGroupEntityName() {
        return groupEntityName;
    }

    public Long getId() {
        return id;
    }

    public Long getOriginEntityId() {
        return originEntityId;
    }

    public String getSalaryValue() {
        return salaryValue;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getTaxPolicy() {
        return taxPolicy;
    }

    public Byte getType() {
        return type;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDataPolicy(Byte dataPolicy) {
        this.dataPolicy = dataPolicy;
    }

    public void setDefaultFlag(Byte defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditableFlag(Byte editableFlag) {
        this.editableFlag = editableFlag;
    }

    public void setGrantPolicy(Byte grantPolicy) {
        this.grantPolicy = grantPolicy;
    }

    public void setGroupEntityId(Long groupEntityId) {
        this.groupEntityId = groupEntityId;
    }

    public void setGroupEntityName(String groupEntityName) {
        this.groupEntityName = groupEntityName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOriginEntityId(Long originEntityId) {
        this.originEntityId = originEntityId;
    }

    public void setSalaryValue(String salaryValue) {
        this.salaryValue = salaryValue;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTaxPolicy(Byte taxPolicy) {
        this.taxPolicy = taxPolicy;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The JSON is built at call time, so it reflects the field values at that moment.
        return StringHelper.toJsonString(this);
    }

}
