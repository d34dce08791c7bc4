/*
 * Specialises the news-flash group: it keeps the same request and list building, but "more" opens
 * the news list screen and each row can carry a second line.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.news.GetNewsDetailInfoResponse;

/**
 * The News group of a launchpad: like the news flash, with each news' abstract under its title;
 * "more" opens the news feed.
 */
public class NewsFeed extends NewsFlashView {

    public NewsFeed(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public Class<?> getMoreActivity() {
        return NewsListActivity.class;
    }

    @Override
    public CharSequence getItemText(GetNewsDetailInfoResponse news) {
        // An empty or missing abstract falls back to the title alone, so no trailing blank line is
        // rendered; otherwise title and abstract are joined by a newline.
        if (TextUtils.isEmpty(news.getContentAbstract())) {
            return news.getTitle();
        }
        return news.getTitle() + "\n" + news.getContentAbstract();
    }
}
