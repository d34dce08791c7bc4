/*
 * Extends RestResponseBase, carrying a UserNotificationSettingDTO in the response field with a
 * getter and setter that only read and assign.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserNotificationSettingRestResponse extends RestResponseBase {

    public UserNotificationSettingDTO response;

    public UserNotificationSettingDTO getResponse() {
        return response;
    }

    public void setResponse(UserNotificationSettingDTO response) {
        this.response = response;
    }
}
