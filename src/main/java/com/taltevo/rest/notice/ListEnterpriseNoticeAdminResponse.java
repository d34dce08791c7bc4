/*
 * No fields are declared; toString alone is defined, handing the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class ListEnterpriseNoticeAdminResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
