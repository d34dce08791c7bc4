/*
 * Holds the input for creating or updating a payee account: an optional id, the namespace and
 * owner, the payee id and a user type string. Each field is public and has a getter and setter.
 * toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateBusinessPayeeAccountCommand {
    /**
     * This is a boxed Long, so a request can leave id as null. This class sets no rule about
     * whether id must be present.
     */
    public Long id;
    
    public Integer namespaceId;
    
    public Long   ownerId;
    
    public String ownerType;

    public Long payeeId;

    /**
     * This is a String here, while BusinessPayeeAccountDTO stores payeeUserType as an Integer. A
     * value taken from this field must be parsed before it goes into the DTO, and non-numeric text
     * will not parse.
     */
    public String payeeUserType;

    public Long getId() {
        return id;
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

    public Long getPayeeId() {
        return payeeId;
    }

    public String getPayeeUserType() {
        return payeeUserType;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setPayeeId(Long payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeUserType(String payeeUserType) {
        this.payeeUserType = payeeUserType;
    }

    @Override
    public String toString(){
    return StringHelper.toJsonString(this);
    }
}
