/*
 * Carries a ZhenZhiHuiUserDetailInfo as the payload of a RestResponseBase response, exposed
 * through a public field and accessors.
 */
package com.taltevo.rest.oauth2api;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ZhenZhiHuiUserDetailInfo;

public class GetUserInfoForZhenZhiHuiRestResponse extends RestResponseBase{

    /**
     * There is no explicit constructor, so this field starts null until setResponse assigns it.
     */
    public ZhenZhiHuiUserDetailInfo response;

    public ZhenZhiHuiUserDetailInfo getResponse() {
        return response;
    }

    public void setResponse(ZhenZhiHuiUserDetailInfo response) {
        this.response = response;
    }
}
