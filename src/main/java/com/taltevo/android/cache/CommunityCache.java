/*
 * Stores the community list in a content-provider table and reads it back as CommunityModel
 * objects. update turns server DTOs into rows and hands them to the provider in one call. All
 * reads go through query, which selects only the JSON column and parses each row. select adds an
 * optional keyword filter to a where clause, and sections groups the ordered results by the first
 * letter of the capital pinyin.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The communities the user can switch to, one row each with its id, names, capital pinyin (for
 * the alphabetical sections), whether it is related to the user, and the model as JSON.
 */
public class CommunityCache {

    public static final String TABLE_NAME = "table_community";

    public static final String KEY_COMMUNITY_ID = "community_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_ALIAS_NAME = "alias_name";
    public static final String KEY_CAPITAL_PINYIN = "capital_pinyin";
    public static final String KEY_RELATED_FLAG = "related_flag";
    public static final String KEY_JSON = "json";

    /**
     * related_flag defaults to 0, and the reads treat null the same as 0.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement, "
            + KEY_COMMUNITY_ID + " bigint, " + KEY_NAME + " text, " + KEY_ALIAS_NAME + " text, " + KEY_CAPITAL_PINYIN + " text, "
            + KEY_RELATED_FLAG + " integer default 0, " + KEY_JSON + " text, login_account bigint, table_version integer);";

    /**
     * Reads need only the JSON column; the other columns are used just for filtering and ordering.
     */
    public static final String[] PROJECTION = new String[]{KEY_JSON};

    /** Replaces all rows with the communities (none when null), in one provider call. */
    public static void update(Context context, List<CommunityInfoDTO> dtos) {
        int size = dtos == null ? 0 : dtos.size();
        ContentValues[] rows = new ContentValues[size];
        for (int i = 0; i < size; i++) {
            CommunityInfoDTO dto = dtos.get(i);
            // Alias and pinyin are copied onto the model because the stored JSON is what reads
            // return, and sections groups by the model's pinyin.
            CommunityModel model = CommunityHelper.wrap(dto);
            model.setAliasName(dto.getAliasName());
            model.setCapitalPinyin(dto.getCapitalPinyin());
            rows[i] = new ContentValues();
            rows[i].put(KEY_COMMUNITY_ID, dto.getId());
            rows[i].put(KEY_NAME, dto.getName());
            rows[i].put(KEY_ALIAS_NAME, dto.getAliasName());
            rows[i].put(KEY_CAPITAL_PINYIN, dto.getCapitalPinyin());
            // A community is related when the address cache holds at least one address in it: two
            // addresses give 1, none give 0.
            rows[i].put(KEY_RELATED_FLAG, AddressCache.getAddressesByCommunity(dto.getId()).isEmpty() ? 0 : 1);
            rows[i].put(KEY_JSON, GsonHelper.toJson(model));
        }
        // All rows go to the provider in a single call instead of one insert per row.
        context.getContentResolver().call(CacheUri.COMMUNITY, CacheProvider.METHOD_FUNCTION_CACHE, null,
                CacheUtil.toBundle(CacheUri.COMMUNITY, null, null, rows));
    }

    public static List<CommunityModel> getAllCommunities(Context context) {
        // Ordered by capital pinyin, without sections.
        return query(context, null, null, KEY_CAPITAL_PINYIN);
    }

    /** The community with that id, or null. */
    public static CommunityModel getCommunityModelById(Context context, Long id) {
        if (id == null) {
            return null;
        }
        // If several rows share the id, only the first is returned.
        List<CommunityModel> list = query(context, KEY_COMMUNITY_ID + " = ?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The communities related to the user whose name holds keyword, in sections by capital letter. */
    public static LinkedHashMap<String, List<CommunityModel>> getUserRelatedCommunity(Context context, String keyword) {
        return sections(select(context, KEY_RELATED_FLAG + " = 1", keyword));
    }

    /**
     * All communities whose name holds keyword (all when it is empty), in sections by capital
     * letter, "#" last for names that do not start with a letter. includeRelated false leaves out
     * the communities related to the user.
     */
    public static LinkedHashMap<String, List<CommunityModel>> getCommunitiesOrderByCapitalPinyin(Context context, boolean includeRelated, String keyword) {
        // Not related means a flag of 0 or null; with includeRelated true no flag filter is
        // applied.
        return sections(select(context, includeRelated ? null : "(" + KEY_RELATED_FLAG + " is null or " + KEY_RELATED_FLAG + " = 0)", keyword));
    }

    private static List<CommunityModel> select(Context context, String where, String keyword) {
        List<String> args = new ArrayList<>();
        // A null or empty keyword adds no filter.
        if (!TextUtils.isEmpty(keyword)) {
            String match = "(" + KEY_NAME + " like ? or " + KEY_ALIAS_NAME + " like ?)";
            where = where == null ? match : where + " and " + match;
            args.add("%" + keyword + "%");
            args.add("%" + keyword + "%");
        }
        // Args are null rather than an empty array when there is no keyword.
        return query(context, where, args.isEmpty() ? null : args.toArray(new String[0]), KEY_CAPITAL_PINYIN);
    }

    private static LinkedHashMap<String, List<CommunityModel>> sections(List<CommunityModel> list) {
        LinkedHashMap<String, List<CommunityModel>> map = new LinkedHashMap<>();
        List<CommunityModel> others = new ArrayList<>();
        for (CommunityModel model : list) {
            String pinyin = model.getCapitalPinyin();
            // Empty pinyin becomes '#', which lies outside A–Z and goes to others. For example,
            // "beijing" gives 'B', while "3rd" gives '3' and goes to others.
            char c = TextUtils.isEmpty(pinyin) ? '#' : Character.toUpperCase(pinyin.charAt(0));
            if (c < 'A' || c > 'Z') {
                others.add(model);
                continue;
            }
            String key = String.valueOf(c);
            // Keys keep the order in which their first row arrives, which follows the query's
            // pinyin ordering.
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<CommunityModel>());
            }
            map.get(key).add(model);
        }
        if (!others.isEmpty()) {
            // Added after the loop so that "#" is the last key.
            map.put("#", others);
        }
        return map;
    }

    private static List<CommunityModel> query(Context context, String where, String[] args, String order) {
        List<CommunityModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.COMMUNITY, PROJECTION, where, args, order);
            // A null cursor gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                CommunityModel model = GsonHelper.fromJson(cursor.getString(0), CommunityModel.class);
                // Rows whose JSON yields null are skipped.
                if (model != null) {
                    list.add(model);
                }
            }
        } finally {
            // Closed in finally, so it is closed even if parsing throws.
            Utils.close(cursor);
        }
        return list;
    }
}
