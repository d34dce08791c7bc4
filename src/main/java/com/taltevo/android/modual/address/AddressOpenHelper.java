/*
 * Opens the address screen, or the authentication center screen when
 * NamespaceHelper.isZhiHuiRongJiang() is true. Every overload funnels into the three-argument
 * method, which fills the extras bundle and starts the chosen activity.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.vendor.custom.rongjiang.activity.AuthenticationCenterActivity;

public class AddressOpenHelper {
    /**
     * Router entry for both listed paths; it passes no display name, so the destination gets only
     * the routed extras.
     */
    @Router(value = {"address/list", "address/index"})
    public static void actionActivity(Context context, Bundle extras){
        actionActivity(context, "", extras);
    }
    public static void actionActivity(Context context) {
        actionActivity(context, "",null);
    }



    public static void actionActivity(Context context, String displayName) {
        actionActivity(context, displayName,null);
    }

    public static void actionActivity(Context context, String displayName, Bundle extras) {
        // A null bundle is replaced so the display name can still be added; an empty or null name
        // adds no displayName key at all.
        if (extras == null) {
            extras = new Bundle();
        }
        if (!TextUtils.isEmpty(displayName)) {
            extras.putString("displayName", displayName);
        }
        Intent intent ;
        if (NamespaceHelper.isZhiHuiRongJiang()){
           intent = new Intent(context, AuthenticationCenterActivity.class);
        }else {
           intent = new Intent(context, AllAddressActivity.class);
        }
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
