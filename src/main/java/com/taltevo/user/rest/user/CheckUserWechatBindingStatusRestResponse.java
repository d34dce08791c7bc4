/*
 * Carries a CheckUserWechatBindingDTO as the payload of a RestResponseBase, adding only the
 * response field and its accessors to what the base class holds.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.app_bind_wx.CheckUserWechatBindingDTO;

public class CheckUserWechatBindingStatusRestResponse extends RestResponseBase {

    public CheckUserWechatBindingDTO response;

    public CheckUserWechatBindingDTO getResponse() {
        return response;
    }

    public void setResponse(CheckUserWechatBindingDTO response) {
        this.response = response;
    }

}
