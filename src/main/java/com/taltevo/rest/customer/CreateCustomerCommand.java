/*
 * Wraps a customer-creation request as a type byte plus two optional payloads, one for an
 * individual customer and one for an enterprise customer. Nothing here ties the byte to either
 * payload or stops both from being set; that choice is left to whoever reads the command.
 */
package com.taltevo.rest.customer;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.pm.CreateOrganizationOwnerCommand;

public class CreateCustomerCommand {
    /**
     * Primitive byte, so an omitted value reads as 0 rather than null.
     */
    public byte customerType;

    @ItemType(CreateOrganizationOwnerCommand.class)
    public CreateOrganizationOwnerCommand individualCustomer;

    @ItemType(CreateEnterpriseCustomerCommand.class)
    public CreateEnterpriseCustomerCommand enterpriseCustomer;

    public byte getCustomerType() {
        return customerType;
    }

    public CreateEnterpriseCustomerCommand getEnterpriseCustomer() {
        return enterpriseCustomer;
    }

    public CreateOrganizationOwnerCommand getIndividualCustomer() {
        return individualCustomer;
    }

    public void setCustomerType(byte customerType) {
        this.customerType = customerType;
    }

    public void setEnterpriseCustomer(CreateEnterpriseCustomerCommand enterpriseCustomer) {
        this.enterpriseCustomer = enterpriseCustomer;
    }

    public void setIndividualCustomer(CreateOrganizationOwnerCommand individualCustomer) {
        this.individualCustomer = individualCustomer;
    }
}
