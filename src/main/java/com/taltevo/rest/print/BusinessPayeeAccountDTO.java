/*
 * Describes one payee account: its own id, the merchant, namespace and owner it is tied to, and
 * the payee's id, account code, registration status, remark, names and user type. Each of the
 * twelve fields is public and has a matching getter and setter, so the object can be filled by a
 * JSON mapper or by hand. toString serializes the whole object as JSON through StringHelper.
 * GetBusinessPayeeAccountRestResponse returns it as its payload.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class BusinessPayeeAccountDTO {
    /**
     * The id fields are boxed Longs, so an id that is absent is null rather than 0. Callers that
     * unbox them must check for null first.
     */
    public Long id;
    
    public Long merchantId;
    
    public Integer namespaceId;
    
    public Long   ownerId;

    /**
     * ownerType is free text. This class defines no set of allowed values and does no check on
     * what is stored.
     */
    public String ownerType;

    public String payeeAccountCode;

    public Long payeeId;

    /**
     * payeeRegisterStatus is a bare Integer code. No meaning for its values is defined in this
     * class, and any number, or null, is accepted.
     */
    public Integer payeeRegisterStatus;

    public String    payeeRemark;
    
    public String payeeUserAliasName;

    public String payeeUserName;

    /**
     * Here payeeUserType is an Integer, but CreateOrUpdateBusinessPayeeAccountCommand holds a
     * field of the same name as a String. Code that copies values between the two classes must
     * convert explicitly, or the copy fails or drops the value.
     */
    public Integer payeeUserType;

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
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

    public String getPayeeAccountCode() {
        return payeeAccountCode;
    }

    public Long getPayeeId() {
        return payeeId;
    }

    public Integer getPayeeRegisterStatus() {
        return payeeRegisterStatus;
    }

    public String getPayeeRemark() {
        return payeeRemark;
    }

    public String getPayeeUserAliasName() {
        return payeeUserAliasName;
    }

    public String getPayeeUserName() {
        return payeeUserName;
    }

    public Integer getPayeeUserType() {
        return payeeUserType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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

    public void setPayeeAccountCode(String payeeAccountCode) {
        this.payeeAccountCode = payeeAccountCode;
    }

    public void setPayeeId(Long payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeRegisterStatus(Integer payeeRegisterStatus) {
        this.payeeRegisterStatus = payeeRegisterStatus;
    }

    public void setPayeeRemark(String payeeRemark) {
        this.payeeRemark = payeeRemark;
    }

    public void setPayeeUserAliasName(String payeeUserAliasName) {
        this.payeeUserAliasName = payeeUserAliasName;
    }

    public void setPayeeUserName(String payeeUserName) {
        this.payeeUserName = payeeUserName;
    }

    public void setPayeeUserType(Integer payeeUserType) {
        this.payeeUserType = payeeUserType;
    }

    @Override
    public String toString(){
    return StringHelper.toJsonString(this);
    }
}
