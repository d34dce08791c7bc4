/*
 * Manages the app's SQLite cache database: it creates every cache table and index, and rebuilds
 * the schema when the stored version differs from DATABASE_VERSION. One shared helper is handed
 * out by getInstance and closed by destroyInstance. On upgrade, the tables in keepTables are
 * renamed with a leading underscore, and every other table and index is dropped. The current
 * schema is then created again, the columns shared by the old and new layouts are copied back, and
 * the renamed copies are dropped. On downgrade nothing is kept: all objects are dropped and the
 * schema is recreated empty.
 */
package com.taltevo.android.cache.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityBizCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.LaunchPadAppCategoryCache;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.cache.TaskCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

/**
 * 缓存用数据库
 */
public class CacheDBHelper extends SQLiteOpenHelper {

    public static final String TAG = CacheDBHelper.class.getSimpleName();

    // Database Version
    public static final int DATABASE_VERSION = 122;

    // Database Name
    public static final String DATABASE_NAME_TALTEVO = "taltevo.db";

    /**
     * Column names that most tables created below end with; login_account and table_version appear
     * in the neighbor group, group apply, message and cache tables alike.
     */
    public static final String KEY_LOGIN_ACCOUNT = "login_account";
    public static final String KEY_TABLE_VERSION = "table_version";

    /**
     * Shared helper set by getInstance; destroyInstance closes it but leaves the field set, so a
     * later getInstance returns this same object, which SQLiteOpenHelper reopens on the next
     * database request.
     */
    public static CacheDBHelper mInstance;

    /**
     * Names of three tables whose create statements are constants in this class; only the manager
     * apply name is used here, as the first entry of keepTables.
     */
    public static final class TableNames {
        public static final String TABLE_NEIGHBOR_GROUP = "table_neighbor_group";
        public static final String TABLE_GROUP_MANAGER_APPLY = "table_group_manager_apply";
        public static final String TABLE_GROUP_MEMBER_APPLY = "table_group_member_apply";
    }

    /**
     * The version passed here is compared with the one stored in the database file on the first
     * getReadableDatabase or getWritableDatabase call, which decides whether onCreate, onUpgrade
     * or onDowngrade runs.
     */
    public CacheDBHelper(Context context) {
        super(context, DATABASE_NAME_TALTEVO, null, DATABASE_VERSION);
    }

    /**
     * 保留数据的表
     */
    public static String[] keepTables = {TableNames.TABLE_GROUP_MANAGER_APPLY,
            "table_conversation_message",
            "table_session_store",
            "table_message_snapshot",
            "table_base_message",
            "table_assist_info",
            "table_path_config"
    };

    /**
     * 表单创建
     */
    public static final String CREATE_TABLE_NEIGHBOR_GROUP = "create table if not exists table_neighbor_group (_id integer primary key autoincrement, group_id bigint, owning_forum_id bigint, name text, alias text, avatar text, avatar_url  text, description text, creator_uid bigint, create_time text, private_flag integer, join_policy integer, member_count bigint, tag text, category_id bigint, category_name text, member_of integer default 0, member_status integer, member_nick_name text, member_role bigint, phone_private_flag integer, mute_notification_flag integer, member_group_privileges text, member_forum_privileges text, discriminator text, is_name_empty_before integer, org_id bigint, group_info text, discussion_group_type integer, group_top_members text, crowd_id bigint, login_account bigint, table_version integer); ";

    /**
     * Listed in keepTables, so its rows survive an upgrade; a renamed column loses its data,
     * because insertDatas copies only names found in both the old and new layouts.
     */
    public static final String CREATE_TABLE_GROUP_MANAGER_APPLY = "create table if not exists table_group_manager_apply (_id integer primary key autoincrement, op_request_id bigint, group_id bigint, group_name text, requestor_uid bigint, requestor_name text, requestor_avatar text, requestor_avatar_url text, requestor_comment text, operation_type text, status text, operator_uid bigint, process_message text, create_time text, process_time text, login_account bigint, table_version integer); ";

