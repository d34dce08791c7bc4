/*
 * Handles the enterprise-settle action by turning its type, data and name into a route with
 * Action2Router and opening it through Router. The public string constants declared here are not
 * read by this class itself.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

import java.util.ArrayList;

public class ActionEnterpriseSettle extends ActionBase {

    public static final String KEY_CATEGORY_ID = "categoryId";
    /**
     * TYPE_STATION and TYPE_ENTERPRISE_SETTLE are values, while KEY_CATEGORY_ID,
     * KEY_SETTLE_ACTION_TYPE and the display and flag names are keys; changing any string changes
     * what readers of these keys see.
     */
    public static final String TYPE_STATION = "office_cubicle";
    public static final String TYPE_ENTERPRISE_SETTLE = "1";
    public static final String KEY_SETTLE_ACTION_TYPE = "rentType";

    public static final String DISPLAY_NAMES = "displayNames";
    public static final String DISPLAY_ORDERS = "displayOrders";
    public static final String RENT_AMOUNT_UNIT = "rentAmountUnit";
    public static final String AREA_SEARCH_FLAG = "areaSearchFlag";
    public static final String RENT_AMOUNT_FLAG = "rentAmountFlag";
    public static final String HIDE_ADDRESS_FLAG = "hideAddressFlag";
    public static final String IS_LEASE_ISSUER_FLAG = "isLeaseIssuerFlag";
    public static final String LIMIT_COMMUNITY_FLAG = "limitCommunityFlag";

    public ActionEnterpriseSettle(Activity context, byte actionType, String actionName, String actionData, ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    public void action() {
        // Runs from the ActionBase constructor after preparing succeeds, so it uses only the
        // fields set there.
        Router.open(context, Action2Router.action(actionType, actionData, actionName));
    }

}
