/*
 * One static method decides where a search result row leads: it checks the row's targets in a
 * fixed order and starts only the first one it finds.
 */
package com.taltevo.android.vendor.modual.search;

import android.app.Activity;
import android.text.TextUtils;

import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;

/**
 * Opens what a search result leads to: its route, else a news item by its token, else the shop's
 * page, else the topic of its forum.
 */
public class SearchUtils {

    public static void gotoDetail(Activity activity, SearchResultDto dto) {
        // A null activity or row does nothing, and so does a row that has none of the four
        // targets.
        if (activity == null || dto == null) {
            return;
        }
        if (!TextUtils.isEmpty(dto.getRouter())) {
            Router.open(activity, dto.getRouter());
        } else if (!TextUtils.isEmpty(dto.getNewsToken())) {
            NewsInDetailActivity.actionActivity(activity, dto.getNewsToken());
        } else if (!TextUtils.isEmpty(dto.getShopUrl())) {
            Router.open(activity, dto.getShopUrl());
        } else if (dto.getForumId() != null && dto.getId() != null) {
            PostDetailActivity.actionActivity(activity, dto.getForumId(), dto.getId());
        }
    }
}
