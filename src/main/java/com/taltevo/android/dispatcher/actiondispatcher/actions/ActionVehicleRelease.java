/*
 * Packs the action name, plus the organizationId and appId from the JSON action data, into a
 * Bundle and starts the vehicle release screen with it.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.os.Bundle;

import com.taltevo.android.access.Access;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The PARKING_CLEARANCE action: opens the vehicle release screen for the organization and app
 * its data names.
 */
public class ActionVehicleRelease extends ActionBase {

    public ActionVehicleRelease(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    @Override
    public void action() {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", actionName);
        if (actionData != null) {
            try {
                JSONObject data = new JSONObject(actionData);
                // optLong gives 0 when a key is missing or not a number, so the screen always
                // receives both ids.
                bundle.putLong("organizationId", data.optLong("organizationId"));
                bundle.putLong("appId", data.optLong("appId"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        VehicleReleaseActivity.actionActivity(context, bundle);
    }
}
