/*
 * Shows draft posts as a plain text list, seeded from the JSON page passed in the intent and
 * extended page by page. Scrolling to the last row calls loadMore(), which sends a topic query
 * from mNextPageAnchor. onRestComplete then appends the posts, stores the next anchor and
 * refreshes the empty or loaded state. mLoading, driven by the request state callbacks, keeps one
 * page request in flight, and a null anchor ends paging.
 */
package com.taltevo.android.modual.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.visibility.VisibilityScope;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱: the user's draft posts, their total in the title. It starts from the page the "mine"
 * screen already loaded and asks for the next pages from its anchor as the list is scrolled to the
 * end.
 */
public class DraftActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String KEY_TOTAL_COUNT = "totalCount";
    public static final String KEY_POSTS = "posts";
    public static final String KEY_FORUM_ID = "forumId";
    public static final String KEY_PAGE_ANCHOR = "pageAnchor";

    public FrameLayout mRoot;
    public ListView mListView;
    public UiProgress mProgress;
    public ArrayAdapter<String> mAdapter;

    /**
     * Parallel to the adapter rows: the post at index i is the one shown by row i.
     */
    public List<PostDTO> mPosts = new ArrayList<>();
    public Long mForumId;
    /**
     * Null means there is no further page; loadMore then does nothing.
     */
    public Long mNextPageAnchor;
    public boolean mLoading;

    public static void actionActivity(Activity activity, Integer totalCount, String posts, Long forumId, Long nextPageAnchor) {
        Intent intent = new Intent(activity, DraftActivity.class);
        // Integer and Long arguments resolve to the Serializable overload of putExtra, which is
        // why onCreate reads them back with getSerializableExtra and instanceof, and why null
        // values pass through.
        intent.putExtra(KEY_TOTAL_COUNT, totalCount);
        intent.putExtra(KEY_POSTS, posts);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_PAGE_ANCHOR, nextPageAnchor);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        Object totalCount = getIntent().getSerializableExtra(KEY_TOTAL_COUNT);
        // A count of 3 gives the draft title followed by "(3)"; a missing, zero or negative count
        // shows the title alone.
        if (totalCount instanceof Integer && (Integer) totalCount > 0) {
            setTitle(getString(R.string.menu_draft) + "(" + totalCount + ")");
        } else {
            setTitle(R.string.menu_draft);
        }

        mRoot = (FrameLayout) findViewById(R.id.root);
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires on every scroll callback while the last row is visible, so loadMore must
                // ignore repeats; an empty list never triggers it.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach(mRoot, mListView);

        Intent intent = getIntent();
        Object forumId = intent.getSerializableExtra(KEY_FORUM_ID);
        Object anchor = intent.getSerializableExtra(KEY_PAGE_ANCHOR);
        mForumId = forumId instanceof Long ? (Long) forumId : null;
        mNextPageAnchor = anchor instanceof Long ? (Long) anchor : null;
        String json = intent.getStringExtra(KEY_POSTS);
        if (!TextUtils.isEmpty(json)) {
            // The passed posts form the first page; an empty string skips parsing and the list
            // starts empty.
            List<PostDTO> posts = GsonHelper.fromJson(json, new TypeToken<List<PostDTO>>() {}.getType());
            if (posts != null) {
                addPosts(posts);
            }
        }
        emptyCheck();
    }

    private void addPosts(List<PostDTO> posts) {
        for (PostDTO post : posts) {
            mPosts.add(post);
            // Each row shows the subject, or the content when the subject is empty.
            mAdapter.add(TextUtils.isEmpty(post.getSubject()) ? post.getContent() : post.getSubject());
        }
    }

    private void emptyCheck() {
        if (mPosts.isEmpty()) {
            // Called after the first page and after every later response, so the progress view
            // always matches the current list.
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
    }

    /**
     * Asks for the next page of drafts, the same query the "mine" screen counts them with.
     */
    private void loadMore() {
        if (mLoading || mNextPageAnchor == null) {
            return;
        }
        ListTopicCommand cmd = new ListTopicCommand();
        cmd.setPageAnchor(mNextPageAnchor);
        cmd.setNeedTemporary((byte) 2);
        cmd.setExcludeCategories(PostAndActivityOfMineFragment.mExcludeCategories);
        cmd.setForumId(mForumId);
        cmd.setVisibilityScope(VisibilityScope.COMMUNITY.getCode());
        cmd.setMobileClientFlag((byte) 1);
        ListTopicsRequest request = new ListTopicsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // ListTopicsRequest is the only request this activity sends, so the response is cast
        // without checking which request finished.
        ListPostCommandResponse listResponse = ((ListTopicsRestResponse) response).getResponse();
        if (listResponse != null) {
            mNextPageAnchor = listResponse.getNextPageAnchor();
            if (listResponse.getPosts() != null) {
                addPosts(listResponse.getPosts());
            }
        } else {
            // A missing response body ends paging, so loadMore stops sending requests.
            mNextPageAnchor = null;
        }
        emptyCheck();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Set while running and cleared on DONE or QUIT, so a finished or abandoned
                // request lets the next scroll try again.
                mLoading = true;
                break;
            case QUIT:
            case DONE:
                mLoading = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry from the progress view: requests the same anchor again, and does nothing once
        // paging has ended.
        loadMore();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadMore();
    }
}
