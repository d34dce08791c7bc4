/*
 * Looks up the ActionMapping for the action code and builds its ActionBase subclass by reflection,
 * passing the activity, code, name, data and the mapping's accesses; the new object is not kept.
 * Any exception on the way is logged and turned into false, whether it comes from the lookup, the
 * constructor search or the constructor itself.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionBase;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Runs a server action: {@link ActionMapping} names the {@link ActionBase} subclass for the action
 * code, and creating it checks the accesses the mapping asks for and performs the action.
 */
public class DispatchingController {

    public static final String TAG = DispatchingController.class.getSimpleName();

    /**
     * @return false when the action could not be created
     */
    public static boolean forward(Activity context, byte actionType, String actionName, String actionData) {
        ActionMapping mapping = ActionMapping.fromCode(actionType);
        try {
            // Only a public constructor with exactly these parameter types is found, so a subclass
            // without one fails here.
            Constructor<? extends ActionBase> constructor = mapping.getClazz().getConstructor(
                    Activity.class, byte.class, String.class, String.class, ArrayList.class);
            ArrayList<Access> accesses = mapping.getAccesses();
            constructor.newInstance(context, actionType, actionName, actionData, accesses);
            return true;
        } catch (Exception e) {
            ELog.e(TAG, "forward actionType = " + actionType + ", " + e);
            return false;
        }
    }
}
