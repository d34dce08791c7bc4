/*
 * Gate run before an action: verify walks the given needs in array order and returns false at the
 * first unmet one, after sending the user to sign-in or showing a toast, so callers proceed only
 * on true.
 */
package com.taltevo.android.access;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * Checks an action's access needs before it runs. A failed AUTH check opens sign-in; a failed
 * SERVICE check tells the user to set an address first.
 */
public class AccessController {

    public static boolean verify(Context context, Access access) {
        // Wraps the single need in a one-element array so both overloads share one loop.
        return verify(context, new Access[]{access});
    }

    /**
     * True when every need is met; stops at the first one that is not.
     */
    public static boolean verify(Context context, Access[] accesses) {
        for (Access access : accesses) {
            switch (access) {
                case AUTH:
                    if (!LocalPreferences.isLoggedIn(context)) {
                        LogonActivity.fromTourist(context);
                        return false;
                    }
                    break;
                case SERVICE:
                    // An address id of zero or less counts as no address. With {AUTH, SERVICE}, a
                    // signed-out user goes to sign-in and the address is never checked; an empty
                    // array returns true.
                    if (AddressHelper.getAddressId() <= 0) {
                        ToastManager.show(context, R.string.core_access_no_address);
                        return false;
                    }
                    break;
            }
        }
        return true;
    }
}
