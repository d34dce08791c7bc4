/*
 * Declares no fields, so toString only delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Create wechat js pay order resp as carried in REST payloads.
 */
public class CreateWechatJsPayOrderResp {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
