/*
 * Builds CitySectionList style objects. createSectionList copies five colour ints into a new
 * instance, and createSectionListRank fills them for one preset from app and platform colour
 * resources.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.CitySectionList;

public class CityUtil {
    public final static String TAG = "CityUtil";

    /**
     * The arguments are resolved colour ints, not resource ids. Each call returns a fresh object,
     * so a caller can change its fields without affecting any other list.
     */
    public static CitySectionList createSectionList(int listBackgroundColor, int defaultItemColor,
                                                    int defaultTextColor, int selectedItemColor,
                                                    int selectedTextColor) {
        CitySectionList data = new CitySectionList();
        data.listBackgroundColor = listBackgroundColor;
        data.defaultItemColor = defaultItemColor;
        data.defaultTextColor = defaultTextColor;
        data.selectedItemColor = selectedItemColor;
        data.selectedTextColor = selectedTextColor;
        return data;
    }

    /**
     * The Context is needed only to resolve the colour resources. Default and selected text both
     * use sdk_color_008, and both item backgrounds come out transparent.
     */
    public static CitySectionList createSectionListRank(Context context) {
        return createSectionList(ContextCompat.getColor(context, R.color.sdk_color_001),
                0,//transparent
                ContextCompat.getColor(context, R.color.sdk_color_008),
                ContextCompat.getColor(context, android.R.color.transparent),
                ContextCompat.getColor(context, R.color.sdk_color_008));
    }
}
