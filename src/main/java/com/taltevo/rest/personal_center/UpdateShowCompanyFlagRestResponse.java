/*
 * Returns a UserInfo payload inside the RestResponseBase envelope. The field is null until
 * setResponse stores a value, and the empty constructor leaves it unset.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

/**
 * <ul>
 *     <li>response: 更新后的用户信息 UserInfo</li>
 * </ul>
 */
public class UpdateShowCompanyFlagRestResponse extends RestResponseBase {

    public UserInfo response;

    public UpdateShowCompanyFlagRestResponse() {

    }

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
