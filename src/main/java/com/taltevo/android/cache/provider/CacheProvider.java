/*
 * Serves every cache table through one content provider. The uri's first path segment names the
 * table, and a second segment makes it an item uri that picks one _id. Each query, update and
 * delete gets a login_account term (plus _id for items) put in front of the caller's selection,
 * with the matching arguments first; each insert stamps the row with the current uid. Rows of
 * other accounts are therefore never read or changed through this provider. Writes notify the uri
 * they came on, and query registers its cursor for that uri so observers see the change.
 */
package com.taltevo.android.cache.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * The app's cache tables in CacheDBHelper's database, reached by content uris whose last path
 * segment is the table name; each reaches and writes the rows of the signed-in account (its
 * login_account, LocalPreferences' last logon uid). Every change notifies its uri, so
 * ChangeNotifier observers reload.
 * call("function_cache", ...) replaces the rows a selection picks with a bundle of new rows
 * (CacheUtil.toBundle) in one transaction.
 */
public class CacheProvider extends ContentProvider {

    public static final String AUTHORITY = "com.taltevo.android.cache.provider";

    /**
     * Method name for call; its extras are built by CacheUtil.toBundle with the keys read in call.
     */
    public static final String METHOD_FUNCTION_CACHE = "function_cache";

    public static final class CacheUri {
        public static Uri table(String table) {
            return Uri.parse("content://" + AUTHORITY + "/" + table);
        }

        public static final Uri ACTIVITY = table("table_activity");
        public static final Uri ACTIVITY_CATEGORY_CACHE = table("table_activity_category");
        public static final Uri ADDRESS = table("table_address");
        public static final Uri APARTMENT_CACHE = table("table_apartment");
        public static final Uri ASSIST_INFO = table("table_assist_info");
        public static final Uri BULLETIN_CACHE = table("table_bulletin_cache");
        public static final Uri BULLETIN_FILTER_CACHE = table("table_bulletin_filter_cache");
        public static final Uri COMMUNITY = table("table_community");
        public static final Uri CONTENT_DRAFT = table("table_draft");
        public static final Uri CONTENT_GROUP_MANAGER_APPLY = table("table_group_manager_apply");
        public static final Uri CONTENT_GROUP_MEMBER_APPLY = table("table_group_member_apply");
        /** Notified when the launchpad layout changes; no table of its own. */
        public static final Uri CONTENT_LAUNCHPAD_LAYOUT = table("launchpad_layout");
        public static final Uri CONTENT_NEWS_CACHE = table("table_news_cache");
        public static final Uri CONTENT_NGROUP = table("table_neighbor_group");
        public static final Uri CONTENT_POST = table("table_post_cache");
        public static final Uri CONTENT_STANDARD_BANNER = table("table_standard_banners");
        public static final Uri CONTENT_STANDARD_LAUNCHPAD_LAYOUT = table("table_standard_launchpad_layout");
        public static final Uri CONTENT_TOPIC_QUERY_FILTER = table("table_topic_query_filter");
        public static final Uri CONTENT_TOPIC_SEND_SCOPE = table("table_topic_send_scope");
        /** Notified when the signed-in user's info changes; no table of its own. */
        public static final Uri CONTENT_USER_URI = table("user");
        public static final Uri CONTENT_WIFI_SETTING_LIST_CACHE = table("table_wifi_setting_list_cache");
        public static final Uri CONVERSATION_MESSAGE = table("table_conversation_message");
        public static final Uri GROUP_MEMBERS_CACHE = table("table_group_members");
        public static final Uri LAUNCHPAD_APPS_CACHE = table("table_launchpad_apps");
        public static final Uri LAUNCHPAD_MORE_ACTION = table("table_launchpad_more_action");
        public static final Uri LAUNCHPAD_OPPUSH_CACHE = table("table_launchpad_oppush");
        public static final Uri MESSAGE_SNAPSHOT = table("table_message_snapshot");
        public static final Uri SERVICE_ALLIANCE_CACHE = table("table_service_alliance");
        public static final Uri SERVICE_ALLIANCE_EXT_CACHE = table("table_service_alliance_ext_cache");
        public static final Uri SESSION_STORE = table("table_session_store");
        public static final Uri STANDARD_BULLETINS_CACHE = table("table_standard_bulletins");
        public static final Uri WORKFLOW_SEAERCH = table("table_workflow_search");
        public static final Uri APPROVAL = table("table_approval");
        public static final Uri CONVERSATION_EDIT = table("table_conversation_edit_cache");
        public static final Uri ENTERPRISE = table("table_enterprise");
        public static final Uri OA_ASSOCIATES_DYNAMIC = table("table_oa_associates_dynamic");
        public static final Uri OA_ASSOCIATES_CARD = table("table_oa_associates_card");
        public static final Uri OA_ENTERPRISE_NOTICE = table("table_oa_enterprise_notice");
        public static final Uri OA_PUNCH_DAY_STATUS = table("table_oa_punch_day_status");
        public static final Uri ORGANIZATION = table("table_organization");
        public static final Uri QRCODE = table("table_qrcode");
        public static final Uri RONGJIANG_USERINFO = table("table_rongjiang_userinfo");
        public static final Uri SCENE_CONTACT_V2 = table("table_scene_contact_v2");
    }

    @Override
    public boolean onCreate() {
        // Nothing is opened here; db() fetches the helper's writable database for each operation.
        return true;
    }

    /**
     * Fetched from CacheDBHelper for each operation rather than held in a field.
     */
    private SQLiteDatabase db() {
        return CacheDBHelper.getInstance(getContext()).getWritableDatabase();
    }

    private static String table(Uri uri) {
        // Segment 0 is the table for both list and item uris, such as .../table_post_cache/5.
        return uri.getPathSegments().get(0);
    }

    private static boolean isItem(Uri uri) {
        // A uri with a second path segment, such as .../table_post_cache/5, addresses the one row
        // with that _id.
        return uri.getPathSegments().size() > 1;
    }

    /** The selection, narrowed by parameters to the signed-in account's rows and an item uri's row. */
    private static String where(Uri uri, String selection) {
        // With selection "api_key = ?", a list uri gives "login_account = ? AND (api_key = ?)" and
        // an item uri adds "AND _id = ?" before the parentheses; an empty selection keeps only the
        // account terms. The parentheses keep an OR in the caller's selection from escaping the
        // account term.
        String own = CacheDBHelper.KEY_LOGIN_ACCOUNT + (isItem(uri) ? " = ? AND _id = ?" : " = ?");
        return TextUtils.isEmpty(selection) ? own : own + " AND (" + selection + ")";
    }

    /**
     * Arguments must line up with where(): the account first, then the item id, then the caller's
     * own. For example, uid 7, item 5 and args {"k"} give {"7","5","k"}. parseId reads the last
     * segment as a number, so an item uri must end in one.
     */
    private String[] whereArgs(Uri uri, String[] selectionArgs) {
        String account = String.valueOf(LocalPreferences.getUid(getContext()));
        String[] own = isItem(uri) ? new String[]{account, String.valueOf(ContentUris.parseId(uri))} : new String[]{account};
        if (selectionArgs == null) {
            return own;
        }
        String[] args = new String[own.length + selectionArgs.length];
        System.arraycopy(own, 0, args, 0, own.length);
        System.arraycopy(selectionArgs, 0, args, own.length, selectionArgs.length);
        return args;
    }

    /** The values, as a row of the signed-in account. */
    private ContentValues own(ContentValues values) {
        // Overwrites any login_account the caller set, and changes the caller's ContentValues
        // object itself.
        values.put(CacheDBHelper.KEY_LOGIN_ACCOUNT, LocalPreferences.getUid(getContext()));
        return values;
    }

    private void notifyChange(Uri uri) {
        // A null observer notifies every observer registered on the uri or on a uri beneath it.
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri's limit query parameter, if present, becomes the SQL LIMIT; without it,
        // getQueryParameter returns null and no limit applies.
        Cursor cursor = db().query(table(uri), projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder,
                uri.getQueryParameter("limit"));
        // Ties the cursor to this uri, so notifyChange after a write on the same uri reaches
        // whoever holds it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // For example, a list uri of the post table gives
        // vnd.android.cursor.dir/vnd.com.taltevo.android.cache.provider.table_post_cache.
        return (isItem(uri) ? "vnd.android.cursor.item/vnd." : "vnd.android.cursor.dir/vnd.") + AUTHORITY + "." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The table is the last path segment. SQLiteDatabase.insert returns -1 on failure, which
        // becomes a null uri, and observers are notified either way.
        long id = db().insert(uri.getLastPathSegment(), null, own(values));
        notifyChange(uri);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // All rows go in one transaction, followed by a single notification. Null entries and rows
        // whose insert returns -1 are skipped without failing the rest, and the count covers only
        // the rows inserted.
        SQLiteDatabase db = db();
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (value != null && db.insert(uri.getLastPathSegment(), null, own(value)) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Observers are notified even when nothing was deleted.
        int count = db().delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The values are not stamped by own(), so login_account stays as stored, while where()
        // still limits the update to the account's rows.
        int count = db().update(table(uri), values, where(uri, selection), whereArgs(uri, selectionArgs));
        notifyChange(uri);
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Other method names, or missing extras, do nothing and return null.
        if (!METHOD_FUNCTION_CACHE.equals(method) || extras == null) {
            return null;
        }
        Uri uri = extras.getParcelable(CacheUtil.KEY_URI);
        String where = extras.getString(CacheUtil.KEY_WHERE);
        String[] whereArgs = extras.getStringArray(CacheUtil.KEY_WHERE_ARGS);
        Parcelable[] rows = extras.getParcelableArray(CacheUtil.KEY_VALUES);
        // The table comes from the bundled uri, not from a uri passed to call itself.
        String table = uri.getLastPathSegment();
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // Uses the same account-narrowed selection as delete, so a null where clears only the
            // signed-in account's rows, as OrganizationCache.update relies on.
            db.delete(table, where(uri, where), whereArgs(uri, whereArgs));
            // With no rows bundled, the call only deletes.
            if (rows != null) {
                for (Parcelable row : rows) {
                    // Each Parcelable must be a ContentValues; a failed insert, reported as -1, is
                    // neither counted nor reported.
                    db.insert(table, null, own((ContentValues) row));
                }
            }
            // If anything throws before this line, endTransaction rolls back both the delete and
            // the inserts, leaving the old rows in place.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notification covers the whole replace; the returned null means callers get no count.
        notifyChange(uri);
        return null;
    }
}
