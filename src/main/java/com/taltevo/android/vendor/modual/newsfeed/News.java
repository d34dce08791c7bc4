/*
 * Reads one cached news row into plain public fields; callers must have the cursor on a row, and
 * each column is found by name, so the projection order does not matter.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.database.Cursor;

/**
 * One news row of table_news_cache (columns as NewsCache.PROJECTION).
 */
public class News {

    public String newsToken;
    public String title;
    public String releaseTime;
    public String author;
    public String source;
    public String coverUrl;
    public String contentAbstract;
    public long likeCount;
    public long childCount;
    public long viewCount;
    public int topFlag;

    public static News fromCursor(Cursor cursor) {
        News news = new News();
        // getColumnIndexOrThrow fails with IllegalArgumentException when a column is absent, so
        // the cursor's projection must include all eleven names read here.
        news.newsToken = cursor.getString(cursor.getColumnIndexOrThrow("token"));
        news.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        // Stored as the text of a number by ListNewsBySceneRequest, e.g. 12345 is read back as
        // "12345".
        news.releaseTime = cursor.getString(cursor.getColumnIndexOrThrow("release_time"));
        news.author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
        news.source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
        news.coverUrl = cursor.getString(cursor.getColumnIndexOrThrow("cover_url"));
        news.contentAbstract = cursor.getString(cursor.getColumnIndexOrThrow("content_abstract"));
        news.likeCount = cursor.getLong(cursor.getColumnIndexOrThrow("like_count"));
        news.childCount = cursor.getLong(cursor.getColumnIndexOrThrow("child_count"));
        news.viewCount = cursor.getLong(cursor.getColumnIndexOrThrow("view_count"));
        news.topFlag = cursor.getInt(cursor.getColumnIndexOrThrow("top_flag"));
        return news;
    }
}
