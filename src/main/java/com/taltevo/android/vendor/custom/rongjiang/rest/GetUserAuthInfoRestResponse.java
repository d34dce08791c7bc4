/*
 * The parsed project identities sit in the public response field; GetUserAuthInfoRequest reads
 * them and handles null or empty.
 */
package com.taltevo.android.vendor.custom.rongjiang.rest;

import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply of /dingzhi/rongjiang/getUserAuthInfo: the user's project identities.
 */
public class GetUserAuthInfoRestResponse extends RestResponseBase {

    public List<RongJiangUserInfoModel> response;

    public List<RongJiangUserInfoModel> getResponse() {
        return response;
    }
}
