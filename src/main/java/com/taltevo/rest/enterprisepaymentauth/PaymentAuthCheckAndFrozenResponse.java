/*
 * Carries the result of the check-and-freeze call as an authorization flag and a status code. The
 * no-argument constructor sets the flag to NO, and the two-argument constructor sets both values.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

public class PaymentAuthCheckAndFrozenResponse {
    // 资格标识 YES("1") NO("0")
    public Byte authFlag;
    // 状态码
    public Integer statusCode;
    
    public PaymentAuthCheckAndFrozenResponse() {
        // Sets the NO code, 0, so a response built without an explicit flag reports no
        // authorization rather than null; statusCode is still left null.
        this.authFlag = NormalFlag.NO.getCode();
    }
    
    public PaymentAuthCheckAndFrozenResponse(Byte authFlag, Integer statusCode) {
        this.authFlag = authFlag;
        this.statusCode = statusCode;
    }
    
    public Byte getAuthFlag() {
        return authFlag;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setAuthFlag(Byte authFlag) {
        this.authFlag = authFlag;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
