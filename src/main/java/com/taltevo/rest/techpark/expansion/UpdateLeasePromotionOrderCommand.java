/*
 * Identifies an order to update by its id, together with the caller's current project, property
 * management company and app ids and an exchange id. All of them are public boxed Long fields with
 * plain accessors, and toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class UpdateLeasePromotionOrderCommand {
    /** ORDER id */
    public Long id;

    /** 当前所在的项目id */
    public Long currentProjectId;
    /** 当前所在的项目管理公司id */
    public Long currentPMId;
    /** 当前所在的域空间 */
    public Long appId;

    /**
     * A boxed Long like the other ids, so an unset exchangeId is null rather than 0.
     */
    public Long exchangeId;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Long getExchangeId() {
        return exchangeId;
    }

    public Long getId() {
        return id;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setExchangeId(Long exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