    /**
     * Not in keepTables, so every upgrade drops this table and recreates it empty.
     */
    public static final String CREATE_TABLE_GROUP_MEMBER_APPLY = "create table if not exists table_group_member_apply (_id integer primary key autoincrement, id bigint, group_id bigint, group_name text, member_type text, member_id bigint, member_role bigint, member_nickname text, member_avatar text, member_avatar_url text, member_status int, inviter_uid bigint, inviter_nickname text, inviter_avatar text, inviter_avatar_url text, invite_time bigint, create_time bigint, approve_time bigint, phone_private_flag int, cell_phone text, mute_notification_flag int, login_account bigint, table_version integer); ";

    /**
     * Closes the shared helper if one was built; calling it with no instance does nothing.
     */
    public static synchronized void destroyInstance() {
        if(mInstance != null) {
            mInstance.close();
        }
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once an instance exists, and the
     * test inside the lock stops two threads that both saw null from building two helpers. The
     * context of the first caller is the one kept.
     */
    public static CacheDBHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CacheDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new CacheDBHelper(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs when the database file has no schema yet, so the full set of tables and indexes is
     * built from nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        ELog.d(TAG, "onCreate");
        createTables(db);
    }

    /**
     * An older schema cannot be assumed to match this code, so every object is dropped and no rows
     * are kept, then the current tables are created empty.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        clearAllTableInfo(db);
        createTables(db);
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction, so if any step throws, the renames, drops
     * and copies are all rolled back together.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The order matters: the renaming must come before dropUnkeepTable, which spares only
        // names starting with "_", and the copy must come after createTables so the new tables
        // exist to receive rows.
        if (oldVersion < newVersion) {
            // create temporary table
            createTemporaryTables(db);
            // delete old version table
            dropUnkeepTable(db);
            //create table ,at this time,table name is old，but table version is new
            createTables(db);
            // insert old data
            insertDatas(db);
            // delete temporary table
            deleteTemTables(db);
        } else {
            // The inline create statements all use IF NOT EXISTS, so this branch only adds tables
            // that are absent and leaves existing rows alone.
            createTables(db);
        }
    }

    /**
     * @param db 数据库
     * @param table 需要加入老数据的表名
     * @param oldTable 保存有老数据的表名
     * 将老表中的数据插入新表中
     */
    private void insertDatas(SQLiteDatabase db, String table, String oldTable) {
        // 获取旧版本老数据表表字段
        ArrayList<String> oldColumns = getColumnNames(db,oldTable);
        // 获取新版本当前表表字段
        ArrayList<String> newColumns = getColumnNames(db,table);
        if(null == oldColumns){
            return;
        }

        // Keeps the old columns that still exist in the new layout, in the old table's order.
        // Example: old columns _id, login_account, table_version, session_identifier, json, extra
        // against a new layout without extra leave five names, so extra's values are dropped.
        oldColumns.retainAll(newColumns);
        if (oldColumns.isEmpty()) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        final String splitkey = ",";
        for (String str : oldColumns) {
            sb.append(str).append(splitkey);
        }
        // This removes the trailing comma left by the loop. An empty list returns above, so the
        // buffer always holds at least one column here.
        if(sb.lastIndexOf(splitkey)  == sb.length()-1){
            sb.deleteCharAt(sb.lastIndexOf(splitkey));
        }
        sb.toString();

        String name = sb.toString();
        // With the five names above, this builds "INSERT INTO
        // table_session_store(_id,login_account,table_version,session_identifier,json) SELECT
        // _id,login_account,table_version,session_identifier,json FROM _table_session_store";
        // since _id is copied too, row ids stay the same.
        String sql = "INSERT INTO " + table + "(" + name + ") SELECT " + name
                + " FROM " + oldTable;

        // New columns not in the old table get their declared defaults, or null where none is
        // declared.
        db.execSQL(sql);
    }


    /**
     * Builds the whole current schema and is used by onCreate, onUpgrade and onDowngrade. Each
     * inline statement uses IF NOT EXISTS, so running it over an existing schema adds only what is
     * missing. The index statements follow their tables because an index needs its table to exist.
     */
    public void createTables(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_NEIGHBOR_GROUP);
        // Index on the account column, matching lookups that filter rows by the signed-in account.
        db.execSQL("CREATE INDEX IF NOT EXISTS neighbor_account_index on table_neighbor_group(login_account);");

        // The base message table is in keepTables; any table added to keepTables must also be
        // created here, or its copied rows have no target and are lost when the "_" copy is
        // dropped.
        db.execSQL("create table if not exists table_base_message ( _id integer primary key autoincrement, login_account bigint, table_version integer, app_id bigint, store_sequence bigint, json text );");


        db.execSQL("create table if not exists table_post_cache (_id integer primary key autoincrement, api_key text, post_id bigint, parent_post_id bigint, forum_id bigint, community_id bigint, creator_uid bigint, crator_display_name text, creator_avatar_uri text, creator_avatar_url text, creator_admin_flag integer, creator_tag text, target_tag text, content_category bigint, action_category bigint, visible_region_type integer, visible_region_id bigint, longitude text, latitude text, subject text, content_type bigint, content text, embedded_appid bigint, embedded_id bigint, embedded_json text, is_forwarded integer, child_count integer, foward_count integer, like_count bigint, dislike_count bigint, update_time text, create_time text, attachments text, assigned_flag integer, forum_name text, like_flag integer, share_url text, view_type bigint, content_view_type int, embed_view_type int, favorite_flag int, floor_number bigint, private_flag integer, media_display_flag integer, post_tag_flag text, interact_flag int, content_abstract text, show_creator_org_flag integer, current_org_name text, recommend_flag integer, cover_url text, commentdtos text, login_account bigint, table_version integer); ");

        db.execSQL(CREATE_TABLE_GROUP_MANAGER_APPLY);
        db.execSQL(CREATE_TABLE_GROUP_MEMBER_APPLY);

        db.execSQL("create table if not exists table_conversation_message ( _id integer primary key autoincrement, login_account bigint, table_version integer, session_identifier text, sender bigint, body_type text, store_sequence bigint, create_time bigint, is_remote integer, state integer, is_read integer, json text );");
        db.execSQL("CREATE INDEX IF NOT EXISTS conversation_message_index on table_conversation_message(login_account,session_identifier);");

        db.execSQL("create table if not exists table_session_store ( _id integer primary key autoincrement, login_account bigint, table_version integer, session_identifier text, json text );");
        db.execSQL("CREATE INDEX IF NOT EXISTS session_store_index on table_session_store(login_account,session_identifier);");

        db.execSQL("create table if not exists table_message_snapshot ( _id integer primary key autoincrement, login_account bigint, table_version integer, title text, content text, state integer, icon text, icon_background integer, unread_count integer, time bigint, weight integer, type integer, key text, object text, peer_channel_token bigint, is_mute int, message_type text, category_id bigint, edit_cache text, edit_cache_time bigint  );");
        db.execSQL("CREATE INDEX IF NOT EXISTS message_snapshot_index on table_message_snapshot(login_account,type,key);");

        db.execSQL("create table if not exists table_assist_info ( _id integer primary key autoincrement, login_account bigint, table_version integer, short_key text, session_identifier text, tag_key text, tag_value text );");
        db.execSQL("CREATE INDEX IF NOT EXISTS assist_info_index on table_assist_info(login_account,short_key);");
        db.execSQL("CREATE INDEX IF NOT EXISTS assist_info_index2 on table_assist_info(login_account,session_identifier);");

        db.execSQL("create table if not exists table_standard_launchpad_layout (_id integer primary key autoincrement, cache_key text, layout_id bigint, version_code bigint, group_json text, display_name text, bg_color text, login_account bigint, table_version integer);");
        db.execSQL("CREATE INDEX IF NOT EXISTS layout_name_index on table_standard_launchpad_layout(layout_id);");

        db.execSQL("create table if not exists table_path_config ( _id integer primary key autoincrement, namespace text, type integer, version integer, path text, name text, icon text, remark text, login_account integer, table_version integer );");

        db.execSQL("CREATE TABLE IF NOT EXISTS table_qrcode(_id integer primary key autoincrement, qrid text, logoUri text, logoUrl text, description text, expireTime bigint, actionType text, actionData text, status text, createTime bigint, url text, login_account bigint, table_version integer);");
        db.execSQL("CREATE TABLE IF NOT EXISTS table_contact(_id integer primary key autoincrement, id bigint, user_id bigint, detail_id bigint, api_key text, section text, order_key text, avatar text, display_name text, subname text, description text, phone text, job_position text, visiable_flag integer, contact_json text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_topic_query_filter (_id integer primary key autoincrement, id bigint, parent_id bigint, name text, description text, avatar text, avatar_url text, action_url text, default_flag integer, leaf_flag integer, scene_token text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_topic_send_scope (_id integer primary key autoincrement, id bigint, parent_id bigint, name text, avatar text, avatar_url text, description text, scene_token text, forum_id bigint, target_tag text, leaf_flag integer, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_bulletin_filter_cache (_id integer primary key autoincrement, api_key text, id bigint, name text, json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_activity (_id integer primary key autoincrement, api_key text, json text, activity_id bigint, post_id bigint, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_wifi_setting_list_cache (_id integer primary key autoincrement, id bigint, owner_type text, owner_id bigint, ssid text, creator_uid bigint, delete_uid bigint, key_create_time bigint, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_news_cache (_id integer primary key autoincrement, api_key text, tag text, token text, title text, release_time text, author text, source text, cover_url text, content_abstract text, like_count integer, child_count integer, top_flag integer, like_flag integer, source_url text, content_url text, content text, view_count integer, comment_flag integer, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_aclink_log (_id integer primary key autoincrement, user_id bigint, door_id bigint, key_id bigint, auth_id bigint, namespace_id integer, log_time bigint, event_type bigint, remark text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_activity_category (_id integer primary key autoincrement, api_key text, json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_service_alliance (_id integer primary key autoincrement, api_key text, json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_apartment (_id integer primary key autoincrement, api_key text, json text, keyword text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_approval (_id integer primary key autoincrement, api_key text, template_json text, form_values_json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_map (_id integer primary key autoincrement, api_key text, json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_punch_month_status (_id integer primary key autoincrement, year integer, month integer, json_status text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_punch_day_status (_id integer primary key autoincrement, year integer, month integer, day integer, json_status text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_group_members (_id integer primary key autoincrement, api_key text, member_id bigint, member_nickname text, member_json text, login_account bigint, table_version integer); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS table_organization(_id integer primary key autoincrement, _organization_id bigint, _organization_name text, _parent_id bigint, _parent_name text, _path text, _level int, _organization_type text, _description text, _json text, login_account bigint, table_version integer); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS table_scene_contact_v2(_id integer primary key autoincrement, _user_id bigint, _detail_id bigint, _contact_avatar text, _enterprise_name text, _contact_name text, _contact_english_name text, _target_type integer, _gender integer, _job_position text, _departments text, _contact_token text, _email text, _work_email text, _organization_id bigint,_json text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_workflow_search (_id integer primary key autoincrement, json text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_enterprise (_id integer primary key autoincrement, api_key text, json text, keyword text, buildingName text, login_account bigint, table_version integer);");
        // These statements come from the cache classes that own the tables, so their schemas
        // change where those classes define them.
        db.execSQL(LaunchPadOPPushCache.SQL_CREATE_TABLE);
        db.execSQL(CommunityCache.SQL_CREATE_TABLE);
        db.execSQL(AddressCache.SQL_CREATE_TABLE);
        db.execSQL("create table if not exists table_launchpad_apps (_id integer primary key autoincrement, cache_key text, item_id bigint, app_id bigint, name text, icon_url text, client_handler_type int, module_id bigint, router text, json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_standard_banners (_id integer primary key autoincrement, cache_key text, json text, login_account bigint, table_version integer);");
        db.execSQL(LaunchPadMoreActionCache.SQL_CREATE_TABLE);
        db.execSQL(CommunityBizCache.SQL_CREATE_TABLE);
        db.execSQL(LaunchPadAppCategoryCache.SQL_CREATE_TABLE);
        db.execSQL("create table if not exists table_auth_community (_id integer primary key autoincrement, api_key text, json text, keyword text, communityName text, capital_pinyin text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_auth_building (_id integer primary key autoincrement, api_key text, json text, keyword text, buildingName text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_auth_city (_id integer primary key autoincrement, api_key text, json text, region_name text, pinyin_name text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_standard_bulletins (_id integer primary key autoincrement, cache_key text, json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_bulletin_cache (_id integer primary key autoincrement, api_key text, bulletin_id bigint, bulletin_uuid bigint, creator_uid bigint, community_id bigint, json text, login_account bigint, table_version integer); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS table_account_organization(_id integer primary key autoincrement, _api_key text, _organization_id bigint, _organization_name text, _parent_id bigint, _parent_name text, _organization_type text, _member_status bigint, _status bigint, _json text, login_account bigint, table_version integer); ");

        db.execSQL("create table if not exists table_resource_reserve_card_ext_cache (_id integer primary key autoincrement, api_key text, json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_service_alliance_ext_cache (_id integer primary key autoincrement, api_key text, json text, login_account bigint, table_version integer);");
        db.execSQL("create table if not exists table_flow_cases_cache (_id integer primary key autoincrement, api_key text, flow_case_id bigint, json text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_oa_associates_dynamic (_id integer primary key autoincrement, api_key text, id bigint, content text, contentType text, tagId integer, tagName text, scopes text, longitude text, latitude text, location text, likeCount integer, commentCount integer, creatorUid bigint, creatorDetailId bigint, creatorName text, creatorTime bigint, creatorAvatarUrl text, attachments text, comments text, favourites text, _json text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_conversation_edit_cache (_id integer primary key autoincrement, identifier text, edit_text text, edit_text_time bigint, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_oa_punch_day_status (id integer primary key autoincrement, api_key text, year integer, month integer, day integer, punchDate bigint, expiryTime bigint, punchTimesPerDay integer, punchType integer, punchIntervalNo integer, punchNormalTime bigint, clockStatus integer, intervals text, statusList text, namespace bigint, organizationId bigint, _json text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_oa_enterprise_notice (_id integer primary key autoincrement, api_key text, id bigint, title text, summary text, content text, createTime bitint, publisher text, secretFlag integer, status integer, readFlag integer, _json text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_oa_contact (_id integer primary key autoincrement, _organizationId bigint, _json text, detailId bigint, topOrganizationId bigint, topOrganizationName text, targetType text, targetId int, contactName text, contactToken text, initial text, avatar text, departmentName text, departmentId bigint, fullDepartmentName text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_oa_organization (_id integer primary key autoincrement, _organization_id bigint, _json text, id bigint, parent_id bigint, parent_name text, name text, path text, level int, organization_type text, description text, isMine int, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_oa_contact_label (_id integer primary key autoincrement, _organizationId bigint, _json text, id bigint, groupId bigint, name text, members text, keyIsMine int, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_rongjiang_userinfo (_id integer primary key autoincrement, user_name text, auth_type text, project_id bigint, project_name text, project_alias_name text, login_account bigint, table_version integer);");
        db.execSQL(TaskCache.SQL_CREATE_TABLE);
        db.execSQL("create table if not exists table_draft (_id integer primary key autoincrement, cache_main_key integer, cache_sub_key integer, cache_main_key_text text, cache_sub_key_text text, cache_content text, login_account bigint, table_version integer); ");
        db.execSQL("create table if not exists table_oa_associates_card (_id integer primary key autoincrement, api_key text, _json text, login_account bigint, table_version integer); ");
    }

