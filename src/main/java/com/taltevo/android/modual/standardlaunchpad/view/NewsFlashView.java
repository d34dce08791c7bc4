/*
 * Fetches news for the current scene and optional category, then renders them as tappable text
 * rows under a title bar. bindView decodes the group's instance config, sets up the title and
 * starts updateData. The request calls back into onRestComplete, onRestError or
 * onRestStateChanged, which drive updateUI and the base view's status. mConfig and mRequest are
 * shared between these steps, and subclasses change only getMoreActivity and getItemText.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneResponse;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRestResponse;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.news.GetNewsDetailInfoResponse;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.widget.NewsFlashInstanceConfig;

import java.util.List;

/**
 * The NewsFlash group of a launchpad: the first news of its category (newsSize of them, 3 when
 * the config gives none) as one line each; a line opens the news, "more" opens the list.
 */
public class NewsFlashView extends LaunchPadBaseView implements RestCallback {

    public static final int DEFAULT_NEWS_SIZE = 3;

    /**
     * Vertical container created in newView; updateUI clears and refills it, so newView must have
     * run before any response arrives.
     */
    public LinearLayout mListLayout;
    public NewsFlashInstanceConfig mConfig;
    /**
     * The pending request, kept so cancelUpdateData can detach and cancel it; it is null when
     * nothing is pending.
     */
    public ListNewsBySceneRequest mRequest;

    public NewsFlashView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
        mHiddenInitial = true;
        mHiddenInEmpty = true;
    }

    @Override
    public View newView() {
        mListLayout = new LinearLayout(mContext);
        mListLayout.setOrientation(LinearLayout.VERTICAL);
        mView = mListLayout;
        return mView;
    }

    @Override
    public void bindView() {
        // The instance config arrives loosely typed, and a JSON round trip through GsonHelper
        // converts it to NewsFlashInstanceConfig. With no item group mConfig stays null, so the
        // category id for "more" falls to 0 and the row count to DEFAULT_NEWS_SIZE.
        mConfig = mItemGroup == null ? null
                : GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), NewsFlashInstanceConfig.class);
        configAndShowTitleView(new LaunchPadTitleViewController.OnClickListener() {
            @Override
            public void onViewMoreClicked() {
                Intent intent = new Intent(mContext, getMoreActivity());
                intent.putExtra("categoryId", getCategoryId());
                mContext.startActivity(intent);
            }
        });
        updateData();
    }

    /**
     * The list "more" opens.
     */
    public Class<?> getMoreActivity() {
        return NewsFlashListActivity.class;
    }

    /**
     * The text of one line.
     */
    public CharSequence getItemText(GetNewsDetailInfoResponse news) {
        return news.getTitle();
    }

    private long getCategoryId() {
        // A null config or null category yields 0 instead of failing when the Long is unboxed.
        return mConfig == null || mConfig.getCategoryId() == null ? 0L : mConfig.getCategoryId();
    }

    @Override
    public void updateData() {
        // Cancelling first means that a refresh while a request is pending drops the old callback,
        // so a stale response cannot overwrite newer rows.
        cancelUpdateData();
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        if (mConfig != null) {
            cmd.setCategoryId(mConfig.getCategoryId());
        }
        mRequest = new ListNewsBySceneRequest(mContext, cmd);
        mRequest.setRestCallback(this);
        updateStatus(STATUS_LOADING);
        mRequestHandler.call(mRequest.call());
    }

    @Override
    public void cancelUpdateData() {
        if (mRequest != null) {
            // The callback is detached before cancelling so that a late result from this request
            // no longer reaches updateUI.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    private void updateUI(List<GetNewsDetailInfoResponse> newsList) {
        mListLayout.removeAllViews();
        if (newsList == null || newsList.isEmpty()) {
            updateStatus(STATUS_EMPTY);
            return;
        }
        // The rows shown are the lesser of the list length and newsSize: with 5 news and a
        // newsSize of 2 the loop stops after two, and with no newsSize it stops after three.
        int size = mConfig == null || mConfig.getNewsSize() == null ? DEFAULT_NEWS_SIZE : mConfig.getNewsSize();
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.margin_xl);
        for (int i = 0; i < newsList.size() && i < size; i++) {
            final GetNewsDetailInfoResponse news = newsList.get(i);
            TextView item = new TextView(mContext);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            item.setText(getItemText(news));
            item.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // News without a token is still listed, but tapping it does nothing, because
                    // the detail screen is opened by token.
                    if (!TextUtils.isEmpty(news.getNewsToken())) {
                        NewsInDetailActivity.actionActivity(mContext, news.getNewsToken());
                    }
                }
            });
            mListLayout.addView(item);
        }
        updateStatus(STATUS_SUCCESS);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on the request's response class being ListNewsBySceneRestResponse; a
        // null inner response is treated as an empty list.
        ListNewsBySceneResponse newsResponse = ((ListNewsBySceneRestResponse) response).getResponse();
        updateUI(newsResponse == null ? null : newsResponse.getNews());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        updateStatus(STATUS_FAILURE);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state counts as a failure; other state changes are ignored.
        if (state == RestRequestBase.RestState.QUIT) {
            updateStatus(STATUS_FAILURE);
        }
    }
}
