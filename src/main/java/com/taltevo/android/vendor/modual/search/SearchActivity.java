/*
 * Runs the keyword search for the current scene. The search button and the keyboard's search
 * action both call search, which sends the trimmed keyword with the scene token. onRestComplete
 * then turns the reply's contents, apps and shops into mData rows, marks where each category
 * starts and ends, and refreshes the list and the empty text. A tap on a row passes that row to
 * SearchUtils.gotoDetail. mData is only cleared and refilled, never reassigned.
 */
package com.taltevo.android.vendor.modual.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.search.adapter.SearchResultCategoryAdapter;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.rest.SearchContentsBySceneRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.business.ShopDTO;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.ui.user.ContentBriefDTO;
import com.taltevo.rest.ui.user.SearchContentsBySceneCommand;
import com.taltevo.rest.ui.user.SearchContentsBySceneReponse;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the current scene by keyword: the contents, apps and shops found, grouped by category
 * (a header on the first row of a category, a "more" footer on its last, leading to the whole
 * category). The open instance is kept so the category page can close the whole search.
 */
public class SearchActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Set in onCreate. onDestroy clears it only when it still points at the activity being
     * destroyed, so a newer search page stays registered when an older one goes away.
     */
    public static Activity instance;

    public EditText mEtKeyword;
    public ListView mListView;
    public TextView mTvEmpty;
    /**
     * Created once and handed to the adapter in onCreate; every reply refills this same list in
     * place.
     */
    public List<SearchResultDto> mData = new ArrayList<>();
    public SearchResultCategoryAdapter mAdapter;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_search);
        mEtKeyword = findViewById(R.id.et_keyword);
        mListView = findViewById(R.id.lv_result);
        mTvEmpty = findViewById(R.id.tv_empty);
        mAdapter = new SearchResultCategoryAdapter(this, mData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used as a direct index into mData, so the list must not gain header
                // views that would shift positions.
                SearchUtils.gotoDetail(SearchActivity.this, mData.get(position));
            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning search()'s result means an empty
                // keyword leaves the action unconsumed, and any other action is never consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return search();
                }
                return false;
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button ignores the result, so an empty keyword just does nothing.
                search();
            }
        });
    }

    /**
     * Returns false and sends nothing when the trimmed keyword is empty; for example, "   " trims
     * to "" and stops here. Otherwise it sends one request and returns true. Earlier requests are
     * not cancelled, so each reply that arrives replaces the list.
     */
    public boolean search() {
        String keyword = mEtKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        // The adapter gets the new keyword before any results come back, so rows drawn from now on
        // use it.
        mAdapter.setKeyword(keyword);
        SearchContentsBySceneCommand cmd = new SearchContentsBySceneCommand();
        // The scene token is read on every search, so a scene change between searches is picked
        // up.
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setKeyword(keyword);
        SearchContentsBySceneRequest request = new SearchContentsBySceneRequest(this, cmd);
        request.setRestCallback(this);
        // The request runs through the base activity's executeRequest, and replies come back to
        // onRestComplete or onRestError below.
        executeRequest(request.call());
        return true;
    }

    /**
     * Rebuilds the whole list from one reply. Contents come first as dataType 0, then apps as 2,
     * then shops as 1, each keeping the server's order. Always returns true.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchContentsBySceneReponse resp = ((UserSearchContentsBySceneRestResponse) response).getResponse();
        // The list is cleared before the null check, so a null reply, or one with no lists, ends
        // with an empty list and the empty text shown.
        mData.clear();
        if (resp != null) {
            if (resp.getDtos() != null) {
                for (ContentBriefDTO e : resp.getDtos()) {
                    SearchResultDto item = new SearchResultDto();
                    item.setDataType(0);
                    item.setId(e.getId());
                    item.setSearchTypeId(e.getSearchTypeId());
                    item.setSearchTypeName(e.getSearchTypeName());
                    item.setContentType(e.getContentType());
                    // Content rows use the post URL as their icon.
                    item.setIconUrl(e.getPostUrl());
                    item.setSubject(e.getSubject());
                    item.setContent(e.getContent());
                    item.setFootnoteJson(e.getFootnoteJson());
                    item.setNewsToken(e.getNewsToken());
                    item.setForumId(e.getForumId());
                    item.setRouter(e.getRouter());
                    mData.add(item);
                }
            }
            if (resp.getLaunchPadItemDtos() != null) {
                for (LaunchPadItemDTO e : resp.getLaunchPadItemDtos()) {
                    SearchResultDto item = new SearchResultDto();
                    // App rows get no news token, shop URL or forum id, so SearchUtils can open
                    // them only through their route.
                    item.setDataType(2);
                    item.setId(e.getId());
                    item.setSearchTypeId(e.getSearchTypeId());
                    item.setSearchTypeName(e.getSearchTypeName());
                    item.setContentType(e.getContentType());
                    item.setIconUrl(e.getIconUrl());
                    item.setSubject(e.getItemLabel());
                    item.setRouter(e.getRouter());
                    mData.add(item);
                }
            }
            if (resp.getShopDTOs() != null) {
                for (ShopDTO s : resp.getShopDTOs()) {
                    SearchResultDto item = new SearchResultDto();
                    // Shop rows get no id. They open through their route or, failing that, their
                    // shop URL.
                    item.setDataType(1);
                    item.setSearchTypeId(s.getSearchTypeId());
                    item.setSearchTypeName(s.getSearchTypeName());
                    item.setContentType(s.getContentType());
                    item.setIconUrl(s.getShopLogo());
                    item.setSubject(s.getShopName());
                    item.setShopUrl(s.getAppUserShopUrl());
                    item.setRouter(s.getRouter());
                    mData.add(item);
                }
            }
        }
        // A category is a run of neighbouring rows with equal contentType; rows are not sorted
        // into groups. For types A, A, B the header/footer flags become true/false, false/true,
        // true/true. A later A after the B would start a second A category with its own header.
        for (int i = 0; i < mData.size(); i++) {
            String type = mData.get(i).getContentType();
            // TextUtils.equals counts two nulls as equal, so neighbouring rows without a content
            // type form one category.
            String prev = i == 0 ? null : mData.get(i - 1).getContentType();
            String next = i == mData.size() - 1 ? null : mData.get(i + 1).getContentType();
            mData.get(i).setShowHeader(i == 0 || !TextUtils.equals(type, prev));
            mData.get(i).setShowFooter(i == mData.size() - 1 || !TextUtils.equals(type, next));
        }
        mAdapter.notifyDataSetChanged();
        // The empty text follows the list size, and a non-empty reply hides it again.
        mTvEmpty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        return true;
    }

    /**
     * An error leaves the previous results and the empty text as they were.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
