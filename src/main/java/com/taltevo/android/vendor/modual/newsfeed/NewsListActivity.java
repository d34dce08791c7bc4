package com.taltevo.android.vendor.modual.newsfeed;

import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;

/**
 * The news feed of a category (long extra "categoryId"): the same list as the news flash, each
 * item opening NewsInDetailActivity.
 */
public class NewsListActivity extends NewsFlashListActivity {
}
