/*
 * Lists the members of the current family: it sets the family endpoint, parses the reply as
 * ListOwningFamilyMembersRestResponse and passes the untyped command through.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;

/**
 * 列出当前家庭的成员
 */
public class ListOwningFamilyMembersRequest extends RestRequestBase {

    public ListOwningFamilyMembersRequest(Context context, Object command) {
        super(context, command);
        setApi("/family/listOwningFamilyMembers");
        setResponseClazz(ListOwningFamilyMembersRestResponse.class);
    }
}
