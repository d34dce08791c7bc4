/*
 * Returns one boxed Byte status, which stays null until it is set, so readers should not assume it
 * is 0 or 1.
 */
package com.taltevo.rest.asset;

public class IsProjectNavigateDefaultResp {
    //返回是否所有的服务都是默认值  1是默认值，0不是默认值
    public Byte defaultStatus;

    public IsProjectNavigateDefaultResp() {
    }

    public Byte getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(Byte defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
