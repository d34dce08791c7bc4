/*
 * Holds one group name, in a public field that can also be read through getGroupName.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class WeigenGroupQrDTO {
    public String groupName;

    public String getGroupName() {
        return groupName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
