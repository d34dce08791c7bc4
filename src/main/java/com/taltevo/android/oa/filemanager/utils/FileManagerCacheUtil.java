/*
 * Caches file-manager folders and their files and subfolders in a local SQLite database, and
 * scopes every written row to the current user, namespace and organization. FileManagerCache
 * creates the two tables on first open. The static insert, delete and query methods turn DTOs into
 * ContentValues, run one statement or a loop of them, and close the database handle before
 * returning. Where clauses come from getWhereClause over an ordered list of column names, and
 * getSelectionArgs fills the matching "?" values in the same order. Queries and deletes therefore
 * only reach rows whose scope columns match the session at call time.
 */
package com.taltevo.android.oa.filemanager.utils;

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
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.FileContentType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileManagerCacheUtil {
    // 文件夹
    public static final String FILE_MANAGER_CATALOG_TABLE = "file_manager_catalog";
    //本人的该可见文件表
    public static final String FILE_MANAGER_CONTENT_TABLE = "file_manager_content";

    /**
     * Database file name passed to the helper, which opens it at schema version 1.
     */
    public static final String FILE_MANAGER_DATABASE = "file_manager";

    /**
     * Column names; ID, NAME, ICON_URL and CREATE_TIME are used by both tables, so one constant
     * names the column in each.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String CREATE_TIME = "createTime";
    public static final String DOWNLOAD_PERMISSION = "downloadPermission";
    public static final String ICON_URL = "iconUrl";
    public static final String CATALOG_ID = "catalogId";
    public static final String PARENT_ID = "parentId";
    public static final String CONTENT_TYPE = "contentType";
    public static final String CONTENT_SUFFIX = "contentSuffix";
    public static final String CONTENT_URI = "contentUri";
    public static final String CONTENT_URL = "contentUrl";
    public static final String SIZE ="size";//文件字节大小

    /**
     * Scope columns: getSelectionArgs recognises exactly these three names and fills them from the
     * live session instead of from a caller map.
     */
    public static final String LOGIN_ACCOUNT = "loginAccount";
    public static final String NAMESPACE = "namespace";
    public static final String ORGANIZATION_ID = "organizationId";

    public static final String TAG = "FileManagerCacheUtil";

    /**
     * One helper shared by all static methods, built when the class loads, so
     * ModuleApplication.getContext() must already return a context by the first use of this class.
     */
    public static final FileManagerCache smFileManagerCache = new FileManagerCache(ModuleApplication.getContext());

    public static class FileManagerCache extends SQLiteOpenHelper {
        public static final String TAG = "FileManagerCache";

        public FileManagerCache(Context context) {
            super(context, FILE_MANAGER_DATABASE, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Catalog table; CREATE_TIME holds epoch milliseconds, and the id is the server id
            // copied from the DTO rather than a generated one.
            String sql = "CREATE TABLE IF NOT EXISTS " + FILE_MANAGER_CATALOG_TABLE + " ("
                    + ID + " integer primary key autoincrement, "
                    + NAME + " varchar(20), "
                    + DOWNLOAD_PERMISSION + " integer, "
                    + ICON_URL + " text, "
                    + CREATE_TIME + " bigint, "
                    + LOGIN_ACCOUNT + " bigint, "
                    + NAMESPACE + " bigint, "
                    + ORGANIZATION_ID + " bigint)";
            db.execSQL(sql);

            // Content table for both files and folders, told apart by CONTENT_TYPE, which is
            // stored as text and compared against String.valueOf of a FileContentType code.
            sql = "CREATE TABLE IF NOT EXISTS " + FILE_MANAGER_CONTENT_TABLE + " ("
                    + ID + " integer primary key autoincrement, "
                    + CATALOG_ID + " integer, "
                    + NAME + " varchar(20),"
                    + SIZE + " integer, "
                    + PARENT_ID + " bigint, "
                    + CONTENT_TYPE + " varchar(255), "
                    + CONTENT_SUFFIX + " varchar(255), "
                    + CONTENT_URI + " varchar(255), "
                    + CONTENT_URL + " varchar(255), "
                    + ICON_URL + " text, "
                    + CREATE_TIME + " bigint, "
                    + LOGIN_ACCOUNT + " bigint, "
                    + NAMESPACE + " bigint, "
                    + ORGANIZATION_ID + " bigint)";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * 插入文件or文件夹信息
     * @param contentDTO
     * @return
     */
    public static final long insertContent(FileContentDTO contentDTO) {

        // Opens a writable handle for a single insert and closes it again; the result is the new
        // row id, or -1 when SQLiteDatabase.insert fails, for example on a duplicate id.
        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getWritableDatabase();

        // The conversion reads getCreateTime().getTime(), so a DTO with a null create time throws
        // before anything is written.
        long i = sqLiteDatabase.insert(FILE_MANAGER_CONTENT_TABLE, null, transContent2ContentValues(contentDTO));
        sqLiteDatabase.close();
        return i;
    }

    /**
     *
     * @param list
     * @return  成功的个数
     */
    public static final long insertCatalogList(List<FileCatalogDTO> list) {

        // A null list returns 0 without opening the database; an empty list opens and closes it
        // and also returns 0.
        if (null == list) return 0;

        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getWritableDatabase();

        long i;
        long count = 0;
        // All rows share one handle but no transaction, so each insert commits on its own and a
        // failed row only leaves the count unchanged.
        for (FileCatalogDTO folderDTO : list) {
            i = sqLiteDatabase.insert(FILE_MANAGER_CATALOG_TABLE, null, transCatalog2ContentValues(folderDTO));
            if (i != -1) count++;
        }
        sqLiteDatabase.close();

        return count;
    }

    /**
     *
     * @param list
     * @return  成功的个数
     */
    public static final long insertContentList(List<FileContentDTO> list) {

        // Each item goes through insertContent, which opens and closes its own handle; the int
        // count is widened to long on return.
        if (null == list) return 0;

        int count = 0;
        for (FileContentDTO contentDTO : list) {
            if (insertContent(contentDTO) != -1) count++;
        }

        return count;
    }

    /**
     * 删除所有
     * @return
     */
    public static final int deleteCatalog() {

        // Removes every catalog row of the current user, namespace and organization; rows of other
        // scopes stay.
        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getWritableDatabase();
        String[] addition = {
                LOGIN_ACCOUNT,
                NAMESPACE,
                ORGANIZATION_ID,
        };
        // The where clause is "loginAccount= ? AND namespace= ? AND organizationId= ?"; passing a
        // null map works here because all three arguments come from the session.
        int i = sqLiteDatabase.delete(FILE_MANAGER_CATALOG_TABLE, getWhereClause(addition), getSelectionArgs(addition, null));

        sqLiteDatabase.close();
        return i;
    }

    /**
     *  删除部分
     * @return
     */
    public static final int deleteCatalog(long id) {

        // Deletes one catalog by id, and only when it also belongs to the current scope.
        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getWritableDatabase();

        Map<String, String> map = new HashMap<>();
        map.put(ID, String.valueOf(id));

        String[] addition = {
                ID,
                LOGIN_ACCOUNT,
                NAMESPACE,
                ORGANIZATION_ID,
        };
        // For id 7 the arguments are ["7", user id, namespace, organization id], in the same order
        // as the addition array.
        int i = sqLiteDatabase.delete(FILE_MANAGER_CATALOG_TABLE, getWhereClause(addition), getSelectionArgs(addition, map));

        sqLiteDatabase.close();
        return i;
    }

    /**
     *  删除指定指定文件or文件夹
     * @return
     */
    public static final long deleteContent(long catalogId, long parentId, long contentId) {

        // A row is removed only when catalogId, parentId and id all match, so a caller passing the
        // wrong parent deletes nothing and gets 0.
        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getWritableDatabase();

        Map<String, String> map = new HashMap<>();
        map.put(CATALOG_ID, String.valueOf(catalogId));
        map.put(PARENT_ID, String.valueOf(parentId));
        map.put(ID, String.valueOf(contentId));

        String[] addition = {
                CATALOG_ID,
                PARENT_ID,
                ID,
                LOGIN_ACCOUNT,
                NAMESPACE,
                ORGANIZATION_ID,
        };
        int i = sqLiteDatabase.delete(FILE_MANAGER_CONTENT_TABLE, getWhereClause(addition), getSelectionArgs(addition, map));
        sqLiteDatabase.close();
        return i;
    }

    /**
     *  删除指定catalog及父目录下的所有文件or文件夹
     * @return
     */
    public static final long deleteContent(long catalogId, long parentId) {

        // Removes files and folders alike under this catalog and parent, since content type is not
        // in the filter; rows whose parent is one of the removed folders are not matched and stay.
        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getWritableDatabase();

        Map<String, String> map = new HashMap<>();
        map.put(CATALOG_ID, String.valueOf(catalogId));
        map.put(PARENT_ID, String.valueOf(parentId));

        String[] addition = {
                CATALOG_ID,
                PARENT_ID,
                LOGIN_ACCOUNT,
                NAMESPACE,
                ORGANIZATION_ID,
        };
        int i = sqLiteDatabase.delete(FILE_MANAGER_CONTENT_TABLE, getWhereClause(addition), getSelectionArgs(addition, map));
        sqLiteDatabase.close();
        return i;
    }

    /**
     * Returns the current scope's catalogs, newest first; an empty table gives an empty list,
     * never null.
     */
    public static final List<FileCatalogDTO> queryCatalog() {

        String[] columns = {
                ID,
                NAME,
                CREATE_TIME,
                DOWNLOAD_PERMISSION,
                ICON_URL,
        };
        String[] addition = {
                LOGIN_ACCOUNT,
                NAMESPACE,
                ORGANIZATION_ID,
        };

        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getReadableDatabase();
        // The cursor indexes read below follow the columns array order, so reordering either side
        // breaks the mapping.
        Cursor cursor = sqLiteDatabase.query(FILE_MANAGER_CATALOG_TABLE, columns, getWhereClause(addition), getSelectionArgs(addition, null), null, null, CREATE_TIME + " DESC", null);
        FileCatalogDTO folderItem;
        List<FileCatalogDTO> list = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                folderItem = new FileCatalogDTO();
                folderItem.setId(cursor.getLong(0));
                folderItem.setName(cursor.getString(1));
                // CREATE_TIME was stored as milliseconds and is turned back into a Timestamp here.
                folderItem.setCreateTime(new Timestamp(cursor.getLong(2)));
                // The permission column is read as a short and narrowed to byte, matching the byte
                // passed to setDownloadPermission.
                folderItem.setDownloadPermission((byte) cursor.getShort(3));
                folderItem.setIconUrl(cursor.getString(4));

                list.add(folderItem);
            }
            cursor.close();
        }
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Lists only folders directly under the given catalog and parent in the current scope, newest
     * first.
     */
    public static final List<FileContentDTO> queryFolderContentList(long catalogId, long parentId) {

        String[] columns = {
                ID,
                ICON_URL,
                CREATE_TIME,
                CONTENT_URI,
                CONTENT_URL,
                CATALOG_ID,
                CONTENT_SUFFIX,
                CONTENT_TYPE,
                NAME,
                PARENT_ID,
                SIZE
        };

        Map<String, String> map = new HashMap<>();
        map.put(CATALOG_ID, String.valueOf(catalogId));
        map.put(PARENT_ID, String.valueOf(parentId));
        // The folder code is bound as a string to match the text CONTENT_TYPE column.
        map.put(CONTENT_TYPE, String.valueOf(FileContentType.FOLDER.getCode()));

        String[] selection = {
                CATALOG_ID,
                PARENT_ID,
                CONTENT_TYPE,
                LOGIN_ACCOUNT,
                NAMESPACE,
                ORGANIZATION_ID,
        };

        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(FILE_MANAGER_CONTENT_TABLE, columns, getWhereClause(selection), getSelectionArgs(selection, map), null, null, CREATE_TIME + " DESC", null);
        FileContentDTO contentDTO;
        List<FileContentDTO> list = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                contentDTO = new FileContentDTO();
                // Indexes 0 to 10 correspond one to one with the columns array above.
                contentDTO.setId(cursor.getLong(0));
                contentDTO.setIconUrl(cursor.getString(1));
                contentDTO.setCreateTime(new Timestamp(cursor.getLong(2)));
                contentDTO.setContentUri(cursor.getString(3));
                contentDTO.setContentUrl(cursor.getString(4));
                contentDTO.setCatalogId(cursor.getLong(5));
                contentDTO.setContentSuffix(cursor.getString(6));
                contentDTO.setContentType(cursor.getString(7));
                contentDTO.setName(cursor.getString(8));
                contentDTO.setParentId(cursor.getLong(9));
                contentDTO.setSize(cursor.getInt(10));

                list.add(contentDTO);
            }
            cursor.close();
        }
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Same shape as queryFolderContentList, but filters on the file content type code, so it
     * returns only files under the parent.
     */
    public static final List<FileContentDTO> queryFileContentList(long catalogId, long parentId) {

        String[] columns = {
                ID,
                ICON_URL,
                CREATE_TIME,
                CONTENT_URI,
                CONTENT_URL,
                CATALOG_ID,
                CONTENT_SUFFIX,
                CONTENT_TYPE,
                NAME,
                PARENT_ID,
                SIZE
        };

        Map<String, String> map = new HashMap<>();
        map.put(CATALOG_ID, String.valueOf(catalogId));
        map.put(PARENT_ID, String.valueOf(parentId));
        // Binds the FILE code as a string to compare with the text column.
        map.put(CONTENT_TYPE, String.valueOf(FileContentType.FILE.getCode()));

        String[] selection = {
                CATALOG_ID,
                PARENT_ID,
                CONTENT_TYPE,
                LOGIN_ACCOUNT,
                LOGIN_ACCOUNT,
                NAMESPACE,
                ORGANIZATION_ID,
        };
        SQLiteDatabase sqLiteDatabase = smFileManagerCache.getReadableDatabase();
        // Where clause and arguments are built from the same selection array, so the number of "?"
        // and of values always agree.
        Cursor cursor = sqLiteDatabase.query(FILE_MANAGER_CONTENT_TABLE, columns, getWhereClause(selection), getSelectionArgs(selection, map), null, null, CREATE_TIME + " DESC", null);
        FileContentDTO contentDTO;
        List<FileContentDTO> list = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                contentDTO = new FileContentDTO();
                contentDTO.setId(cursor.getLong(0));
                contentDTO.setIconUrl(cursor.getString(1));
                contentDTO.setCreateTime(new Timestamp(cursor.getLong(2)));
                contentDTO.setContentUri(cursor.getString(3));
                contentDTO.setContentUrl(cursor.getString(4));
                contentDTO.setCatalogId(cursor.getLong(5));
                contentDTO.setContentSuffix(cursor.getString(6));
                contentDTO.setContentType(cursor.getString(7));
                contentDTO.setName(cursor.getString(8));
                contentDTO.setParentId(cursor.getLong(9));
                contentDTO.setSize(cursor.getInt(10));
                list.add(contentDTO);
            }
            // Cursor is closed before the database handle.
            cursor.close();
        }
        sqLiteDatabase.close();
        return list;
    }

    /**
     *
     * @param condition 数据库表字段名。
     * @return 用于操作数据库查询的子句。
     */
    public static String getWhereClause(String[] condition) {

        // Returns null for no columns; a null where clause makes SQLiteDatabase match every row.
        if (null == condition || condition.length == 0)
            return null;

        StringBuffer buffer = new StringBuffer();
        int size = condition.length;
        int i = 1;
        // Every name but the last is followed by " AND "; for ["id", "loginAccount"] the result is
        // "id= ? AND loginAccount= ?".
        for (String fieldName : condition) {
            if (i < size) {
                buffer.append(fieldName);
                buffer.append("= ?");
                buffer.append(" AND ");
            } else {
                buffer.append(fieldName);
                buffer.append("= ?");
            }
            i++;
        }

        String string = buffer.toString();
        ELog.d(2, TAG, string);
        return string;
    }

    /**
     * 用于规定insert() query() 等选项的value值。
     * @param condition 数据库表字段名。
     * @param map sql字段的值可能需要动态设置，动态设置的key，value。
     * @return 用于操作数据库SQL方法的参数value值。
     */
    public static String[] getSelectionArgs(String[] condition, Map<String, String> map) {

        // Returns null in the same cases getWhereClause does, so a null clause is always paired
        // with null arguments.
        if (null == condition || condition.length == 0)
            return null;

        int size = condition.length;
        String[] selectionArgs = new String[size];

        // Position i of the result binds to the i-th "?" that getWhereClause produced from the
        // same array.
        for (int i = 0; i < size; i++) {
            String fieldName = condition[i];
            if (fieldName.equals(LOGIN_ACCOUNT)) {
                // The user id is fetched anew on each call, so rows written under another login
                // are not matched.
                selectionArgs[i] = String.valueOf(UserCacheSupport.get(ModuleApplication.getContext()).getId());
            } else if (fieldName.equals(NAMESPACE)) {
                selectionArgs[i] = String.valueOf(TaltevoApp.getBaseConfig().getNamespace());
            } else if (fieldName.equals(ORGANIZATION_ID)) {
                selectionArgs[i] = String.valueOf(WorkbenchHelper.getOrgId());
            } else {
                // Any other column takes its value from the map; an absent key yields null, and a
                // null map yields "" for every such column.
                selectionArgs[i] = map != null ? map.get(fieldName) : "";
            }
        }
        return selectionArgs;
    }

    /**
     * Copies the DTO fields and stamps the row with the session's user, namespace and
     * organization, so it is later visible only within that scope.
     */
    public static final ContentValues transCatalog2ContentValues(FileCatalogDTO entity) {
        ContentValues values = new ContentValues();

        values.put(ID, entity.getId());
        values.put(NAME, entity.getName());
        // A null create time throws NullPointerException here.
        values.put(CREATE_TIME, entity.getCreateTime().getTime());
        values.put(DOWNLOAD_PERMISSION, entity.getDownloadPermission());
        values.put(ICON_URL, entity.getIconUrl());
        values.put(LOGIN_ACCOUNT, UserCacheSupport.get(ModuleApplication.getContext()).getId());
        values.put(NAMESPACE, TaltevoApp.getBaseConfig().getNamespace());
        values.put(ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        return values;
    }

    public static ContentValues transContent2ContentValues(FileContentDTO entity) {
        ContentValues values = new ContentValues();
        
        // The server id is inserted explicitly, so inserting the same id twice fails and insert
        // returns -1.
        values.put(ID, entity.getId());
        values.put(ICON_URL, entity.getIconUrl());
        values.put(CREATE_TIME, entity.getCreateTime().getTime());
        values.put(CONTENT_URL, entity.getContentUrl());
        values.put(CONTENT_URI, entity.getContentUri());
        // A null catalog id is stored as 0, so such rows are matched by queries or deletes that
        // pass catalogId 0.
        values.put(CATALOG_ID, entity.getCatalogId() == null ? 0l : entity.getCatalogId());
        values.put(CONTENT_SUFFIX, entity.getContentSuffix());
        values.put(CONTENT_TYPE, entity.getContentType());
        values.put(NAME, entity.getName());
        // A null parent id is stored as 0 in the same way, so such rows are listed when a query
        // passes parentId 0.
        values.put(PARENT_ID, entity.getParentId() != null ? entity.getParentId() : 0l);
        values.put(SIZE, entity.getSize());

        // The scope columns are filled from the same sources getSelectionArgs uses, which lets
        // later queries in the same session find the row.
        values.put(LOGIN_ACCOUNT, UserCacheSupport.get(ModuleApplication.getContext()).getId());
        values.put(NAMESPACE, TaltevoApp.getBaseConfig().getNamespace());
        values.put(ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        return values;
    }
}
