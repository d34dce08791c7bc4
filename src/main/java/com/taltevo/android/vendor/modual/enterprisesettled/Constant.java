/*
 * Action name that PublishLeaseInfoActivity sends with the new listing's JSON and isEdit false.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

/**
 * Local broadcast actions of the settling screens.
 */
public class Constant {
    public static final String EH_LOCAL_ACTION_REFRESH_RENT_LIST = "com.taltevo.android.enterprisesettled.REFRESH_RENT_LIST";
}
