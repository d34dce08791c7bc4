/*
 * Persists three free-text names (building, lease project, apartment) in LocalPreferences, each
 * under its own key constant, through paired static save and get methods. A get returns "" when
 * nothing has been saved under that key, and a save replaces the previous value.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.util;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;

public class BuildingUtil {

    /**
     * These keys are public, so other code can read or overwrite the same entries directly.
     * Changing a key's value leaves any data already saved under the old key unreachable.
     */
    public static final String BUILDING_NAME_PREF_NAME = "buildingName";
    public static final String LEASE_PROJECT_NAME_PREF_NAME = "leaseProjectName";
    public static final String APARTMENT_NAME_PREF_NAME = "apartmentName";

    public static String getBuildingName(Context context) {
        return LocalPreferences.getString(context, BUILDING_NAME_PREF_NAME, "");
    }

    public static void saveBuildingName(Context context, String name) {
        LocalPreferences.saveString(context, BUILDING_NAME_PREF_NAME, name);
    }

    public static String getLeaseProjectName(Context context) {
        return LocalPreferences.getString(context, LEASE_PROJECT_NAME_PREF_NAME, "");
    }

    public static void saveLeaseProjectName(Context context, String name) {
        LocalPreferences.saveString(context, LEASE_PROJECT_NAME_PREF_NAME, name);
    }

    public static String getApartmentName(Context context) {
        return LocalPreferences.getString(context, APARTMENT_NAME_PREF_NAME, "");
    }

    public static void saveApartmentName(Context context, String name) {
        LocalPreferences.saveString(context, APARTMENT_NAME_PREF_NAME, name);
    }
}
