/*
 * Opens an official link action through the router, but first compares the link's host with the
 * host of the cached business entry URL; a link on a different host requires the AUTH check, and a
 * failed check cancels the action.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.OfficialActionData;
import com.taltevo.utils.Action2Router;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public class ActionOfficialUrl extends ActionBase {

    public ActionOfficialUrl(Activity context, byte actionType, String actionName, String actionData, ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    public void action() {
        try{
            OfficialActionData internalData = GsonHelper.fromJson(actionData, OfficialActionData.class);
            if(internalData != null && internalData.getUrl() != null){
                Uri uri = Uri.parse(internalData.getUrl());
                // host_1 stays empty only if parse returns null; getAuthority may give null for a
                // URL without an authority, which skips the host comparison.
                String host_1 = "";
                if(uri != null)
                    host_1 = uri.getAuthority();
                // Worked case: link host h1 and cached host h2 differ, so AUTH is verified; equal
                // hosts skip the check.
                Uri uriBiz = Uri.parse(LocalPreferences.getString(context, "key_biz_entry_cache", ""));

                String host_2 = "";
                if(uriBiz != null)
                    host_2 = uriBiz.getAuthority();

                // Links outside the cached business host require an authenticated user
                if(host_1 != null && host_2 != null && !host_1.equals(host_2)) {
                    if (!AccessController.verify(context, new Access[]{Access.AUTH})) {
                        return;
                    }
                }
            }

        }catch (JsonSyntaxException ex){
            // A JSON error is only logged; the route still opens below, as it also does when the
            // data or its URL is null.
            ex.printStackTrace();
        }

        Router.open(context, Action2Router.action(actionType, actionData, actionName));
    }
}
