/*
 * Collects scoping options as nullable fields with getters and setters: namespace, organization,
 * community and customer ids, a module name, a group-id string, a customer type and a
 * header-display flag. Every value is a boxed type, so an option the caller omits stays null
 * rather than becoming zero. Unlike the command classes that extend BaseCommand, this one has no
 * base class and no toString override, so logging it shows only Object's default form.
 */
package com.taltevo.rest.field;

public class ExportFieldsExcelCommand {

    public Integer namespaceId;
    public Long orgId;
    public Long communityId;
    public Long customerId;
    public String moduleName;
    /**
     * Group ids arrive packed into one String rather than a list, so the separator format is fixed
     * by whatever code parses it.
     */
    public String includedGroupIds;
    /**
     * A Byte, so a missing type is null; comparing it with == against a number or unboxing it
     * needs a null check first.
     */
    public Byte customerType;
    //是否展示column标题
    public Byte headerDisplay;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Byte getHeaderDisplay() {
        return headerDisplay;
    }

    public void setHeaderDisplay(Byte headerDisplay) {
        this.headerDisplay = headerDisplay;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public String getModuleName() {

        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getIncludedGroupIds() {
        return includedGroupIds;
    }

    public void setIncludedGroupIds(String includedGroupIds) {
        this.includedGroupIds = includedGroupIds;
    }

}
