/*
 * Each call returns a new ContactSectionList, so a caller can change its colours without affecting
 * other lists.
 */
package com.taltevo.android.contacts;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.ContactSectionList;

/**
 * Builds the department lists of the contacts' department chooser.
 */
public class ContactsUtil {

    /** A department list in the chooser's colours: white list, grey selected row. */
    public static ContactSectionList createSectionListRank1(Context context) {
        ContactSectionList sectionList = new ContactSectionList();
        sectionList.listBackgroundColor = Color.WHITE;
        // Transparent unselected rows let the white list background show through.
        sectionList.defaultItemColor = Color.TRANSPARENT;
        sectionList.defaultTextColor = ContextCompat.getColor(context, R.color.sdk_color_008);
        sectionList.selectedItemColor = Color.parseColor("#efeff4");
        // Selected and default text share one colour, so only the row background and the dot mark
        // the selection.
        sectionList.selectedTextColor = ContextCompat.getColor(context, R.color.sdk_color_008);
        sectionList.selectedDotColor = ContextCompat.getColor(context, R.color.sdk_color_114);
        return sectionList;
    }
}
