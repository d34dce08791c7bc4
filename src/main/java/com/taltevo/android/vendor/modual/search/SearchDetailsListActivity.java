/*
 * Shows paged search results for one keyword and content type, with a search box in the action bar
 * for new queries. Intent extras are read in onCreate, then the list, its load footer and the
 * UiProgress overlay are built. The first page loads only when no type name was passed. loadData's
 * callback turns content, app and shop DTOs into rows of the shared mData list that backs the
 * adapter. Scrolling to the bottom during a touch scroll asks for the next page using mPageAnchor.
 * A forum-topic deletion event removes the matching row.
 */
package com.taltevo.android.vendor.modual.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.DeleteForumTopicEvent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.search.adapter.SearchResultAdapter;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.rest.SearchContentsBySceneRequest;
import com.taltevo.android.vendor.modual.servicealliance.widget.LoadFooter;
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
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDetailsListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {


    /**
     * Extra keys written by actionActivity and read back by parseArguments; all three must stay in
     * step.
     */
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_KEYWORD = "key_word";
    public static final String INTENT_TYPE_NAME = "type_name";

    /**
     * Backs the adapter directly, so item-click positions index into it; it is changed by the REST
     * callback and by onEvent, each followed by notifyDataSetChanged.
     */
    public ArrayList<SearchResultDto> mData;
    public SearchResultAdapter mAdapter;

    public ListView mListView;
    public LoadFooter mLoadFooter;

    /**
     * Zero means "first page": the command is sent without an anchor and the callback clears
     * mData. Otherwise it holds the server's next-page anchor.
     */
    public long mPageAnchor;

    public String mType;
    public String mKeyword;
    public String mTypeName;

    public FrameLayout mLayoutContainer;
    public UiProgress mUiProgress;

    public NavigatorSearchView searchView;

    /**
     * Set true on a touch scroll and false on idle, and left unchanged during a fling, so a fling
     * that follows a touch can still trigger paging.
     */
    public boolean isUserOperation;

    /**
     * Set when onScroll starts a next-page request and cleared on DONE or QUIT, so one scroll
     * gesture does not send the same page twice.
     */
    private boolean mLoadingNextPage;

    /**
     * The context must be an Activity, because it is cast to apply the open transition after
     * starting.
     */
    public static void actionActivity(Context context, String keyword, String type, String typeName) {
        Intent intent = new Intent(context, SearchDetailsListActivity.class);
        intent.putExtra(INTENT_KEYWORD, keyword);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_TYPE_NAME, typeName);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * parseArguments must run before initView, since the search bar reads mTypeName and mKeyword.
     * initView must run before loading, since loading uses mUiProgress and mLoadFooter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_details_list);

        parseArguments();

        initView();

        // With no type name, the passed keyword and type are searched at once. With a type name,
        // no request is made: the empty state shows and the footer is hidden until the user
        // searches.
        if (Utils.isNullString(mTypeName)) {
            loadFirstPageData(mKeyword, mType);
        } else {

            mUiProgress.loadingSuccessButEmpty();
            mLoadFooter.getView().setVisibility(View.INVISIBLE);
        }
    }

    private void initSearchBar(){
        searchView = new NavigatorSearchView(this);
        // Tints the search view grey by multiplying its colours.
        searchView.setColorFilter(0xffC8C7CC, PorterDuff.Mode.MULTIPLY);
        if (!Utils.isNullString(mTypeName)) {
            searchView.setQueryHint("搜索" + mTypeName);
        } else {
            searchView.setQueryHint("请输入搜索内容");
        }
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Prefills the passed keyword with the cursor at its end so the user can edit it.
        if (!Utils.isNullString(mKeyword)) {
            searchView.setInputText(mKeyword);
            searchView.setSelection(mKeyword.length());
        }

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. The keyboard is hidden first, and
                // search()'s result is returned, so an empty query leaves the event unconsumed.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SearchDetailsListActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                        return search();
                }
                return false;
            }
        });
        // The button closes this screen and also the SearchActivity instance, if one is held, so
        // the user leaves search entirely.
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Activity instance = SearchActivity.instance;
                if(instance != null) instance.finish();
                finish();
            }
        });

        // The search view is only shown when the base class provides an action bar.
        if(getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    private void initView() {
    	initSearchBar();

        mListView = (ListView) findViewById(R.id.lv_result);

        mLoadFooter = new LoadFooter(this);
        // The footer is added before setAdapter and marked not selectable. It counts in the list's
        // totalItemCount, which onScroll accounts for.
        mListView.addFooterView(mLoadFooter.getView(), null, false);

        mData = new ArrayList<>();
        mAdapter = new SearchResultAdapter(this, mData);
        mAdapter.setKeyWord(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchUtils.gotoDetail(SearchDetailsListActivity.this, mData.get(position));
            }
        });
        // Hides the keyboard as soon as a finger touches the list. Returning false lets the list
        // still scroll and handle clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    InputMethodManager inputMethodManager = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        initTipView();

    }

    private void initTipView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);

        // UiProgress switches the container between the list and its loading, empty, error and
        // offline views. It starts in the success state so the list shows before any request.
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mLayoutContainer, mListView);
        mUiProgress.loadingSuccess();

    }


    /**
     * Reads the trimmed box text. Blank input shows a toast and returns false, sending no request.
     * Otherwise the search restarts from the first page.
     */
    private boolean search() {
        String keyword = searchView.getInputText().toString().trim();
        if (Utils.isNullString(keyword)) {
            ToastManager.showToastShort(this, "请输入搜索内容");
            return false;
        }

        // 分页加载时沿用当前搜索的关键字
        mKeyword = keyword;
        //键入搜索要清空一下数据
        loadFirstPageData(keyword, mType);
        // The adapter's keyword is kept equal to the searched one.
        mAdapter.setKeyWord(keyword);
        return true;
    }

    /**
     * Without extras, all three fields stay null. onCreate then loads with no keyword (loadData
     * leaves it unset) and a null content type.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getString(INTENT_TYPE);
            mKeyword = bundle.getString(INTENT_KEYWORD);
            mTypeName = bundle.getString(INTENT_TYPE_NAME);
        }
    }


    /**
     * Resetting the anchor to zero before loading makes the callback clear the old results and
     * treat the response as the first page; the footer leaves LoadAll, so the new search pages
     * again.
     */
    private void loadFirstPageData(String keyword, String contentType) {
        mUiProgress.loading();
        mPageAnchor = 0l;
        mLoadFooter.setState(LoadFooter.State.Idle);
        loadData(keyword, contentType);
    }

    /**
     * Builds a scene-scoped command with 15 rows per page. The keyword is set only when non-empty,
     * and the anchor only after a first page.
     */
    private void loadData(String keyword, String contentType) {
        SearchContentsBySceneCommand cmd = new SearchContentsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        if (!Utils.isNullString(keyword)) {
            cmd.setKeyword(keyword);
        }
        cmd.setPageSize(15);
        cmd.setContentType(contentType);

        if (0l != mPageAnchor) {
            cmd.setPageAnchor(mPageAnchor);
        }
        SearchContentsBySceneRequest request = new SearchContentsBySceneRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                // A missing request or response is ignored and leaves the list as it was.
                if (null == request || null == response) {
                    return false;
                }


                // Assumes the request always yields a UserSearchContentsBySceneRestResponse.
                SearchContentsBySceneReponse resp = ((UserSearchContentsBySceneRestResponse) response).getResponse();
                // mPageAnchor still holds the anchor this request was sent with, because it is
                // advanced only below. So the clear, and the first-page state handling further
                // down, apply to first pages only.
                if (0l == mPageAnchor) {
                    mData.clear();
                }

                List<ContentBriefDTO> dtos = resp.getDtos();
                List<LaunchPadItemDTO> launchPadItem = resp.getLaunchPadItemDtos();
                List<ShopDTO> shopDtos = resp.getShopDTOs(); //加入商家数据

                // Rows are appended in a fixed order: content (type 0), then apps (type 2), then
                // shops (type 1). For example, 3 content items, 2 apps and 1 shop add six rows in
                // that order. Null or empty lists add nothing.
                if (dtos != null && dtos.size() > 0) {

                    for (int i = 0; i < dtos.size(); i++) {
                        SearchResultDto item = new SearchResultDto();
                        ContentBriefDTO e = dtos.get(i);

                        item.setDataType(0);
                        item.setId(e.getId());
                        item.setSearchTypeId(e.getSearchTypeId());
                        item.setSearchTypeName(e.getSearchTypeName());
                        item.setContentType(e.getContentType());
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

                if (launchPadItem != null && launchPadItem.size() > 0) {
                    for (int j = 0; j < launchPadItem.size(); j++) {
                        SearchResultDto Item = new SearchResultDto();
                        LaunchPadItemDTO e1 = launchPadItem.get(j);
                        Item.setDataType(2); //2为应用数据
                        Item.setId(e1.getId());
                        Item.setSearchTypeId(e1.getSearchTypeId());
                        Item.setSearchTypeName(e1.getSearchTypeName());
                        Item.setContentType(e1.getContentType());
                        Item.setIconUrl(e1.getIconUrl());
                        Item.setSubject(e1.getItemLabel());
                        Item.setRouter(e1.getRouter());
                        mData.add(Item);
                    }

                }

                // Shop rows get no id, only logo, name, shop URL and router.
                if (shopDtos != null && shopDtos.size() > 0) {

                    for (int x = 0; x < shopDtos.size(); x++) {
                        SearchResultDto item3 = new SearchResultDto();
                        ShopDTO s = shopDtos.get(x);

                        item3.setDataType(1);//1为商家数据
                        item3.setSearchTypeId(s.getSearchTypeId());
                        item3.setSearchTypeName(s.getSearchTypeName());
                        item3.setContentType(s.getContentType());
                        item3.setIconUrl(s.getShopLogo());
                        item3.setSubject(s.getShopName());
                        item3.setShopUrl(s.getAppUserShopUrl());
                        item3.setRouter(s.getRouter());
                        mData.add(item3);
                    }
                }

                mAdapter.notifyDataSetChanged();

                // Only the first page decides between the list and the empty state; later pages
                // just append rows.
                if (0l == mPageAnchor) {
                    if (mData.size() > 0) {
                        mUiProgress.loadingSuccess();
                        mLoadFooter.getView().setVisibility(View.VISIBLE);
                    } else {
                        mUiProgress.loadingSuccessButEmpty();
                        mLoadFooter.getView().setVisibility(View.INVISIBLE);
                    }
                }

                // A returned anchor is stored for the next scroll. With no anchor the results are
                // exhausted, so a non-empty list gets the LoadAll footer, which stops onScroll
                // from paging.
                if (resp.getNextPageAnchor() != null) {
                    mPageAnchor = (resp.getNextPageAnchor() != null) ? resp.getNextPageAnchor() : 0l;
                } else {
                    if (mData.size() > 0) {
                        mLoadFooter.setState(LoadFooter.State.LoadAll);
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                // Errors replace the screen only on the first page. A failed later page keeps the
                // rows already shown.
                if (0l == mPageAnchor) {
                    mUiProgress.apiError();
                    mLoadFooter.getView().setVisibility(View.VISIBLE);
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Both DONE and QUIT end a request, so both clear mLoadingNextPage.
                switch (state) {
                    case DONE:
                        mLoadingNextPage = false;
                        break;
                    case QUIT:
                        mLoadingNextPage = false;
                        // A quit request shows the offline view only when there is no connection
                        // and nothing is listed. Otherwise the list view is shown.
                        if (!TaltevoApp.getNetHelper().isConnected() && SearchDetailsListActivity.this.mData.size() == 0){
                            mUiProgress.networkblocked();
                        } else {
                            mUiProgress.loadingSuccess();
                        }
                        mLoadFooter.getView().setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen directly and consumes the key.
        if(keyCode ==  KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Paging starts only from the user's own scrolling, not from layout changes or programmatic
     * scrolling.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 只有用户操作时才加载下一页
        if(!isUserOperation) return;

        // No request while one is in flight or the footer says the results are finished.
        if (mLoadingNextPage || mLoadFooter.getState() == LoadFooter.State.Loading
                || mLoadFooter.getState() == LoadFooter.State.TheEnd
                || mLoadFooter.getState() == LoadFooter.State.LoadAll)
            return;

        // Triggers when the last item is visible. With 15 rows plus the footer, totalItemCount is
        // 16, so firstVisibleItem 8 with 8 visible gives 16 >= 16. A list holding only its header
        // and footer views is excluded.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && mAdapter.getCount() > 0) {
            mLoadingNextPage = true;
            // Pages with mKeyword, which search() updates, so the next page matches the current
            // query.
            loadData(mKeyword, mType);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {

            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation=false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation=true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    /**
     * Retry re-runs search() with the box's current text. A blank box only shows the toast.
     */
    @Override
    public void todoAfterError() {
        search();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        search();
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Delivered on the main thread, so mData and the adapter are touched on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteForumTopicEvent event) {
        if (event == null || CollectionUtils.isEmpty(mData)) return;

        for (SearchResultDto dto : mData) {
            // A row matches only when both forum id and id equal the event's forum and topic ids.
            // Null equals null under Objects.equals.
            if (Objects.equals(dto.getForumId(), event.getForumId()) && Objects.equals(dto.getId(), event.getTopicId())) {
                mData.remove(dto);
                mAdapter.notifyDataSetChanged();
                // Stopping after the first removal avoids the ConcurrentModificationException that
                // continuing the for-each over the modified list would throw.
                break;
            }
        }

        // Removing the last row switches to the empty state.
        if (CollectionUtils.isEmpty(mData)) mUiProgress.loadingSuccessButEmpty();
    }
}
