/*
 * Maps each widget constant to its string code, for example BANNERS to "Banners"; fromCode finds
 * the constant whose code equals a given string.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

/**
 * Widget code of a launchpad item group.
 */
public enum Widget {

    NAVIGATOR("Navigator"), BANNERS("Banners"), BULLETINS("Bulletins"), CARD("Card"), NEWS("News"), NEWS_FLASH("NewsFlash"), OPPUSH("OPPush"), NAVIGATORTEMP("NavigatorTemp"), CARDEXTENSION("CardExtension"), VANKESMARTCARD("VankeSmartCard"), APPLYGALLERY("ApplyGallery");

    public String code;

    Widget(String code) {
        this.code = code;
    }

    public static Widget fromCode(String code) {
        if (null != code) {
            for (Widget item : values()) {
                // Case-sensitive equals, so "banners" returns null; a null input also returns
                // null.
                if (code.equals(item.code)) {
                    return item;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
