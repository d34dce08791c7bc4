/*
 * Keeps a local SQLite copy of reminders and reminder categories, scoped to the current user,
 * namespace and organization. The toContentView overloads turn beans into rows and add the three
 * owner columns through putOwnerColumns. queryReminds and queryCategories read those rows back
 * into beans. Every filtered delete or query builds its clause with getWhereClause and its
 * arguments with getSelectionArgs from the same key array, so placeholders and values line up by
 * position. Insert methods first delete the matching scoped rows, so each write replaces what was
 * there, and each public method opens its own helper and closes it before returning.
 */
package com.taltevo.android.oa.remind.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.remind.ShareMemberDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only utility with no fields that change, so every call reads the current owner values
 * afresh from the session.
 */
public class OARemindCacheUtil {

    public static final String TAG = "OARemindCacheUtil";

    /**
     * Table names; all three tables live in the one database file named by OA_REMIND_DATABASE.
     */
    public static final String OA_REMIND_DATABASE = "oa_remind_database";
    public static final String OA_REMIND_CATEGORY_TABLE = "oa_remind_category";
    public static final String OA_REMIND_LIST = "oa_remind_list";
    public static final String OA_REMIND_SHARE_LIST = "oa_remind_share";


    /**
     * Column names below serve at once as CREATE TABLE columns, ContentValues keys and
     * where-clause keys, so renaming one changes the schema and must match existing databases or
     * be migrated in onUpgrade.
     */
    public static final String ID = "id";
    public static final String CONTACT_NAME = "contactName";
    //计划详情
    public static final String PLAN_DESCRIPTION = "planDescription";
    //计划时间
    public static final String PLAN_DATE = "planDate";
    //计划时间
    public static final String PLAN_TIME = "planTime";
    //重复日程
    public static final String REPEAT_TYPE = "repeatType";
    //提醒类型
    public static final String REMIND_TYPE_ID = "remindTypeId";
    //提醒显示内容
    public static final String REMIND_DISPLAY_NAME = "remindDisplayName";
    //提醒时间
    public static final String REMIND_TIME = "remindTime";
    //分类id
    public static final String REMIND_CATEGORY_ID = "remindCategoryId";
    //分类显示名字
    public static final String DISPLAY_CATEGORY_NAME = "displayCategoryName";
    //分类颜色描述
    public static final String DISPLAY_COLOUR = "displayColour";
    //状态
    public static final String STATUS = "status";
    //共享成员
    public static final String SHARE_TO_MEMBERS = "shareToMembers";

    /**
     * Number of share members, stored in the reminder table beside the JSON member list.
     */
    public static final String SHARE_COUNT = "shareCount";

    //共享显示
    public static final String SHARE_SHORT_DISPLAY = "shareShortDisplay";
    //跟进状态
    public static final String TRACK_STATUS = "trackStatus";

    //跟进备忘录id
    public static final String TRACK_REMIND_ID = "trackRemindId";

    //排序
    public static final String DEFAULT_ORDER = "defaultOrder";
    //用户
    public static final String LOGIN_ACCOUNT = "loginAccount";
    //空间
    public static final String NAMESPACE = "namespace";
    //公司id
    public static final String ORGANIZATION_ID = "organizationId";
    /**
     * Columns declared only by the share table; the reminder and category tables don't have them.
     */
    public static final String SOURCE_TYPE = "sourceType";
    public static final String SOURCE_NAME = "sourceName";
    //负责人id
    public static final String OWNER_USER_ID = "ownerUserId";
    //分类名字
    public static final String NAME = "name";
    //颜色
    public static final String COLOUR = "colour";
    //路由
    public static final String SOURCE_URL = "routeUrl";

    /**
     * Creates or migrates the three tables; every method makes a fresh instance and closes it,
     * together with its database, before returning.
     */
    public static class OARemindCache extends SQLiteOpenHelper
    {
        public static final String TAG = "FileManagerCache";
        public OARemindCache(Context context) {
            // Schema version 2; raising it makes SQLiteOpenHelper call onUpgrade on existing
            // installs with their old version, while new installs run onCreate only.
            super(context, OA_REMIND_DATABASE, null, 2);
        }

        /**
         * Runs only when the database file is first created; IF NOT EXISTS keeps each statement
         * from failing if a table is already present.
         */
        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

