/*
 * Maps forum posts to the columns of the post cache table and back through RowJson. Writes turn
 * each PostDTO into column values by PROJECTION and ALIASES; reads rebuild a PostDTO from every
 * column of a cursor row and wrap it in a Post. queryAll and updateAll go through the provider at
 * CONTENT_POST, which limits both to the signed-in account. build and getPostId work on any cursor
 * opened with PROJECTION.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.forum.Post;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The post list rows (table_post_cache): one row per post, its columns filled from the PostDTO,
 * under the api key of the query it came from, read with CursorLoaders on
 * CacheProvider.CacheUri.CONTENT_POST.
 */
public class PostCache {

    public static final String TABLE_NAME = "table_post_cache";

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_POST_ID = "post_id";

    /**
     * Used as the projection for reads and as the column list for toValues; post_id must stay at
     * index 2 for _POST_ID.
     */
    public static final String[] PROJECTION = new String[]{"_id", KEY_API_KEY, KEY_POST_ID, "parent_post_id", "forum_id",
            "community_id", "creator_uid", "crator_display_name", "creator_avatar_uri", "creator_avatar_url",
            "creator_admin_flag", "creator_tag", "target_tag", "content_category", "action_category",
            "visible_region_type", "visible_region_id", "longitude", "latitude", "subject", "content_type", "content",
            "embedded_appid", "embedded_id", "embedded_json", "is_forwarded", "child_count", "foward_count", "like_count",
            "dislike_count", "update_time", "create_time", "attachments", "assigned_flag", "forum_name", "like_flag",
            "share_url", "view_type", "content_view_type", "embed_view_type", "favorite_flag", "floor_number",
            "private_flag", "media_display_flag", "post_tag_flag", "interact_flag", "content_abstract",
            "show_creator_org_flag", "current_org_name", "recommend_flag", "cover_url", "commentdtos"};

    /**
     * Index of post_id in PROJECTION.
     */
    public static final int _POST_ID = 2;

    /**
     * Columns whose JSON key is not found by the camel-case rule alone: post_id holds the DTO's
     * id, and crator_display_name and commentdtos name creatorNickName and commentDtos.
     */
    static final Map<String, String> ALIASES = new HashMap<>();

    static {
        ALIASES.put(KEY_POST_ID, "id");
        ALIASES.put("crator_display_name", "creatorNickName");
        ALIASES.put("commentdtos", "commentDtos");
    }

    public static long getPostId(Cursor cursor) {
        // Valid only for cursors whose projection is PROJECTION, where column 2 is post_id.
        return cursor.getLong(_POST_ID);
    }

    public static Post build(Cursor cursor) {
        Post post = new Post();
        // RowJson maps each non-null column back to a DTO key, so the cursor must include the
        // columns the Post needs.
        post.setPostDTO(RowJson.fromCursor(cursor, PostDTO.class, ALIASES));
        return post;
    }

    /** The posts cached under apiKey, in their order. */
    public static List<Post> queryAll(Context context, String apiKey) {
        List<Post> posts = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorting by _id returns posts in insertion order, which is page order.
            cursor = context.getContentResolver().query(CacheUri.CONTENT_POST, PROJECTION, KEY_API_KEY + " = ?",
                    new String[]{String.valueOf(apiKey)}, "_id");
            while (cursor != null && cursor.moveToNext()) {
                posts.add(build(cursor));
            }
        } finally {
            Utils.close(cursor);
        }
        return posts;
    }

    /**
     * Stores a page of posts under apiKey, after the rows already there when clear is set (the
     * first page of a list).
     */
    public static synchronized void updateAll(Context context, String apiKey, List<PostDTO> posts, boolean clear) {
        ContentResolver resolver = context.getContentResolver();
        // With clear set, all of apiKey's rows are removed first; otherwise the new rows follow
        // the existing ones in _id order.
        if (clear) {
            resolver.delete(CacheUri.CONTENT_POST, KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)});
        }
        ContentValues[] rows = new ContentValues[posts == null ? 0 : posts.size()];
        for (int i = 0; i < rows.length; i++) {
            // toValues leaves out fields that are null in the DTO, so those columns are absent
            // from the row.
            rows[i] = RowJson.toValues(posts.get(i), ALIASES, PROJECTION);
            // camel("_id") gives "id", so toValues copies the post's id into _id; removing it lets
            // the database assign _id, so new rows sort after old ones.
            rows[i].remove("_id");
            // Set after toValues, so the list's key is the value stored, whatever the DTO held.
            rows[i].put(KEY_API_KEY, apiKey);
        }
        // The provider inserts the whole page in one transaction and notifies CONTENT_POST once.
        resolver.bulkInsert(CacheUri.CONTENT_POST, rows);
    }
}
