/*
 * Registration settings as two public strings with getters and setters, a password pattern and a
 * notice message; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserRegisterSettingResponse {

    /**
     * Carried as text only; nothing here compiles or applies the pattern.
     */
    public String passwordRegex;

    public String passwordNoticeMsg;

    public String getPasswordRegex() {
        return passwordRegex;
    }

    public void setPasswordRegex(String passwordRegex) {
        this.passwordRegex = passwordRegex;
    }

    public String getPasswordNoticeMsg() {
        return passwordNoticeMsg;
    }

    public void setPasswordNoticeMsg(String passwordNoticeMsg) {
        this.passwordNoticeMsg = passwordNoticeMsg;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