            // idNum is a local surrogate key; the server id goes into ID with no unique
            // constraint, so duplicates are kept out only by the delete-before-insert in the
            // insert methods.
            String category = "CREATE TABLE IF NOT EXISTS " +
                    OA_REMIND_CATEGORY_TABLE +
                    " (idNum integer primary key autoincrement," +
                    ID + " int, " +
                    NAME + " varchar(20), " +
                    COLOUR + " VARCHAR(50), " +
                    DEFAULT_ORDER + " int, " +
                    SHARE_TO_MEMBERS + " text, " +
                    SHARE_SHORT_DISPLAY + " text, " +
                    LOGIN_ACCOUNT + " bigint, " +
                    NAMESPACE + " bigint, " +
                    ORGANIZATION_ID + " bigint" +
                    ")";
                    sqLiteDatabase.execSQL(category);


            // Share-member table, carrying the same idNum key and the same three owner columns as
            // the other two.
            String shareList = "CREATE TABLE IF NOT EXISTS " +
                    OA_REMIND_SHARE_LIST +
                    " (idNum integer primary key autoincrement, " +
                    ID + " int, " +
                    SOURCE_TYPE + " text, " +
                    SOURCE_NAME + " text," +
                    "contactAvatar text, " +
                    LOGIN_ACCOUNT + " bigint, " +
                    NAMESPACE + " bigint, " +
                    ORGANIZATION_ID + " bigint" +
                    ")";
            sqLiteDatabase.execSQL(shareList);


