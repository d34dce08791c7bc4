/*
 * Returns a UserInfo payload inside the RestResponseBase envelope. The field remains null until
 * setResponse stores a value, and the constructor initializes nothing.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

/**
 * <ul>
 *     <li>response: 更新后的用户信息. see {@link UserInfo}</li>
 * </ul>
 */
public class UpdateUserCompanyRestResponse extends RestResponseBase {

    public UserInfo response;

    public UpdateUserCompanyRestResponse() {

    }

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
