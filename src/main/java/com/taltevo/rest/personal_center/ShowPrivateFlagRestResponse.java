/*
 * Returns a ShowPrivateSettingResponse inside the common RestResponseBase envelope. The payload
 * field stays null until setResponse assigns it, and the explicit constructor sets nothing.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response: 显示隐私配置 ShowPrivateSettingResponse</li>
 * </ul>
 */
public class ShowPrivateFlagRestResponse extends RestResponseBase {

    public ShowPrivateSettingResponse response;

    public ShowPrivateFlagRestResponse() {

    }

    public ShowPrivateSettingResponse getResponse() {
        return response;
    }

    public void setResponse(ShowPrivateSettingResponse response) {
        this.response = response;
    }
}