    /**
     * Drops every table, index and other schema object except android_metadata and
     * sqlite_sequence; onDowngrade uses it before rebuilding.
     */
    public void clearAllTableInfo(SQLiteDatabase db) {
        Cursor c = null;
        String[] sqlArray = null;
        c = db.rawQuery("SELECT type,name FROM sqlite_master", null);
        if (c != null) {
            // The array is sized for every row, but skipped rows leave trailing slots null, which
            // the loop further down passes over.
            sqlArray = new String[c.getCount()];
            int i = 0;
            while (c.moveToNext()) {
                String type = c.getString(0);
                String name = c.getString(1);
                // android_metadata and sqlite_sequence are kept out because SQLite manages
                // sqlite_sequence itself, and the Android framework uses android_metadata.
                if (!name.equals("android_metadata") && !name.equals("sqlite_sequence")) {
                    // The type column supplies the keyword, so a table row gives "DROP table IF
                    // EXISTS name" and an index row gives "DROP index IF EXISTS name". IF EXISTS
                    // matters because dropping a table also drops its indexes, so a later index
                    // statement may find nothing left.
                    sqlArray[i] = String.format("DROP %s IF EXISTS %s", type, name);
                    i++;
                }
            }
        }
        // The cursor is closed before any DROP runs, so no open read is left on the schema while
        // objects are removed.
        Utils.close(c);
        if (sqlArray != null) {
            for (String sql : sqlArray) {
                if (sql != null) {
                    db.execSQL(sql);
                }
            }
        }
    }

