/*
 * Builds BuildingSectionList style objects the same way. createSectionList copies five colour ints
 * into a new instance, and createSectionListRank supplies one preset resolved from app and
 * platform colour resources.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.widget.module.BuildingSectionList;

public class EnterpriseUtil {
    public final static String TAG = ContactsUtil.class.getSimpleName();

    /**
     * Takes resolved ARGB colour ints rather than resource ids. A new list object is returned on
     * every call, so no styling is shared between callers.
     */
    public static BuildingSectionList createSectionList(int listBackgroundColor, int defaultItemColor,
                                                    int defaultTextColor, int selectedItemColor,
                                                    int selectedTextColor) {
        BuildingSectionList data = new BuildingSectionList();
        data.listBackgroundColor = listBackgroundColor;
        data.defaultItemColor = defaultItemColor;
        data.defaultTextColor = defaultTextColor;
        data.selectedItemColor = selectedItemColor;
        data.selectedTextColor = selectedTextColor;
        return data;
    }

    /**
     * The hard-coded 0 is a fully transparent ARGB value. Selected items also get a transparent
     * background, and text uses sdk_color_008 in both the default and selected states.
     */
    public static BuildingSectionList createSectionListRank(Context context) {
        return createSectionList(ContextCompat.getColor(context, R.color.sdk_color_001),
            0,//transparent
            ContextCompat.getColor(context, R.color.sdk_color_008),
            ContextCompat.getColor(context, android.R.color.transparent),
            ContextCompat.getColor(context, R.color.sdk_color_008));
    }
}
