/*
 * Result payload read through two getters: status as a nullable Byte and errorMsg as text. Neither
 * has a setter, and toString gives their JSON form.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

/**
 * Result of changing the password of a Yunding lock: TRUE or FALSE, with the reason on failure.
 */
public class YunDingUpdateCodeResponse {
    private Byte status;
    private String errorMsg;

    public Byte getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
