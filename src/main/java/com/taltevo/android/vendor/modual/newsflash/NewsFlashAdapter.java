/*
 * Adapts cursor rows of cached news to list items: newView inflates the item layout, bindView
 * fills title, abstract and source from a News built off the current row, and getItem builds a
 * fresh News for a position.
 */
package com.taltevo.android.vendor.modual.newsflash;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.newsfeed.News;

/**
 * Rows of the news flash list from table_news_cache: title, abstract and source; an item is the
 * row's News.
 */
public class NewsFlashAdapter extends CursorAdapter {

    public ListView mListView;

    public NewsFlashAdapter(Activity context, ListView listView) {
        // Starts with no cursor and no flags, so there is no auto-requery; rows appear only once a
        // cursor is given to the adapter.
        super(context, null, 0);
        mListView = listView;
    }

    @Override
    public News getItem(int position) {
        // The base getItem moves the cursor to the position; a null cursor yields a null item.
        Cursor cursor = (Cursor) super.getItem(position);
        return cursor == null ? null : News.fromCursor(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.list_item_news_flash, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        News news = News.fromCursor(cursor);
        ((TextView) view.findViewById(R.id.tv_title)).setText(news.title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(news.contentAbstract);
        ((TextView) view.findViewById(R.id.tv_source)).setText(news.source);
    }
}
