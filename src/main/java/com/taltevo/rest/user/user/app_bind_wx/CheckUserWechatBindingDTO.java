/*
 * Returns bindStatus as a Byte, which UserAppBindWechatType.fromCode maps 0 to UNBINDED, 1 to
 * BINDED, and anything else or null to null.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import com.taltevo.util.StringHelper;

public class CheckUserWechatBindingDTO {

    public Byte bindStatus;

    public Byte getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Byte bindStatus) {
        this.bindStatus = bindStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
