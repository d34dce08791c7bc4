/*
 * Describes one default charging item of a community: which charging item, charging standard,
 * late-fee standard and bill group apply, the billing cycle and formulas, the window for
 * generating bills, and the properties it is attached to. Each id field is paired with a name
 * field, and the two are set independently, so nothing here keeps a name in step with its id.
 * Every field is public and has a plain getter and setter over the same storage. The no-argument
 * constructor leaves every field null, including the apartments list.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;

import java.sql.Timestamp;
import java.util.List;

/**
  * <ul>
   *<li>id:默认收费项Id</li>
   *<li>namespaceId:域空间Id</li>
   *<li>communityId:园区Id</li>
   *<li>chargingItemId:费项Id</li>
   *<li>chargingStandardId:收费标准ID</li>
   *<li>billGroupId:账单组ID</li>
   *<li>billingCycle:缴费周期</li>
   *<li>apartments:关联的楼栋、门牌</li>
   *</ul>
  */
public class DefaultChargingItemDTO {
    
    public Long id;
    
    public Integer namespaceId;

    //产生账单的下一次开始时间
    public Timestamp chargingStartTime;
    
    //账单过期时间
    public Timestamp chargingExpiredTime;
    
    /**
     * ownerType and ownerId are read as one reference, but nothing ties them together, so setting
     * one leaves the other unchanged.
     */
    public String ownerType;
    
    public Long ownerId;
    
    public Long communityId;
    
    public Long chargingItemId;

    public String chargingItemName;
    
    public Long chargingStandardId;

    public String chargingStandardName;
    
    public Long lateFeeStandardId;
    
    public String lateFeeStandardName;

    /**
     * billingCycle, like the other Byte fields, is boxed, so null means not set and is distinct
     * from a code of 0; unboxing a null value would throw NullPointerException.
     */
    public Byte billingCycle;

    public String billGroupName;
    
    public Long billGroupId;

    public Byte formulaType;

    public String chargingVariables;

    public String formula;

    /**
     * The lower-case f in lateFeeformula is also used by its getter and setter, so bean-style
     * property mapping sees the name as lateFeeformula, not lateFeeFormula.
     */
    public String lateFeeformula;

    /**
     * Each element links this item to a community, building or apartment by type and id; the
     * annotation names the element class, which erasure otherwise hides at runtime.
     */
    @ItemType(DefaultChargingItemPropertyDTO.class)
    public List<DefaultChargingItemPropertyDTO> apartments;

    /**
     * Leaves apartments null rather than empty, so getApartments can return null and callers need
     * a null check.
     */
    public DefaultChargingItemDTO() {
    }

    public void setApartments(List<DefaultChargingItemPropertyDTO> apartments) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getApartments.
        this.apartments = apartments;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillingCycle(Byte billingCycle) {
        this.billingCycle = billingCycle;
    }

    public void setChargingExpiredTime(Timestamp chargingExpiredTime) {
        this.chargingExpiredTime = chargingExpiredTime;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setChargingStandardId(Long chargingStandardId) {
        this.chargingStandardId = chargingStandardId;
    }

    public void setChargingStandardName(String chargingStandardName) {
        this.chargingStandardName = chargingStandardName;
    }

    public void setChargingStartTime(Timestamp chargingStartTime) {
        // Timestamp is mutable and kept by reference, so a caller that alters the passed object
        // also changes this DTO.
        this.chargingStartTime = chargingStartTime;
    }

    public void setChargingVariables(String chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setFormulaType(Byte formulaType) {
        this.formulaType = formulaType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLateFeeStandardId(Long lateFeeStandardId) {
        this.lateFeeStandardId = lateFeeStandardId;
    }

    public void setLateFeeStandardName(String lateFeeStandardName) {
        this.lateFeeStandardName = lateFeeStandardName;
    }

    public void setLateFeeformula(String lateFeeformula) {
        this.lateFeeformula = lateFeeformula;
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

    public List<DefaultChargingItemPropertyDTO> getApartments() {
        return apartments;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Byte getBillingCycle() {
        return billingCycle;
    }

    public Timestamp getChargingExpiredTime() {
        return chargingExpiredTime;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public Long getChargingStandardId() {
        return chargingStandardId;
    }

    public String getChargingStandardName() {
        return chargingStandardName;
    }

    public Timestamp getChargingStartTime() {
        return chargingStartTime;
    }

    public String getChargingVariables() {
        return chargingVariables;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getFormula() {
        return formula;
    }

    public Byte getFormulaType() {
        return formulaType;
    }

    public Long getId() {
        return id;
    }

    public Long getLateFeeStandardId() {
        return lateFeeStandardId;
    }

    public String getLateFeeStandardName() {
        return lateFeeStandardName;
    }

    public String getLateFeeformula() {
        return lateFeeformula;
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
}
