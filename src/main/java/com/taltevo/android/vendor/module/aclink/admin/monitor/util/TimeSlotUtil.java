/*
 * Builds colour settings for a TimeSlotSectionList. createSectionList copies six colour ints into
 * a new instance. createSectionListRank resolves a fixed palette from the given Context's
 * resources and passes it through createSectionList. Every call returns a fresh object, so a
 * caller can change its fields without affecting lists made elsewhere.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.taltevo.android.contacts.widget.module.TimeSlotSectionList;
import com.taltevo.android.vendor.module.aclink.R;

public class TimeSlotUtil {

    public static final String TAG = "TimeSlotUtil";

    /**
     * All six arguments are resolved ARGB colour ints, not resource ids; pass values such as
     * ContextCompat.getColor results rather than R.color constants.
     */
    public static TimeSlotSectionList createSectionList(int listBackground, int defaultItemColor, int defaultTextColor,
                                                         int selectedItemColor, int selectedTextColor, int selectedDotColor) {
        TimeSlotSectionList sectionList = new TimeSlotSectionList();
        sectionList.listBackgroundColor = listBackground;
        sectionList.defaultItemColor = defaultItemColor;
        sectionList.defaultTextColor = defaultTextColor;
        sectionList.selectedItemColor = selectedItemColor;
        sectionList.selectedTextColor = selectedTextColor;
        sectionList.selectedDotColor = selectedDotColor;
        return sectionList;
    }

    /**
     * Default items get a transparent fill and selected items a fixed light gray parsed from a hex
     * literal. Both text colours use the same resource, so selection shows through the fill and
     * the dot colour.
     */
    public static TimeSlotSectionList createSectionListRank(Context context) {
        return TimeSlotUtil.createSectionList(
                ContextCompat.getColor(context, R.color.sdk_color_001),
                Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.sdk_color_008),
                Color.parseColor("#efeff4"),
                ContextCompat.getColor(context, R.color.sdk_color_008),
                ContextCompat.getColor(context, R.color.sdk_color_114));
    }

}
