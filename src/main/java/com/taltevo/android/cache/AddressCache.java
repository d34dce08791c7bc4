/*
 * Keeps a local table of address entries behind the cache content provider and maps them to and
 * from AddressModel. Writes go through the two deConstructor overloads, which turn an
 * AddressUserDTO or an AddressModel into ContentValues. Reads query CacheUri.ADDRESS with
 * PROJECTION and turn each row into a model with build, which relies on the index constants
 * matching PROJECTION's order. Most filtering is done in SQL selections built from type, status
 * and flag codes. The community lookup instead loads every row and filters the parsed JSON in
 * Java.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AddressCache {

    public static final String TABLE_NAME = "table_address";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_NAME = "name";
    public static final String KEY_ALIAS_NAME = "aliasName";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STATUS = "status";
    public static final String KEY_MEMBER_COUNT = "member_count";
    public static final String KEY_WORKPLATFORM_FLAG = "workplatform_flag";
    public static final String KEY_ADDRESS_JSON = "address_json";
    public static final String KEY_MANAGER_FLAG = "manager_flag"; // 标明是否是管理员
    public static final String KEY_COMMUNITY_INFO_LIST_JSON = "community_info_list_json";
    public static final String KEY_CAPITAL_PINYIN = "capital_pinyin";// 名称(或者别名)的拼音首字母

    /**
     * Besides the mapped columns, the table has login_account and table_version, which PROJECTION
     * leaves out, so no query here reads them.
     */
    public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_ID + " bigint, "
            + KEY_AVATAR_URL + " text, "
            + KEY_NAME + " text, "
            + KEY_ALIAS_NAME + " text, "
            + KEY_TYPE + " integer, "
            + KEY_STATUS + " integer, "
            + KEY_MEMBER_COUNT + " integer, "
            + KEY_WORKPLATFORM_FLAG + " integer, "
            + KEY_ADDRESS_JSON + " text, "
            + KEY_MANAGER_FLAG + " integer, "
            + KEY_COMMUNITY_INFO_LIST_JSON + " text, "
            + KEY_CAPITAL_PINYIN + " text, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * The index constants below and build depend on this column order, so adding or reordering a
     * column means updating both.
     */
    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID, KEY_ID, KEY_AVATAR_URL, KEY_NAME, KEY_ALIAS_NAME,
            KEY_TYPE, KEY_STATUS, KEY_MEMBER_COUNT, KEY_WORKPLATFORM_FLAG, KEY_ADDRESS_JSON,
            KEY_MANAGER_FLAG, KEY_COMMUNITY_INFO_LIST_JSON, KEY_CAPITAL_PINYIN
    };

    /**
     * Zero-based positions in PROJECTION; for example _ID is 1 because KEY_ID is the second entry,
     * after _id.
     */
    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _AVATAR_URL = 2;
    public static final int _NAME = 3;
    public static final int _ALIAS_NAME = 4;
    public static final int _TYPE = 5;
    public static final int _STATUS = 6;
    public static final int _MEMBER_COUNT = 7;
    public static final int _WORKPLATFORM_FLAG = 8;
    public static final int _ADDRESS_JSON = 9;
    public static final int _MANAGER_FLAG = 10;
    public static final int _COMMUNITY_INFO_LIST_JSON = 11;
    public static final int _CAPITAL_PINYIN = 12;


    /**
     * Maps a server DTO to row values, and a null DTO gives empty values. Member count is not
     * written, and the workplatform flag is put only when it is non-null, so in those cases the
     * key is absent from the values. The community list is also stored as its own JSON array,
     * which getAddressesByCommunity parses.
     */
    public static ContentValues deConstructor(AddressUserDTO dto) {
        ContentValues values = new ContentValues();
        if (null != dto) {
            values.put(KEY_ID, dto.getId());
            values.put(KEY_AVATAR_URL, dto.getAvatarUrl());
            values.put(KEY_NAME, dto.getName());
            values.put(KEY_ALIAS_NAME, dto.getAliasName());
            values.put(KEY_TYPE, dto.getType());
            values.put(KEY_STATUS, dto.getStatus());
            if (null != dto.getWorkPlatformFlag()) {
                values.put(KEY_WORKPLATFORM_FLAG, dto.getWorkPlatformFlag());
            }
            // address_json keeps the full DTO, so fields without a column of their own are carried
            // along when a model is written back through deConstructor(AddressModel).
            values.put(KEY_ADDRESS_JSON, GsonHelper.toJson(dto));
            values.put(KEY_MANAGER_FLAG, dto.getManagerFlag());
            values.put(KEY_COMMUNITY_INFO_LIST_JSON, GsonHelper.toJson(dto.getCommunityInfoDtos()));
            values.put(KEY_CAPITAL_PINYIN , dto.getCapitalPinyin());
        }
        return values;
    }

    /**
     * Maps a model back to row values, copying every column, including member count and the JSON
     * fields already held as strings. A null model gives empty values.
     */
    public static ContentValues deConstructor(AddressModel model) {
        ContentValues values = new ContentValues();
        if (null != model) {
            values.put(KEY_ID, model.getId());
            values.put(KEY_AVATAR_URL, model.getAvatarUrl());
            values.put(KEY_NAME, model.getName());
            values.put(KEY_ALIAS_NAME, model.getAliasName());
            values.put(KEY_TYPE, model.getType());
            values.put(KEY_STATUS, model.getStatus());
            values.put(KEY_MEMBER_COUNT, model.getMemberCount());
            values.put(KEY_WORKPLATFORM_FLAG, model.getWorkplatformFlag());
            values.put(KEY_ADDRESS_JSON, model.getAddressJson());
            values.put(KEY_MANAGER_FLAG, model.getManagerFlag());
            values.put(KEY_COMMUNITY_INFO_LIST_JSON, model.getCommunityInfoListJson());
            values.put(KEY_CAPITAL_PINYIN, model.getCapitalPinyin());
        }
        return values;
    }

    /**
     * Reads the current cursor row by the index constants, so the cursor must have been queried
     * with PROJECTION. A null cursor yields a model with default field values.
     */
    public static AddressModel build(Cursor cursor) {
        AddressModel model = new AddressModel();
        if (null != cursor) {
            model.setId(cursor.getLong(_ID));
            model.setAvatarUrl(cursor.getString(_AVATAR_URL));
            model.setName(cursor.getString(_NAME));
            model.setAliasName(cursor.getString(_ALIAS_NAME));
            // The integer columns are cast to byte for the model's setters, so a stored value
            // outside -128..127 would wrap.
            model.setType((byte) cursor.getInt(_TYPE));
            model.setStatus(cursor.getInt(_STATUS));
            model.setMemberCount(cursor.getInt(_MEMBER_COUNT));
            model.setWorkplatformFlag((byte) cursor.getInt(_WORKPLATFORM_FLAG));
            model.setAddressJson(cursor.getString(_ADDRESS_JSON));
            model.setManagerFlag((byte) cursor.getInt(_MANAGER_FLAG));
            model.setCommunityInfoListJson(cursor.getString(_COMMUNITY_INFO_LIST_JSON));
            model.setCapitalPinyin(cursor.getString(_CAPITAL_PINYIN));
        }
        return model;
    }

    /**
     * 删除所有element, 插入新的element
     *
     * @param context  application context
     * @param userList userDtoList
     */
    public static void deleteOldThenInsertNew(Context context, List<AddressUserDTO> userList) {
        if (context == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // A null or empty list only clears the table, and no provider call is made.
        if (userList == null || userList.size() == 0) {
            contentResolver.delete(CacheUri.ADDRESS, null, null);
        } else {
            // Each DTO becomes one row, and the whole array is handed to the provider's custom
            // function_cache call in one bundle with a null selection, rather than as separate
            // delete and insert calls from here.
            ContentValues[] addressConstructors = new ContentValues[userList.size()];
            for (int i = 0; i < userList.size(); i++) {
                addressConstructors[i] = deConstructor(userList.get(i));
            }
            Bundle bundle = CacheUtil.toBundle(CacheUri.ADDRESS, null, null, addressConstructors);
            contentResolver.call(CacheUri.ADDRESS, "function_cache", null, bundle);
        }
    }

    /**
     * 更新单条address数据, 如果不存在则插入
     *
     * @param context application context
     * @param model 待更新数据
     */
    public static void update(Context context, AddressModel model) {
        if (context == null || model == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Matches on the server id column, not on the autoincrement _id.
        String selection = "id = " + model.getId();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);
            // If a row for the id exists, it is overwritten with all model columns via update;
            // otherwise a new row is inserted. The lookup and the write are separate provider
            // calls.
            if (null != cursor && cursor.moveToNext()) {
                contentResolver.update(CacheUri.ADDRESS, deConstructor(model), selection, null);
            } else {
                contentResolver.insert(CacheUri.ADDRESS, deConstructor(model));
            }
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * 获取本地缓存的数据
     *
     * @param context application context
     * @return addressDtoList
     */
    public static List<AddressModel> getAll(Context context) {
        // Returns an empty list, not null, when context is null.
        List<AddressModel> addressDtoList = new ArrayList<>();
        if (context == null) {
            return addressDtoList;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // With no selection and no sort order, every cached row is returned in the provider's
            // default order.
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    addressDtoList.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return addressDtoList;
    }

    /**
     * 获取address cache size
     *
     * @param context application context
     * @return cache count
     */
    public static int getCount(Context context) {
        if (context == null) {
            return 0;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Counts by fetching all rows with the full projection and reading the cursor size; a
            // null cursor counts as 0.
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, null, null, null);
            if (null == cursor) {
                return 0;
            }
            return cursor.getCount();
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * 按orderBy排序获取本地缓存的数据
     *
     * @param context application context
     * @return addressDtoList sorted by orderBy
     */
    public static List<AddressModel> getAll(Context context, String orderBy) {
        List<AddressModel> addressDtoList = new ArrayList<>();
        if (context == null) {
            return addressDtoList;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // orderBy is passed as the SQL sort clause, for example KEY_CAPITAL_PINYIN to sort by
            // the pinyin initials.
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, null, null, orderBy);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    addressDtoList.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return addressDtoList;
    }

    public static List<AddressModel> getActiveOrganization(Context context) {
        List<AddressModel> models = new ArrayList<>();
        if (context == null) {
            return models;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        // Only active organizations are kept: the type must equal the organization code and the
        // status the active member code. Results are sorted by capital_pinyin.
        String selection =
                KEY_TYPE + " = " + AddressUserType.ORGANIZATION.getCode() + " AND "
                        + KEY_STATUS + " = " + GroupMemberStatus.ACTIVE.getCode();

        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, KEY_CAPITAL_PINYIN);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    models.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return models;
    }

    public static List<AddressModel> getAddressByType(Context context, AddressUserType type) {
        List<AddressModel> models = new ArrayList<>();
        if (context == null || type == null) {
            return models;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        // Only the type code is matched, so rows of every status are included.
        String selection = KEY_TYPE + " = " + type.getCode();

        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    models.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return models;
    }

    public static int getAddressCountByType(Context context, AddressUserType type) {
        // A null type returns 0 without a query. The projection is COUNT(*), so the result is one
        // row whose column 0 holds the count; a null cursor or empty result leaves count at 0.
        if (type == null) {
            return 0;
        }
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_TYPE + " = " + type.getCode();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, new String[]{"COUNT(*)"}, selection, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            Utils.close(cursor);
        }
        return count;
    }

    /**
     * Builds a fuzzy pattern with '%' between characters, so a keyword "ab" becomes "%a%b%" and
     * matches "a1b". Single quotes are doubled. An empty keyword returns all active organizations.
     */
    public static List<AddressModel> getOrganizationOrderByCapitalPinyin(Context context, String keyword) {
        List<AddressModel> models = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        // This base filter for active organizations is used unchanged when
        // Utils.isNullString(keyword) is true.
        String selection =
                KEY_TYPE + " = " + AddressUserType.ORGANIZATION.getCode() + " AND "
                        + KEY_STATUS + " = " + GroupMemberStatus.ACTIVE.getCode();
        if (!Utils.isNullString(keyword)) {

            // Each character is followed by '%', and a single quote is written twice so that it
            // stays inside the SQL string literal. Example: keyword a'b builds %, then %a%, then
            // %a%''%, then %a%''%b%.
            StringBuffer keywordBuffer = new StringBuffer("%");
            for (char c : keyword.toCharArray()) {
                if (String.valueOf(c).equals("'")) {// 转义单引号
                    keywordBuffer.append("''");
                } else {
                    keywordBuffer.append(c);
                }
                keywordBuffer.append("%");
            }

            // The pattern is tried against both alias and name, and the organization and
            // active-status conditions are kept, so a row whose status is not active is still
            // excluded.
            selection =
                    "(" + KEY_ALIAS_NAME + " LIKE '" + keywordBuffer + "'" + " OR "
                            + KEY_NAME + " LIKE '" + keywordBuffer + "'" + ")" + " AND "
                            + KEY_TYPE + " = " + AddressUserType.ORGANIZATION.getCode() + " AND "
                            + KEY_STATUS + " = " + GroupMemberStatus.ACTIVE.getCode();
        }

        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, KEY_CAPITAL_PINYIN);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    models.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return models;
    }

    public static List<AddressModel> getAddressesByStatus(Context context, byte status) {
        List<AddressModel> models = new ArrayList<>();
        if (context == null) {
            return models;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        // The byte status is concatenated as its decimal value; for example 1 gives "status = 1".
        String selection = KEY_STATUS + " = " + status;
        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    models.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return models;
    }

    /**
     * Uses the application context from ModuleApplication instead of one passed in, and a null id
     * returns an empty list.
     */
    public static List<AddressModel> getAddressesByCommunity(Long communityId) {
        List<AddressModel> addressModels = new ArrayList<>();
        if (null == communityId) {
            return addressModels;
        }
        Context context = ModuleApplication.getContext();
        ContentResolver contentResolver = context.getContentResolver();

        String selection = null; // 取出所有记录, 自行判断是否包含该小区

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AddressModel addressModel = build(cursor);
                    // Rows with no community JSON are skipped; otherwise the JSON array is parsed
                    // into CommunityInfoDTO objects.
                    if (null != addressModel && !Utils.isNullString(addressModel.getCommunityInfoListJson())) {
                        List<CommunityInfoDTO> communities =
                                (List<CommunityInfoDTO>) GsonHelper.fromJson(
                                        addressModel.getCommunityInfoListJson(),
                                        new TypeToken<List<CommunityInfoDTO>>(){}.getType()
                                );
                        // CollectionUtils.isNotEmpty is false for both a null and an empty parse
                        // result, so such rows add nothing.
                        if (CollectionUtils.isNotEmpty(communities)) {
                            for (CommunityInfoDTO infoDTO : communities) {
                                // Ids are compared as long values because == on two Long objects
                                // compares references. The break adds each address at most once,
                                // even if the community appears twice in its list.
                                if (null != infoDTO && null != infoDTO.getId() && infoDTO.getId().longValue() == communityId.longValue()) {
                                    addressModels.add(addressModel);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return addressModels;
    }

    public static AddressModel getAddressById(Context context, Long id) {
        if (null != context && null != id) {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = KEY_ID + " = " + id;
            Cursor cursor = null;
            try {
                // Only the first row for the id is used. null is returned when context or id is
                // null, or when no row matches.
                cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);
                if (null != cursor && cursor.moveToFirst()) {
                    return build(cursor);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        return null;
    }

    public static int getSupportWorkBenchValidAddressCount(Context context) {
        if (context == null) {
            return 0;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Counts active organizations whose workplatform flag equals the TRUE code.
        // getSupportWorkBenchValidAddresses uses the same conditions, so the count matches that
        // list's size.
        String selection = KEY_TYPE + " = " + AddressUserType.ORGANIZATION.getCode() + " AND "
                + KEY_WORKPLATFORM_FLAG + " = " + TrueOrFalseFlag.TRUE.getCode() + " AND "
                + KEY_STATUS + " = " + GroupMemberStatus.ACTIVE.getCode();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, new String[]{"COUNT(*)"}, selection, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            Utils.close(cursor);
        }
        return count;
    }

    public static List<AddressModel> getSupportWorkBenchValidAddresses(Context context) {
        List<AddressModel> models = new ArrayList<>();
        if (context == null) {
            return models;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Same filter as the count above, with no sort order.
        String selection =
                KEY_TYPE + " = " + AddressUserType.ORGANIZATION.getCode() + " AND "
                        + KEY_WORKPLATFORM_FLAG + " = " + TrueOrFalseFlag.TRUE.getCode() + " AND "
                        + KEY_STATUS + " = " + GroupMemberStatus.ACTIVE.getCode();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.ADDRESS, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    models.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return models;
    }

    public static void deleteById(Context context, Long addressId) {
        if (null != context && null != addressId) {
            ContentResolver contentResolver = context.getContentResolver();
            // Deletes by server id, so every row with that id is removed; a null context or id
            // does nothing.
            String selection = KEY_ID + " = " + addressId;
            contentResolver.delete(CacheUri.ADDRESS, selection, null);
        }

    }
}
