/*
 * Requests the namespace detail and, in the background callback, writes its community type string
 * into the shared preferences file named by SharedPreferenceManager.FILE_NAME under the literal
 * key "key_namespace_community_type".
 */
package com.taltevo.android.rest.namespace;

import android.content.Context;

import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.rest.namespace.GetNamespaceDetailRestResponse;
import com.taltevo.rest.namespace.NamespaceDetailDTO;

/**
 * Fetches the namespace details and keeps its community type in the settings, where the address screens read it.
 */
public class GetNamespaceDetailRequest extends RestRequestBase {

    public GetNamespaceDetailRequest(Context context, GetNamespaceDetailCommand command) {
        super(context, command);
        setApi("/namespace/getNamespaceDetail");
        setResponseClazz(GetNamespaceDetailRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        GetNamespaceDetailRestResponse restResponse = (GetNamespaceDetailRestResponse) getRestResponse();
        NamespaceDetailDTO dto = restResponse == null ? null : restResponse.getResponse();
        // A null reply, body or community type skips the write, so the last stored type stays;
        // readers must use the same literal key and file.
        if (dto != null && dto.getCommunityType() != null) {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so this callback does not wait on disk I/O.
            getContext().getSharedPreferences(SharedPreferenceManager.FILE_NAME, Context.MODE_PRIVATE).edit()
                    .putString("key_namespace_community_type", dto.getCommunityType()).apply();
        }
    }
}
