/*
 * A static holder shared by the picker and its caller; each picker result replaces the list, so it
 * holds only the most recent choice.
 */
package com.taltevo.android.oa.contacts.utils;

import com.taltevo.android.oa.contacts.bean.OAContactsSelected;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds what the contact picker chose last; the screen that opened it reads the list when the
 * picker returns RESULT_OK.
 */
public class ListUtils {

    public static List<OAContactsSelected> selectedStaticList = new ArrayList<>();
}
