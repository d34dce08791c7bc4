/*
 * Request to authorize a logon for one user, identified by a required userId and an optional
 * account code string.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class AuthorizeLogonCommand extends BizSystemBaseCommand {

    /**
     * 用户id
     */
    @NotNull
    public Long userId;
    /**
     * 账号唯一标志码
     */
    public String accountCode;
    /**
     * Plain accessors that read and write the same public fields directly.
     */
    public Long getUserId() {
        return userId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public String getAccountCode() {
        return accountCode;
    }
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }
}
