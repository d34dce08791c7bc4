/*
 * Lists contacts for a scene. When the result arrives, the contacts are converted with
 * Contact.toContacts and stored in ContactCache under this request's api key.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.ListContactBySceneRespose;
import com.taltevo.rest.ui.user.UserListContactsBySceneRestResponse;

/**
 * 按场景列出联系人，结果写入联系人缓存（按本请求的 api key）
 */
public class ListContactsBySceneRequest extends RestRequestBase {

    public ListContactsBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/user/listContactsByScene");
        setResponseClazz(UserListContactsBySceneRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListContactBySceneRespose response = ((UserListContactsBySceneRestResponse) getRestResponse()).getResponse();
        // A reply without a body still updates the cache, with the result of
        // Contact.toContacts(null), so earlier contacts under the same key are replaced rather
        // than kept.
        ContactCache.update(getContext(), getApiKey(), Contact.toContacts(response == null ? null : response.getContacts()));
    }
}
