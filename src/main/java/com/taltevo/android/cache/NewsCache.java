/*
 * Names the news cache table and lists its columns; the array's order fixes the cursor index of
 * each column whenever it is passed as a projection.
 */
package com.taltevo.android.cache;

/**
 * The news list rows (table_news_cache), read with CursorLoaders on
 * CacheProvider.CacheUri.CONTENT_NEWS_CACHE.
 */
public class NewsCache {

    public static final String TABLE_NAME = "table_news_cache";

    /**
     * _id is at index 0 and api_key at index 1, followed by the news fields, so reordering the
     * array moves every index after the change.
     */
    public static final String[] PROJECTION = new String[]{"_id", "api_key", "tag", "token", "title", "release_time",
            "author", "source", "cover_url", "content_abstract", "like_count", "child_count", "top_flag", "like_flag",
            "source_url", "content_url", "content", "view_count", "comment_flag"};
}
