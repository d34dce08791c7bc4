/*
 * Describes one payee account: its id, alias name, name, a byte status code and a type string. It
 * implements Serializable, so instances can be written with Java serialization; it declares no
 * serialVersionUID, so the JVM derives one from the class shape and adding or changing fields
 * changes it.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class ListOfficeCubicleAccountDTO implements Serializable {
    public Long accountId;

    public String accountAliasName;

    public String accountName;

    /**
     * Nullable Byte code; its possible values are not defined in this class.
     */
    public Byte accountStatus;

    public String accountType;

    public String getAccountAliasName() {
        return accountAliasName;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public Byte getAccountStatus() {
        return accountStatus;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountAliasName(String accountAliasName) {
        this.accountAliasName = accountAliasName;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountStatus(Byte accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @Override
    public String toString() {
        // JSON form of every account field, built by StringHelper.
        return StringHelper.toJsonString(this);
    }
}
