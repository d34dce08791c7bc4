/*
 * Request for one moment's detail, identified by app id and moment id, with setters only.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class GetMomentDetailCommand {
    public Long appId;

    /**
     * The id is boxed, so an unset moment id is sent as null.
     */
    public Long momentId;

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
