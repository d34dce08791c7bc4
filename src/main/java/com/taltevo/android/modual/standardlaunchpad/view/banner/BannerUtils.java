/*
 * Opens a banner's router with the banner's name appended as a URL-encoded displayName query
 * parameter, forwarding with the LOGON access code; when the router or name is empty, the router
 * is forwarded unchanged.
 */
package com.taltevo.android.modual.standardlaunchpad.view.banner;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.module.AccessControlType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BannerUtils {

    public static void gotoBannerDetail(Context context, BannerDTO bannerDTO) {
        if (bannerDTO == null) {
            return;
        }
        String url = bannerDTO.getRouter();

        String actionName = bannerDTO.getName();

        if(!Utils.isNullString(url) && !Utils.isNullString(actionName)) {
            try {
                // Picks the separator: "a/b" gets "?", "a?x=1" gets "&", and "a?x=1&" gets nothing
                // extra.
                url += url.contains("?") ? (url.endsWith("&") ? "" : "&") : "?";
                url += "displayName=" + URLEncoder.encode(actionName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        ModuleDispatchingController.forward(context, AccessControlType.LOGON.getCode(), url);
    }
}