    /**
     * 删除除临时表（以"_"开头）外的所有表和索引
     * @param db 数据库
     */
    private void dropUnkeepTable(SQLiteDatabase db) {
        String[] sqlArray = null;
        Cursor c = null;
        // Works the same way as clearAllTableInfo, but it also spares every name starting with
        // "_", which covers the keep tables renamed by createTemporaryTables.
        c = db.rawQuery("SELECT type,name FROM sqlite_master", null);
        if (c != null) {
            sqlArray = new String[c.getCount()];
            int i = 0;
            while (c.moveToNext()) {
                String type = c.getString(0);
                String name = c.getString(1);
                // Indexes of the renamed tables keep their own names without the underscore, so
                // they are dropped here, and createTables makes them again under the new schema.
                if (!name.startsWith("_") && !name.equals("android_metadata")  && !name.equals("sqlite_sequence")) {
                    sqlArray[i] = String.format("DROP %s IF EXISTS %s", type, name);
                    i++;
                }
            }
        }
        Utils.close(c);
        // Same two-step pattern as clearAllTableInfo: first gather the statements, then run them
        // after the cursor is closed.
        if (sqlArray != null) {
            for (String sql : sqlArray) {
                if(sql!= null) {
                    db.execSQL(sql);
                }
            }
        }
    }

