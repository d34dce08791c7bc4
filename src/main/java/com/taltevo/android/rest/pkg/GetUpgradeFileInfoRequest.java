/*
 * Sends a GetUpgradeFileInfoCommand to "/pkg/getUpgradeFileInfo" and maps the answer to
 * GetUpgradeFileInfoRestResponse; deciding whether to upgrade from that answer is left to the
 * caller.
 */
package com.taltevo.android.rest.pkg;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pkg.GetUpgradeFileInfoCommand;
import com.taltevo.rest.pkg.GetUpgradeFileInfoRestResponse;

/**
 * Asks whether a newer package than the installed version exists.
 */
public class GetUpgradeFileInfoRequest extends RestRequestBase {

    public GetUpgradeFileInfoRequest(Context context, GetUpgradeFileInfoCommand command) {
        super(context, command);
        setApi("/pkg/getUpgradeFileInfo");
        setResponseClazz(GetUpgradeFileInfoRestResponse.class);
    }
}
