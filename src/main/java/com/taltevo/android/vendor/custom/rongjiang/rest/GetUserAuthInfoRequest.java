/*
 * The constructor binds the endpoint path and reply class; once the reply is parsed in the
 * background, onBackgroundResult rewrites the cached identity table from it. The cached rows are
 * therefore always a full copy of the last reply, never merged with earlier ones.
 */
package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.volley.vendor.RestRequestBase;

import java.util.List;

/**
 * Looks up the user's real-name authentication by id card number and phone number; the project
 * identities it returns replace the rows of table_rongjiang_userinfo.
 */
public class GetUserAuthInfoRequest extends RestRequestBase {

    public GetUserAuthInfoRequest(Context context, Object command) {
        super(context, command);
        setApi("/dingzhi/rongjiang/getUserAuthInfo");
        setResponseClazz(GetUserAuthInfoRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        List<RongJiangUserInfoModel> list = ((GetUserAuthInfoRestResponse) getRestResponse()).getResponse();
        // Old rows are deleted before the empty check, so a reply with no identities leaves the
        // table empty.
        getContext().getContentResolver().delete(CacheUri.RONGJIANG_USERINFO, null, null);
        if (list == null || list.isEmpty()) {
            return;
        }
        ContentValues[] rows = new ContentValues[list.size()];
        for (int i = 0; i < rows.length; i++) {
            RongJiangUserInfoModel model = list.get(i);
            ContentValues values = new ContentValues();
            values.put("user_name", model.getUserName());
            values.put("auth_type", model.getAuthType());
            values.put("project_id", model.getProjectId());
            values.put("project_name", model.getProjectName());
            values.put("project_alias_name", model.getProjectAliasName());
            rows[i] = values;
        }
        // All rows go in one bulkInsert; e.g. a reply of three identities yields three rows, each
        // with the five model fields as columns.
        getContext().getContentResolver().bulkInsert(CacheUri.RONGJIANG_USERINFO, rows);
    }
}
