/*
 * Pairs an origin app id with a display name, with plain accessors and a StringHelper.toJsonString
 * view.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * An app (origin) that tasks come from, used as a filter choice.
 */
public class GeneralTaskAppDTO {
    /**
     * This value is what goes into the originAppId filter of ListGeneralTasksCommand or
     * CountGeneralTasksCommand.
     */
    public Long originAppId;
    public String name;

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
