/*
 * Wraps a RosterOrderSettingDTO as the response field of a RestResponseBase reply, accessed
 * through a getter and setter.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class SetRosterOrderSettingRestResponse extends RestResponseBase{
    public RosterOrderSettingDTO response;

    public RosterOrderSettingDTO getResponse() {
        return response;
    }

    public void setResponse(RosterOrderSettingDTO response) {
        this.response = response;
    }
}
