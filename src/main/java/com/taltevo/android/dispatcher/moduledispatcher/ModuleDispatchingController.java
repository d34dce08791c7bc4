/*
 * All overloads end in the four-argument forward. The query overload joins parameters onto the
 * address, and the short one switches checking on. The main one drops empty addresses and stops
 * when AUTH verification fails for a guarded module. It then chooses Router or UrlHandler by the
 * address's scheme.
 */
package com.taltevo.android.dispatcher.moduledispatcher;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.module.AccessControlType;

/**
 * Opens a module's router address (a {@code zl://} route or a web address) after the module's
 * access control type has been checked: LOGON and AUTH modules need a signed-in user.
 */
public class ModuleDispatchingController {

    public static void forward(Context context, Byte accessControlType, String router) {
        forward(context, accessControlType, router, true);
    }

    /**
     * @param checkAccess false opens the address without checking the access control type
     */
    public static void forward(Context context, Byte accessControlType, String router, boolean checkAccess) {
        if (Utils.isNullString(router)) {
            return;
        }
        if (checkAccess) {
            // Types other than LOGON and AUTH open without any verification.
            AccessControlType type = AccessControlType.fromCode(accessControlType);
            if ((type == AccessControlType.LOGON || type == AccessControlType.AUTH)
                    && !AccessController.verify(context, new Access[]{Access.AUTH})) {
                return;
            }
        }
        // An address with no scheme parses to a null scheme, fails this test and goes to
        // UrlHandler, just like http or https addresses.
        if (Router.SCHEME.equals(Uri.parse(router).getScheme())) {
            Router.open(context, router);
        } else {
            UrlHandler.redirect(context, router);
        }
    }

    /**
     * @param query further query parameters ("a=1&b=2") appended to the router address
     */
    public static void forward(Context context, Byte accessControlType, String router, String query) {
        if (!Utils.isNullString(router) && !Utils.isNullString(query)) {
            router = router + (router.contains("?") ? "&" : "?") + query;
        }
        forward(context, accessControlType, router);
    }
}