    /**
     * 创建保留数据的表
     * @param db 数据库
     */
    private void createTemporaryTables(SQLiteDatabase db) {
        // Renames each keep table that exists to "_" plus its name, so dropUnkeepTable leaves it
        // in place and createTables is free to make a new table under the original name.
        Cursor c = null;
        for (String name : keepTables) {
            // The names come from the keepTables array, so the query only ever checks those fixed
            // table names.
            c = db.rawQuery("SELECT type,name FROM sqlite_master where type='table' AND name='" + name + "'", null);
            // 检查老表是否存在
            if (c != null && c.getCount() != 0) {
                // A keep table missing from the old database is skipped, so there is no "_" copy
                // for it, and insertDatas later finds no columns to copy.
                db.execSQL("ALTER TABLE " + name + " RENAME TO " + "_" + name);
            }
            Utils.close(c);
        }
    }

    /**
     * 删除临时表
     * @param db 数据库
     */
    private void deleteTemTables(SQLiteDatabase db) {
        // IF EXISTS lets this run for keep tables that were never renamed because they did not
        // exist before the upgrade.
        for (String name : keepTables) {
            db.execSQL("DROP TABLE IF EXISTS " + "_" + name);
        }
    }

    /**
     * 将老数据保存到新表中
     * @param db 数据库
     */
    private void insertDatas(SQLiteDatabase db) {
        // Copies each keep table from its "_" copy into the newly created table of the same name;
        // it must run after createTables and before deleteTemTables.
        for (String name : keepTables) {
            insertDatas(db, name, "_" + name);
        }
    }

    /**
     * @param db 数据库
     * @param tableName 表名
     * @return ArrayList<String> 表列名数组
     */
    public ArrayList<String> getColumnNames(SQLiteDatabase db, String tableName) {
        ArrayList<String> columnNames = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            if (null != cursor) {
                int nameColumnIndex = cursor.getColumnIndex("name");
                if (-1 == nameColumnIndex) {
                    return null;
                }

                String name;
                // On an empty result moveToFirst fails and isAfterLast is already true, so the
                // loop does not run and the list stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    name = cursor.getString(nameColumnIndex);
                    columnNames.add(name);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            Utils.close(cursor);
        }
        // Never null on this path; null comes only from the missing name column case above.
        return columnNames;
    }

}
