/*
 * A single Byte flag that is null until set and rendered as JSON by toString. Its allowed values
 * are not defined in this class.
 */
package com.taltevo.rest.launchpadbase.indexconfigjson;

import com.taltevo.util.StringHelper;

/**
 * Config of the personal centre tab.
 */
public class Me {

    public Byte myPublishFlag;

    public Byte getMyPublishFlag() {
        return myPublishFlag;
    }

    public void setMyPublishFlag(Byte myPublishFlag) {
        this.myPublishFlag = myPublishFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
