/*
 * Holds no fields of its own; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class UserNotificationSettingDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
