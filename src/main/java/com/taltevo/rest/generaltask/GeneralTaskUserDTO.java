/*
 * Describes a user on a task as an id, a display name and a flag, with plain accessors and a
 * StringHelper.toJsonString view.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * A person on a task (processor or carbon copy); quitFlag is a TrueOrFalseFlag code, set when the user has left.
 */
public class GeneralTaskUserDTO {
    public Long userId;
    public String userName;
    /**
     * This is a boxed Byte, so null is possible and must be handled before it is compared with a
     * flag code.
     */
    public Byte quitFlag;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Byte getQuitFlag() {
        return quitFlag;
    }

    public void setQuitFlag(Byte quitFlag) {
        this.quitFlag = quitFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
