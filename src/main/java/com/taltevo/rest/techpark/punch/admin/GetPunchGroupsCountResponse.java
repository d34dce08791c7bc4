/*
 * Its string form comes from StringHelper.toJsonString applied to the object itself.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class GetPunchGroupsCountResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
