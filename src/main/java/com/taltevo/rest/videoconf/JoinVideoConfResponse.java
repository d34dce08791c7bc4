/*
 * Result of a join request, carrying condId, joinUrl and password as plain strings with public
 * fields and accessor pairs. toString serializes the object through StringHelper.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

public class JoinVideoConfResponse {

    public String condId;
    public String joinUrl;
    /**
     * The password is held as plain text in a public field, so it travels with any serialized or
     * printed form of this object.
     */
    public String password;

    public String getCondId() {
        return condId;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setCondId(String condId) {
        this.condId = condId;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
