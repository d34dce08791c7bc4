/*
 * Holds the query parameters for listing policies: a namespace and owner scope, details about the
 * requesting creator and their organisation, several profile filters held as free-form strings, an
 * optional category, and paging. Every field is a nullable wrapper or String with a matching
 * getter and setter. The empty constructor sets nothing, so unset filters read as null.
 */
package com.taltevo.rest.policy;

public class GetPolicyCommand {

    public Integer namespaceId;
    
    public String ownerType;
    
    public Long ownerId;

    //企业名称
    public String creatorName;
    
    //手机号
    public String creatorPhone;
    
    //用户填写的企业名称
    public String creatorOrgName;
    
    /**
     * creatorId and creatorOrgId are numeric ids, kept apart from the typed-in names and phone
     * above; nothing here ties an id to its name.
     */
    public Long creatorId;
    
    public Long creatorOrgId;
    
    /**
     * turnover, tax, financing and qualification are plain Strings with no parsing or range
     * checks, so any numeric meaning is decided by whatever code reads them.
     */
    public String turnover;
    
    public String tax;
    
    public String financing;
    
    public String qualification;
    
    /**
     * A single category id, whereas policies themselves carry a list of categoryIds.
     */
    public Long categoryId;

    /**
     * No default page size is set here; a null pageSize stays null.
     */
    public Integer pageSize;

    /**
     * Same Long type as the nextPageAnchor returned in PolicyResponse and PolicyRecordResponse.
     */
    public Long pageAnchor;

    public GetPolicyCommand() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorOrgId() {
        return creatorOrgId;
    }

    public String getCreatorOrgName() {
        return creatorOrgName;
    }

    public String getCreatorPhone() {
        return creatorPhone;
    }

    public String getFinancing() {
        return financing;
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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getQualification() {
        return qualification;
    }

    public String getTax() {
        return tax;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorOrgId(Long creatorOrgId) {
        this.creatorOrgId = creatorOrgId;
    }

    public void setCreatorOrgName(String creatorOrgName) {
        this.creatorOrgName = creatorOrgName;
    }

    public void setCreatorPhone(String creatorPhone) {
        this.creatorPhone = creatorPhone;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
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

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

}
