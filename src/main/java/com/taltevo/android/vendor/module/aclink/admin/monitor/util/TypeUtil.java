/*
 * Builds colour settings for a TypeSectionList. createSectionList copies six colour ints onto a
 * new instance, and createSectionListRank feeds it a fixed palette resolved from the given
 * Context. Each call creates a separate object, so callers may adjust its public fields freely.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.taltevo.android.contacts.widget.module.TypeSectionList;
import com.taltevo.android.vendor.module.aclink.R;

public class TypeUtil {

    public static final String TAG = "TypeUtil";

    /**
     * The parameters are resolved colour ints in ARGB form; passing an R.color id instead would be
     * read as a literal colour value.
     */
    public static TypeSectionList createSectionList(int listBackground, int defaultItemColor, int defaultTextColor,
                                                         int selectedItemColor, int selectedTextColor, int selectedDotColor) {
        TypeSectionList sectionList = new TypeSectionList();
        sectionList.listBackgroundColor = listBackground;
        sectionList.defaultItemColor = defaultItemColor;
        sectionList.defaultTextColor = defaultTextColor;
        sectionList.selectedItemColor = selectedItemColor;
        sectionList.selectedTextColor = selectedTextColor;
        sectionList.selectedDotColor = selectedDotColor;
        return sectionList;
    }

    /**
     * Default and selected text share one colour resource, so selection is marked by the gray item
     * fill and the dot colour, while unselected items stay transparent.
     */
    public static TypeSectionList createSectionListRank(Context context) {
        return TypeUtil.createSectionList(
                ContextCompat.getColor(context, R.color.sdk_color_001),
                Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.sdk_color_008),
                Color.parseColor("#efeff4"),
                ContextCompat.getColor(context, R.color.sdk_color_008),
                ContextCompat.getColor(context, R.color.sdk_color_114));
    }

}