            // Reminder table; it already contains planTime, so a database created at version 2
            // needs no migration. Columns declared bigint or tinyint get INTEGER affinity, so
            // owner values written as numeric strings are stored as integers and still compare
            // equal to string selection arguments.
            String sql = "CREATE TABLE IF NOT EXISTS " +
                    OA_REMIND_LIST +
                    " (idNum integer primary key autoincrement, " +
                    ID + " int, " +
                    CONTACT_NAME + " text, " +
                    OWNER_USER_ID + " bigint," +
                    PLAN_DESCRIPTION + " text, " +
                    PLAN_DATE + " bigint, " +
                    PLAN_TIME + " bigint, " +
                    REPEAT_TYPE + " tinyint, " +
                    REMIND_TYPE_ID + " int, " +
                    REMIND_DISPLAY_NAME + " varchar(255), " +
                    REMIND_TIME + " bigint, " +
                    REMIND_CATEGORY_ID + " bigint, " +
                    DISPLAY_CATEGORY_NAME + " varchar(255)," +
                    DISPLAY_COLOUR + " varchar(50), " +
                    STATUS + " tinyint, " +
                    SHARE_TO_MEMBERS + " text, " +
                    SHARE_COUNT + " int, " +
                    SHARE_SHORT_DISPLAY + " text," +
                    TRACK_STATUS + " tinyint," +
                    TRACK_REMIND_ID + " bigint, " +
                    DEFAULT_ORDER + " int, " +
                    LOGIN_ACCOUNT + " bigint, " +
                    NAMESPACE + " bigint, " +
                    ORGANIZATION_ID + " bigint" +
                    ")";
                    sqLiteDatabase.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Only a version-1 database is migrated: it predates planTime, so the column is added
            // and existing rows hold NULL there.
            switch (oldVersion) {
                // This case has no break, so steps for later versions placed below it would also
                // run for a version-1 database, in order.
                case 1:
                    db.execSQL("ALTER TABLE " + OA_REMIND_LIST + " ADD " + PLAN_TIME + " BIGINT ");
            }
        }
    }

    /**
     * Removes every category row of the current user, namespace and organization and returns how
     * many went; rows of other accounts stay. An empty filter is enough because getSelectionArgs
     * fills all three owner keys itself.
     */
    public static int deleteCategories(){
        int count = 0;
        String[] whereKey = new String[]{LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        String whereClause = getWhereClause(whereKey);
        Map<String, String> filter = new HashMap<>();
        String[] whereArgs = getSelectionArgs(whereKey, filter);

        OARemindCache cache = new OARemindCache(ModuleApplication.getContext());
        SQLiteDatabase db = cache.getWritableDatabase();
        count = db.delete(OA_REMIND_CATEGORY_TABLE, whereClause, whereArgs);
        db.close();
        cache.close();
        return count;
    }

    /**
     * Deletes the category with this server id inside the current owner scope and returns the
     * count. The id is the first argument, e.g. id 7 gives {"7", user id, namespace, org id}.
     */
    public static int deleteCategory(long id){

        int count = 0;
        String[] whereKey = new String[]{ID, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        String whereClause = getWhereClause(whereKey);
        Map<String, String> filter = new HashMap<>();
        filter.put(ID, String.valueOf(id));
        String[] whereArgs = getSelectionArgs(whereKey, filter);

        OARemindCache cache = new OARemindCache(ModuleApplication.getContext());
        SQLiteDatabase db = cache.getWritableDatabase();
        count = db.delete(OA_REMIND_CATEGORY_TABLE, whereClause, whereArgs);
        db.close();
        cache.close();
        return count;
    }

    /**
     * Same as deleteCategory but on the reminder table; insertRemind(bean) calls it so a re-insert
     * replaces instead of duplicating.
     */
    public static int deleteRemind(long id){

        int count = 0;
        String[] whereKey = new String[]{ID, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        String whereClause = getWhereClause(whereKey);
        Map<String, String> filter = new HashMap<>();
        filter.put(ID, String.valueOf(id));
        String[] whereArgs = getSelectionArgs(whereKey, filter);

        OARemindCache cache = new OARemindCache(ModuleApplication.getContext());
        SQLiteDatabase db = cache.getWritableDatabase();
        count = db.delete(OA_REMIND_LIST, whereClause, whereArgs);
        db.close();
        cache.close();

        return count;
    }

    /**
     * Clears the current owner's reminders; insertRemindList calls it before writing the new list.
     */
    public static int deleteReminds(){
        int count = 0;
        String[] whereKey = new String[]{LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        String whereClause = getWhereClause(whereKey);
        Map<String, String> filter = new HashMap<>();
        String[] whereArgs = getSelectionArgs(whereKey, filter);

        OARemindCache cache = new OARemindCache(ModuleApplication.getContext());
        SQLiteDatabase db = cache.getWritableDatabase();
        count = db.delete(OA_REMIND_LIST, whereClause, whereArgs);
        db.close();
        cache.close();
        return count;
    }

    /**
     * Returns one argument per key in the same order as getWhereClause, so both must be given the
     * same array. The three owner keys are always taken from the session, whatever the filter
     * holds; any other key is looked up in the filter.
     */
    public static String[] getSelectionArgs(String[] args, Map<String, String> filter) {

        // A null or empty key array gives null arguments, matching the null clause from
        // getWhereClause, which makes a delete or query cover the whole table.
        if(args == null || args.length == 0){
            return null;
        }
        String[] whereArgs = new String[args.length];
        for(int i = 0; i < whereArgs.length; i++){
            String arg = args[i];

            switch (arg) {
                case LOGIN_ACCOUNT:
                    whereArgs[i] = String.valueOf(UserCacheSupport.get(ModuleApplication.getContext()).getId());
                    break;
                case NAMESPACE:
                    whereArgs[i] = String.valueOf(TaltevoApp.getBaseConfig().getNamespace());
                    break;
                case ORGANIZATION_ID:
                    whereArgs[i] = String.valueOf(WorkbenchHelper.getOrgId());
                    break;
                default:
                    // A key absent from a non-null filter leaves a null entry, and Android's
                    // SQLite binding rejects null selection arguments, so every non-owner key must
                    // be put in the filter first.
                    whereArgs[i] = (filter != null) ? filter.get(arg) : "";
                    break;
            }
        }

        return whereArgs;
    }
    /**
     * Joins keys into a parameterised clause, e.g. {ID, LOGIN_ACCOUNT, NAMESPACE} gives "id= ? AND
     * loginAccount= ? AND namespace= ?". The counter starts at 1, so the last key, where it equals
     * size, gets no trailing AND; a single key gives just "key= ?".
     */
    public static String getWhereClause(String[] keys) {
        if(keys == null || keys.length == 0){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 1;
        int size = keys.length;
        for (String key : keys) {
            if (i < size) {
                sb.append(key).append("= ?").append(" AND ");
            } else {
                sb.append(key).append("= ?");
            }
            i++;
        }
        String where = sb.toString();

        // The logged clause holds only column names and placeholders, never the argument values.
        ELog.d(2,"OARemindCacheUtil", where);

        return where;
    }
    /**
     * 存储分类
     */
    public static int insertCategories(List<OARemindCategoryBean> categoryBeans){
        // The scoped delete runs before the null check, so passing null or an empty list clears
        // the cached categories and returns 0.
        deleteCategories();

        int count = 0;
        if (categoryBeans != null && categoryBeans.size() > 0){

            // One connection serves the whole loop; the per-row overload uses it without closing
            // it.
            OARemindCache fileCache = new OARemindCache(ModuleApplication.getContext());
            SQLiteDatabase db = fileCache.getWritableDatabase();

            for (OARemindCategoryBean categoryBean : categoryBeans) {
                long id = insertCategory(categoryBean, db);
                // insert returns -1 on failure, so count is the number of rows written, e.g. five
                // beans with one failing give 4. A failed row neither stops the loop nor undoes
                // earlier rows.
                if (id != -1) {
                    count++;
                }
            }

            db.close();
            fileCache.close();
        }

        return count;
    }

    /**
     * Writes one category through a connection the caller owns and closes; unlike the one-argument
     * overload it deletes nothing first, so calling it twice with the same id leaves two rows.
     */
    public static long insertCategory(OARemindCategoryBean categoryBean, SQLiteDatabase db) {
        long id = db.insert(OA_REMIND_CATEGORY_TABLE, null, toContentView(categoryBean));
        return id;
    }

    /**
     * 创建备忘录
     */
    public static long insertRemind(OARemindBean oaRemindBean, SQLiteDatabase db){
        // Same caller-owned-connection contract as insertCategory(bean, db); returns the new idNum
        // or -1.
        long id = db.insert(OA_REMIND_LIST, null, toContentView(oaRemindBean));
        return id;
    }

    /**
     * 增加备忘录列表
     */
    public static int insertRemindList(List<OARemindBean> oaRemindBeans){

        // As with categories, the old rows go first, so null or an empty list leaves the current
        // owner with no cached reminders.
        deleteReminds();

        int count = 0;

        if (oaRemindBeans != null && oaRemindBeans.size() > 0){
            OARemindCache fileCache = new OARemindCache(ModuleApplication.getContext());
            SQLiteDatabase db = fileCache.getWritableDatabase();

            for (OARemindBean oaRemindBean : oaRemindBeans) {
                long id = insertRemind(oaRemindBean, db);
                if (id != -1) {
                    count++;
                }
            }

            db.close();
            fileCache.close();
        }

        return count;
    }

    /**
     * 获取分类
     */
    public static List<OARemindCategoryBean> queryCategories(){

        OARemindCache fileCache = new OARemindCache(ModuleApplication.getContext());
        SQLiteDatabase db = fileCache.getReadableDatabase();

        String[] whereKey = new String[]{LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        Map<String, String> filter = new HashMap<>();
        // Reads only the current owner's categories, lowest defaultOrder first. The loop reads
        // columns by position, 0 for ID through 5 for SHARE_SHORT_DISPLAY, so reordering this
        // projection means changing those indexes too.
        Cursor cursor = db.query(OA_REMIND_CATEGORY_TABLE,
                new String[]{
                        ID, NAME, COLOUR, DEFAULT_ORDER, SHARE_TO_MEMBERS, SHARE_SHORT_DISPLAY
                },
                getWhereClause(whereKey),
                getSelectionArgs(whereKey, filter),
                null,
                null,
                " " + DEFAULT_ORDER +" ASC");

        List<OARemindCategoryBean> categoryBeanList = new ArrayList<>();
        if(cursor != null){
            while (cursor.moveToNext()) {
                OARemindCategoryBean categoryBean = new OARemindCategoryBean();

                categoryBean.setId(cursor.getLong(0));

                categoryBean.setName(cursor.getString(1));

                categoryBean.setColour(cursor.getString(2));

                categoryBean.setDefaultOrder(cursor.getInt(3));

                // Share members are stored as JSON text and parsed back with a TypeToken, which
                // keeps the List<ShareMemberDTO> element type that erasure would otherwise lose.
                categoryBean.setShareToMembers(GsonHelper.fromJson(cursor.getString(4),
                        new TypeToken<List<ShareMemberDTO>> () {}.getType()));

                categoryBean.setShareShortDisplay(cursor.getString(5));

                categoryBeanList.add(categoryBean);
            }
            cursor.close();
        }
        db.close();
        fileCache.close();

        return categoryBeanList;
    }

    /**
     * 获取备忘录列表
     */
    public static List<OARemindBean> queryReminds(){
        // Same scope and ordering as queryCategories, but columns are found by name, so the
        // projection can be reordered; a name left out of it makes getColumnIndex return -1.
        OARemindCache fileCache = new OARemindCache(ModuleApplication.getContext());
        SQLiteDatabase db = fileCache.getReadableDatabase();
        String[] whereKey = new String[]{LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        Map<String, String> filter = new HashMap<>();
        Cursor cursor = db.query(OA_REMIND_LIST,
                new String[]{
                        ID, CONTACT_NAME, OWNER_USER_ID, PLAN_DESCRIPTION, PLAN_DATE, PLAN_TIME, REPEAT_TYPE,
                        REMIND_TYPE_ID, REMIND_DISPLAY_NAME, REMIND_TIME, REMIND_CATEGORY_ID, DISPLAY_CATEGORY_NAME,
                        DISPLAY_COLOUR, STATUS, SHARE_TO_MEMBERS, SHARE_COUNT, SHARE_SHORT_DISPLAY, TRACK_STATUS,
                        TRACK_REMIND_ID, DEFAULT_ORDER
                },
                getWhereClause(whereKey),
                getSelectionArgs(whereKey, filter),
                null,
                null,
                " " + DEFAULT_ORDER +" ASC");

        List<OARemindBean> oaRemindBeans = new ArrayList<>();
        if(cursor != null){
            while (cursor.moveToNext()) {
                OARemindBean oaRemindBean = new OARemindBean();
                oaRemindBean.setId(cursor.getLong(cursor.getColumnIndex(ID)));
                oaRemindBean.setContactName(cursor.getString(cursor.getColumnIndex(CONTACT_NAME)));
                oaRemindBean.setOwnerUserId(cursor.getLong(cursor.getColumnIndex(OWNER_USER_ID)));
                oaRemindBean.setPlanDescription(cursor.getString(cursor.getColumnIndex(PLAN_DESCRIPTION)));
                oaRemindBean.setPlanDate(cursor.getLong(cursor.getColumnIndex(PLAN_DATE)));
                oaRemindBean.setPlanTime(cursor.getLong(cursor.getColumnIndex(PLAN_TIME)));
                // tinyint columns come back as int and are narrowed to byte, so only values from
                // -128 to 127 round-trip; 200 would come back as -56. The same holds for status
                // and trackStatus.
                oaRemindBean.setRepeatType((byte) cursor.getInt(cursor.getColumnIndex(REPEAT_TYPE)));
                oaRemindBean.setRemindTypeId(cursor.getInt(cursor.getColumnIndex(REMIND_TYPE_ID)));
                oaRemindBean.setRemindDisplayName(cursor.getString(cursor.getColumnIndex(REMIND_DISPLAY_NAME)));
                oaRemindBean.setRemindTime(cursor.getLong(cursor.getColumnIndex(REMIND_TIME)));
                oaRemindBean.setRemindCategoryId(cursor.getLong(cursor.getColumnIndex(REMIND_CATEGORY_ID)));
                oaRemindBean.setDisplayCategoryName(cursor.getString(cursor.getColumnIndex(DISPLAY_CATEGORY_NAME)));
                oaRemindBean.setDisplayColour(cursor.getString(cursor.getColumnIndex(DISPLAY_COLOUR)));
                oaRemindBean.setStatus((byte) cursor.getInt(cursor.getColumnIndex(STATUS)));

                oaRemindBean.setShareToMembers(GsonHelper.fromJson(cursor.getString(cursor.getColumnIndex(SHARE_TO_MEMBERS)),
                        new TypeToken<List<ShareMemberDTO>> () {}.getType()));

                oaRemindBean.setShareCount(cursor.getInt(cursor.getColumnIndex(SHARE_COUNT)));
                oaRemindBean.setShareShortDisplay(cursor.getString(cursor.getColumnIndex(SHARE_SHORT_DISPLAY)));
                oaRemindBean.setTrackStatus((byte) cursor.getInt(cursor.getColumnIndex(TRACK_STATUS)));
                oaRemindBean.setTrackRemindId(cursor.getLong(cursor.getColumnIndex(TRACK_REMIND_ID)));
                oaRemindBean.setDefaultOrder(cursor.getInt(cursor.getColumnIndex(DEFAULT_ORDER)));

                oaRemindBeans.add(oaRemindBean);
            }
            cursor.close();
        }
        db.close();
        fileCache.close();

        return oaRemindBeans;
    }


    //设置分类表
    public static ContentValues toContentView(OARemindCategoryBean categoryBean){
        // Maps a category bean onto the category table's columns, ending with the owner columns so
        // the scoped queries and deletes find the row.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ID, categoryBean.getId());
        contentValues.put(NAME, categoryBean.getName());
        contentValues.put(COLOUR, categoryBean.getColour());
        contentValues.put(DEFAULT_ORDER, categoryBean.getDefaultOrder());
        // Written as JSON text of the member list, the same form queryCategories parses.
        contentValues.put(SHARE_TO_MEMBERS, GsonHelper.toJson(categoryBean.getShareToMembers()));
        contentValues.put(SHARE_SHORT_DISPLAY, categoryBean.getShareShortDisplay());
        putOwnerColumns(contentValues);
        return contentValues;
    }

    /**
     * Replaces one category: a scoped delete by its id, then an insert on a second connection.
     * Returns the new idNum, or -1 if the insert fails after the old row is already gone.
     */
    public static long insertCategory(OARemindCategoryBean categoryBean){

        deleteCategory(categoryBean.getId());

        OARemindCache fileCache = new OARemindCache(ModuleApplication.getContext());
        SQLiteDatabase db = fileCache.getWritableDatabase();
        long id = db.insert(OA_REMIND_CATEGORY_TABLE, null, toContentView(categoryBean));
        db.close();
        fileCache.close();
        return id;
    }

    /**
     * Replaces one reminder the way insertCategory(bean) does for categories: delete by id in the
     * current scope, then insert; returns the new idNum or -1.
     */
    public static long insertRemind(OARemindBean oaRemindBean){

        deleteRemind(oaRemindBean.getId());

        OARemindCache fileCache = new OARemindCache(ModuleApplication.getContext());
        SQLiteDatabase db = fileCache.getWritableDatabase();
        long id = db.insert(OA_REMIND_LIST, null, toContentView(oaRemindBean));
        db.close();
        fileCache.close();
        return id;
    }

    /**
     * Maps every reminder column except the local idNum; each key here must name a column of the
     * reminder table, or the insert fails and returns -1.
     */
    public static ContentValues toContentView(OARemindBean oaRemindBean){
        ContentValues contentValues = new ContentValues();
        contentValues.put(ID, oaRemindBean.getId());
        contentValues.put(CONTACT_NAME, oaRemindBean.getContactName());
        contentValues.put(OWNER_USER_ID, oaRemindBean.getOwnerUserId());
        contentValues.put(PLAN_DESCRIPTION, oaRemindBean.getPlanDescription());
        contentValues.put(PLAN_DATE, oaRemindBean.getPlanDate());
        contentValues.put(PLAN_TIME, oaRemindBean.getPlanTime());
        contentValues.put(REPEAT_TYPE, oaRemindBean.getRepeatType());
        contentValues.put(REMIND_TYPE_ID, oaRemindBean.getRemindTypeId());
        contentValues.put(REMIND_DISPLAY_NAME, oaRemindBean.getRemindDisplayName());
        contentValues.put(REMIND_TIME, oaRemindBean.getRemindTime());
        contentValues.put(REMIND_CATEGORY_ID, oaRemindBean.getRemindCategoryId());
        contentValues.put(DISPLAY_CATEGORY_NAME, oaRemindBean.getDisplayCategoryName());
        contentValues.put(DISPLAY_COLOUR, oaRemindBean.getDisplayColour());
        contentValues.put(STATUS, oaRemindBean.getStatus());
        // Same JSON text form that queryReminds parses back into ShareMemberDTO objects.
        contentValues.put(SHARE_TO_MEMBERS, GsonHelper.toJson(oaRemindBean.getShareToMembers()));
        contentValues.put(SHARE_COUNT, oaRemindBean.getShareCount());
        contentValues.put(SHARE_SHORT_DISPLAY, oaRemindBean.getShareShortDisplay());
        contentValues.put(TRACK_STATUS, oaRemindBean.getTrackStatus());
        contentValues.put(TRACK_REMIND_ID, oaRemindBean.getTrackRemindId());
        contentValues.put(DEFAULT_ORDER, oaRemindBean.getDefaultOrder());
        putOwnerColumns(contentValues);
        return contentValues;
    }

    // Tags a row with the current user, namespace and organization so the filtered queries and deletes find it.
    private static void putOwnerColumns(ContentValues contentValues){
        // Reuses getSelectionArgs with a null filter. All three keys are owner keys, so the filter
        // is never consulted, and rows are written with exactly the values later where clauses
        // compare against.
        String[] ownerKeys = new String[]{LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        String[] ownerValues = getSelectionArgs(ownerKeys, null);
        for (int i = 0; i < ownerKeys.length; i++) {
            contentValues.put(ownerKeys[i], ownerValues[i]);
        }
    }
}
