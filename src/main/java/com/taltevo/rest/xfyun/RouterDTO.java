/*
 * Pairs an AppDTO with a numeric router type, and toString renders both as JSON.
 */
package com.taltevo.rest.xfyun;

import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.util.StringHelper;

public class RouterDTO {
    public AppDTO appDto; // 模块应用的APP

    /**
     * Boxed Integer, so it stays null until set, and no allowed values are defined in this class.
     */
    public Integer routerType;

    public AppDTO getAppDto() {
        return appDto;
    }

    public Integer getRouterType() {
        return routerType;
    }

    public void setAppDto(AppDTO appDto) {
        this.appDto = appDto;
    }

    public void setRouterType(Integer routerType) {
        this.routerType = routerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
