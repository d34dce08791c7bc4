/*
 * Shows a paged list of the user's related topics in the current community, keeping either only
 * polls or only non-polls. loadData sends one request per page, guarded by the loading flag.
 * onRestComplete turns the reply into rows and stores the next anchor, onRestStateChanged frees
 * the flag, and the scroll listener asks for more when the last row comes into view. Rows talk
 * back through a PostHandler that runs their requests, redraws the list and routes activity
 * results back to whoever asked.
 */
package com.taltevo.android.forum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostEmbedViewType;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.PostRvAdapter;
import com.taltevo.android.forum.view.RecyclerViewNoBugLinearLayoutManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.ListUserRelatedTopicsRequest;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListUserRelatedTopicCommand;
import com.taltevo.rest.forum.ListUserRelatedTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.user.UserFavoriteTargetType;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子 or 我的投票: the user's own topics, or only their polls (targetType), page by page.
 */
public class PostShotsFragment extends BaseFragment implements RestCallback {

    public static final String KEY_ACTION = "action_type";
    public static final String KEY_TARGET_TYPE = "target_type";
    /**
     * This size is asked for per request, but after filtering a page can show fewer rows, even
     * none.
     */
    public static final int PAGE_SIZE = 10;

    public int action;
    public String targetType;
    /**
     * Anchor of the next page to ask for. It is null both before the first page and after the last
     * one, which is how onRestComplete tells a first page from a later one.
     */
    public Long pageAnchor;
    /**
     * True from the moment a request is built until its state is DONE or QUIT, so scrolling cannot
     * start a second request for the same page.
     */
    public boolean loading;
    public RecyclerView recyclerView;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public PostRvAdapter adapter;
    public PostHandler handler;
    public RequestHandler.OnRequestForResultListener requestForResultListener;

    public static PostShotsFragment newInstance(int action, String targetType) {
        PostShotsFragment fragment = new PostShotsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION, action);
        args.putString(KEY_TARGET_TYPE, targetType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_shots, container, false);
        action = getArguments().getInt(KEY_ACTION);
        targetType = getArguments().getString(KEY_TARGET_TYPE);
        // Row requests go through the fragment's own executor; onError returns false for every
        // error, and the progress hooks do nothing.
        handler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Redraws every row after any row request completes, whatever that request was.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }
        };
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostRvAdapter(getActivity(), handler, new ArrayList<Post>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more once the last row is visible: with 10 rows it fires when position 9
                // shows. The loading flag stops repeats while a page is in flight, and
                // stopLoadingMore stops paging after the last page or an error.
                if (!adapter.isStopLoadingMore() && layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    loadData();
                }
            }
        });
        // The first page is asked for as soon as the view exists, while pageAnchor is still null.
        loadData();
        return view;
    }

    private void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        ListUserRelatedTopicCommand cmd = new ListUserRelatedTopicCommand();
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(PAGE_SIZE);
        ListUserRelatedTopicsRequest request = new ListUserRelatedTopicsRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Keeps the polls for a poll list and the other topics for a topic list. */
    private List<PostDTO> filter(List<PostDTO> dtos) {
        List<PostDTO> list = new ArrayList<>();
        if (dtos == null) {
            return list;
        }
        // A target type equal to the poll code keeps only posts whose embed view type is the poll
        // type; any other value, null included, keeps only the rest.
        boolean polls = UserFavoriteTargetType.POLL.getCode().equals(targetType);
        for (PostDTO dto : dtos) {
            Post post = new Post();
            post.setPostDTO(dto);
            if ((post.getEmbedViewType() == PostEmbedViewType.POLL.getCode()) == polls) {
                list.add(dto);
            }
        }
        return list;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListPostCommandResponse page = ((ListUserRelatedTopicsRestResponse) response).getResponse();
        List<PostDTO> dtos = filter(page == null ? null : page.getPosts());
        // pageAnchor still holds the anchor this request used, so null means the first page and
        // replaces the rows, while a later page is appended.
        if (pageAnchor == null) {
            adapter.setPosts(dtos);
        } else {
            adapter.addPosts(dtos);
        }
        // A missing reply or a null next anchor ends paging by turning load-more off.
        pageAnchor = page == null ? null : page.getNextPageAnchor();
        adapter.setStopLoadingMore(pageAnchor == null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // After an error no more pages are loaded; the loading flag is freed by the state
        // callback, not here.
        adapter.setStopLoadingMore(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            loading = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the stored listener exactly once, and the field is cleared before the
        // call; results for activities started elsewhere fall through to the base class.
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
