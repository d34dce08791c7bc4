/*
 * Maps toolbar menu codes to built-in icons, each with a normal drawable and one used when the
 * toolbar is transparent. MenuController looks up config.image with fromMenuCode, and a null
 * result makes it load that string as an image instead.
 */
package com.taltevo.android.browser.navigator;

import com.taltevo.android.R;

public enum  MenuDefaultIcon {
    EhDetail("ehNavDetail",
            R.drawable.uikit_navigator_detail_btn_normal,
            R.drawable.uikit_navigator_detail_black_btn_normal
    ),
    EhMessage("ehNavMessage",
            R.drawable.uikit_navigator_message_btn_normal,
            R.drawable.uikit_navigator_message_black_btn_normal
    ),
    EhMessageHigh("ehNavMessageHigh",
            R.drawable.uikit_navigator_new_message_btn_normal,
            R.drawable.uikit_navigator_new_message_black_btn_normal
    ),
    EhMore("ehNavMore",
            R.drawable.uikit_navigator_more_btn_normal,
            R.drawable.uikit_navigator_more_black_btn_normal
    ),
    EhScan("ehNavScan",
            R.drawable.uikit_navigator_scan_btn_normal,
            R.drawable.uikit_navigator_scan_black_btn_normal
    ),
    EhSearch("ehNavSearch",
            R.drawable.uikit_navigator_search_btn_normal,
            R.drawable.uikit_navigator_search_black_btn_normal
    ),
    EhSettings("ehNavSettings",
            R.drawable.uikit_navigator_setting_btn_normal,
            R.drawable.uikit_navigator_setting_black_btn_normal

    ),
    EhShare("ehNavShare",
            R.drawable.uikit_navigator_share_btn_normal,
            R.drawable.uikit_navigator_share_black_btn_normal
    ),
    EhFavorite("ehNavFavorite",
            R.drawable.uikit_navigator_collection_btn_normal,
            R.drawable.uikit_navigator_collection_black_btn_normal
    );

    /**
     * Matched without regard to case, so ehnavshare and EHNAVSHARE both map to EhShare.
     */
    public String menuCode;
    public int resId;
    /**
     * MenuController treats 0 here as "no transparent variant"; every constant in this enum
     * supplies one.
     */
    public int resIdForAlphaToolbar;

    MenuDefaultIcon(String code, int id, int alphaId){
        menuCode = code;
        resId = id;
        resIdForAlphaToolbar = alphaId;
    }

    /**
     * Returns null for a null code or one that matches no constant. The whole string is compared,
     * so ehNavMessageHigh maps to EhMessageHigh, not EhMessage.
     */
    public static MenuDefaultIcon fromMenuCode(String code){
        if (code == null){
            return null;
        }
        for (MenuDefaultIcon icon : values()){
            if (icon.getMenuCode().equalsIgnoreCase(code)){
                return icon;
            }
        }
        return null;
    }

    public String getMenuCode(){
        return menuCode;
    }

    public int getResId(){
        return resId;
    }

    public int getResIdForAlphaToolbar() {
        return resIdForAlphaToolbar;
    }
}
