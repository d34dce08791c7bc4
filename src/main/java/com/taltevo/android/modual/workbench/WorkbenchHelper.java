/*
 * Stores the current workbench address as Gson JSON in the shared_workbench preferences file and
 * mirrors it into SceneHelper's preferences as a scene type and token. Every getter reads and
 * parses the stored JSON again, so values always follow the last setCurrent() with no cache in
 * between. The panel keys live in the same file; only their removal is done here.
 */
package com.taltevo.android.modual.workbench;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.user.AddressUserType;

/**
 * Keeps the current workbench (the enterprise address the user works in) as JSON in a private
 * shared-preferences file, together with the workbench panel's state.
 */
public class WorkbenchHelper {
    public static final String SANDBOX = "shared_workbench";
    public static final String KEY = "current_workbench";
    public static final String KEY_PANEL_STATUS = "panel_status";
    public static final String KEY_PANEL_INDEX = "panel_index";

    private static SharedPreferences preferences() {
        // Uses the application context, so these static calls need no context from the caller.
        return ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
    }

    /**
     * Null when no workbench is set.
     */
    public static AddressModel getCurrent() {
        // An empty string stands for no workbench; setCurrent(null) writes exactly that.
        String jsonString = preferences().getString(KEY, "");
        return Utils.isEmpty(jsonString) ? null : GsonHelper.fromJson(jsonString, AddressModel.class);
    }

    /**
     * Also stores the scene SceneHelper reads: a family address is a family scene, an organization
     * an enterprise one, with the address id as its token; no address clears it.
     */
    public static void setCurrent(AddressModel addressModel) {
        // Written with apply(), so the value changes in memory at once and reaches disk in the
        // background.
        preferences().edit().putString(KEY, null == addressModel ? "" : GsonHelper.toJson(addressModel)).apply();
        AddressUserType type = null == addressModel ? null : AddressUserType.fromCode(addressModel.getType());
        // Any type other than FAMILY becomes ENTERPRISE; a null address, or a code that fromCode
        // turns into null, gives no scene.
        SceneType scene = null == type ? null : type == AddressUserType.FAMILY ? SceneType.FAMILY : SceneType.ENTERPRISE;
        // Putting null for a key removes it from SharedPreferences, so clearing the workbench also
        // clears the scene type and token.
        ModuleApplication.getContext().getSharedPreferences(SceneHelper.SANDBOX, Context.MODE_PRIVATE).edit()
                .putString(SceneHelper.KEY_TYPE, null == scene ? null : scene.getCode())
                .putString(SceneHelper.KEY_TOKEN, null == scene ? null : String.valueOf(addressModel.getId())).apply();
    }

    /**
     * The organization id of the current workbench, 0 when none is set.
     */
    public static Long getOrgId() {
        AddressModel addressModel = getCurrent();
        // The address id serves as the organization id, the same value setCurrent() stores as the
        // scene token.
        return null == addressModel ? 0L : addressModel.getId();
    }

    public static String getCompanyName() {
        AddressModel addressModel = getCurrent();
        // Empty string rather than null when no workbench is set.
        return null == addressModel ? "" : addressModel.getDisplayName();
    }

    /**
     * The user's member status in the current workbench's organization, 0 when none is set.
     */
    public static int getMemberStatus() {
        AddressModel addressModel = getCurrent();
        return null == addressModel ? 0 : addressModel.getStatus();
    }

    public static void removePanelStatus() {
        preferences().edit().remove(KEY_PANEL_STATUS).apply();
    }

    public static void removePanelIndex() {
        preferences().edit().remove(KEY_PANEL_INDEX).apply();
    }
}
