/*
 * Maps overflow menu codes to one built-in drawable each, used for MenuController's overflow
 * entries. These codes lack the Nav part of MenuDefaultIcon codes, so ehShare matches here but
 * ehNavShare does not.
 */
package com.taltevo.android.browser.navigator;

import com.taltevo.android.R;

public enum  OverflowMenuDefaultIcon {
    EhDetail("ehDetail",
            R.drawable.uikit_menu_detail_icon
    ),
    EhMessage("ehMessage",
            R.drawable.uikit_menu_message_icon
    ),
    EhMessageHigh("ehMessageHigh",
            R.drawable.uikit_menu_message_new_icon
    ),
    EhMore("ehMore",
            R.drawable.uikit_menu_more_icon
    ),
    EhScan("ehScan",
            R.drawable.uikit_menu_scan_icon
    ),
    EhSearch("ehSearch",
            R.drawable.uikit_menu_search_icon
    ),
    EhSettings("ehSettings",
            R.drawable.uikit_menu_setting_icon

    ),
    EhShare("ehShare",
            R.drawable.uikit_menu_share_icon
    ),
    EhFavorite("ehFavorite",
            R.drawable.uikit_menu_collecticon_icon
    );

    public String overflowMenuCode;
    /**
     * MenuController uses this drawable only when the id is greater than 0.
     */
    public int resId;

    OverflowMenuDefaultIcon(String overflowMenuCode, int resId){
        this.overflowMenuCode = overflowMenuCode;
        this.resId = resId;
    }

    /**
     * Compares the whole code without regard to case. A null or unmatched code returns null, and
     * the caller then loads the code as an image source.
     */
    public static OverflowMenuDefaultIcon fromOverflowMenuCode(String code){
        if (code == null){
            return null;
        }
        for (OverflowMenuDefaultIcon icon : values()){
            if (icon.getOverflowMenuCode().equalsIgnoreCase(code)){
                return icon;
            }
        }
        return null;
    }

    public String getOverflowMenuCode(){
        return overflowMenuCode;
    }

    public int getResId(){
        return resId;
    }
}
