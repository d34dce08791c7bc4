/*
 * Holds one menu entry as plain public fields, which Gson fills from the page's menus array in
 * WebViewApi.configMenus.
 */
package com.taltevo.android.browser.navigator;

/**
 * One toolbar menu item a page asks for: its title and its icon (a default icon code or an image
 * URL), with the icon for a transparent toolbar.
 */
public class MenuConfig {

    public String title;

    public String image;

    public String alphaImage;
}
