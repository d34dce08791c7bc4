/*
 * Each constant is a full action string under one package-style prefix. Intent actions match by
 * exact string, so a sender and its receiver or service must use the same constant, and changing a
 * value breaks any pairing that still uses the old text.
 */
package com.taltevo.android.app.actions;

/**
 * Intent actions the app sends to itself (local broadcasts and its own job services).
 */
public interface EHAction {
    String EH_LOCAL_ACTION_CANCEL_SIGN_UP_ACTIVITY = "com.taltevo.android.action.CANCEL_SIGN_UP_ACTIVITY";
    String EH_LOCAL_ACTION_CHECK_IN_ACTIVITY = "com.taltevo.android.action.CHECK_IN_ACTIVITY";
    String EH_LOCAL_ACTION_QRCODE_SERVICE = "com.taltevo.android.action.QRCODE_SERVICE";
    String EH_LOCAL_ACTION_WEBVIEW_BACKGROUND_TO_FOREGROUND = "com.taltevo.android.action.WEBVIEW_BACKGROUND_TO_FOREGROUND";
    String EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED = "com.taltevo.android.action.WEBVIEW_BACK_PRESSED";
    String EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK = "com.taltevo.android.action.WEBVIEW_MENU_CLICK";
    String EH_LOCAL_ACTION_WX_CALLBACK = "com.taltevo.android.action.WX_CALLBACK";
    String EH_LOCAL_ACTION_WX_SHARE = "com.taltevo.android.action.WX_SHARE";
}
