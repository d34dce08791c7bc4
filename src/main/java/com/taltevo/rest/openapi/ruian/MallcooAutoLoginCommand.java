/*
 * Holds the callback URL and community ID for an auto-login request as plain strings. Its toString
 * renders the whole object as JSON.
 */
package com.taltevo.rest.openapi.ruian;

import com.taltevo.util.StringHelper;

public class MallcooAutoLoginCommand {

    public String callbackUrl;
    
    public String communityId;

    public MallcooAutoLoginCommand() {
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
    
    @Override
    public String toString() {
        // The text form is whatever StringHelper.toJsonString produces for this object, so it
        // follows the fields rather than a hand-built summary.
        return StringHelper.toJsonString(this);
    }

}
