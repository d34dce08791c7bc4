/*
 * String constants used as bundle keys; the list screen puts the tapped notice's id, title and
 * unread flag under these keys for the detail screen.
 */
package com.taltevo.android.oa.enterprisenotice;

public class EnterpriseNoticeConstants {
    public static final String TAG = "EnterpriseNoticeConstants";

    public static final String KEY_BULLETIN_TITLE = "bulletinTitle";
    public static final String KEY_ID = "bulletinId";
    public static final String KEY_SHOW_TYPE = "showType";
    public static final String SHOW_LIST_ENTRY = "showListEntry";
    public static final String IS_UNREAD = "is_unread";

}
