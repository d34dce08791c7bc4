/*
 * Holds one merchant payee account as public fields with matching getters and setters, and
 * delegates toString to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ActivityPayeeDTO {

    /**
     * The accessors use this same spelling, so renaming the field means renaming getMrchantId and
     * setMrchantId as well.
     */
    public Long mrchantId;

    public Long accountId;

    public String accountName;

    // 账户别名
    public String accountAliasName;

    // 账户类型
    public String accountType;

    // 账户当前状态 1:待审核 2：正常(默认)
    public Byte accountStatus;


    public Long getMrchantId() {
        return mrchantId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountAliasName() {
        return accountAliasName;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Returns the raw code; ActivityPayeeStatusType.fromCode turns 1 into UNDER_REVIEW and 2 into
     * IN_USE, and a null here stays null.
     */
    public Byte getAccountStatus() {
        return accountStatus;
    }

    public void setMrchantId(Long mrchantId) {
        this.mrchantId = mrchantId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountAliasName(String accountAliasName) {
        this.accountAliasName = accountAliasName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountStatus(Byte accountStatus) {
        this.accountStatus = accountStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
