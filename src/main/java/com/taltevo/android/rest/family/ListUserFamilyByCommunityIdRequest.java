/*
 * Takes a ListUserFamilyByCommunityIdCommand and reads the reply as
 * ListUserFamilyByCommunityIdRestResponse; the constructor fixes the endpoint and the reply type,
 * and nothing runs after the reply arrives.
 */
package com.taltevo.android.rest.family;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdCommand;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdRestResponse;

/**
 * Lists the user's families in one community at "/family/listUserFamilyByCommunityId".
 */
public class ListUserFamilyByCommunityIdRequest extends RestRequestBase {

    public ListUserFamilyByCommunityIdRequest(Context context, ListUserFamilyByCommunityIdCommand cmd) {
        super(context, cmd);
        setApi("/family/listUserFamilyByCommunityId");
        setResponseClazz(ListUserFamilyByCommunityIdRestResponse.class);
    }
}
