/*
 * Builds and drives a RecyclerView of comments. It inflates the layout into the given parent and
 * wraps a CommentRecycleAdapter in a HeaderAndFooterWrapper that can carry an empty-state view and
 * a loading footer; end-of-list and empty states are shown through that footer. Scrolling calls
 * onLoadMore, which asks the OnLoadMoreListener for the next page only when the last row is
 * visible, rows exist, more pages are expected and no load is running. The caller must call
 * setLoading(false) when a load ends. setData passes the same list reference to the adapter and
 * keeps it in commentDTOWrappers.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.CommentRecycleAdapter;
import com.taltevo.android.comment.adapter.HeaderAndFooterWrapper;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.sdk.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class CommentRecycleViewHolder {

    public Activity activity;
    public LinearLayoutManager layoutManager;
    public CommentRecycleAdapter commentAdapter;
    public HeaderAndFooterWrapper wrapperAdapter;
    public RecyclerView recyclerView;
    public View emptyViewGroup;
    public View emptyView;
    public LoadingFooter loadingFooter;
    public View rootView;
    public boolean isLoading;
    public boolean hasMore;
    public int lastVisibleItem;
    public OnLoadMoreListener onLoadMoreListener;
    public List<CommentDTOWrapper> commentDTOWrappers = new ArrayList<>();
    public boolean commentEnable;
    public boolean isBbs;
    /**
     * Load-more is checked on every scroll, but only while nested scrolling is enabled on the
     * list.
     */
    public RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView.isNestedScrollingEnabled()){
                onLoadMore();
            }
        }
    };

    public CommentRecycleViewHolder(Activity activity, ViewGroup viewGroup, boolean commentEnable){
        this(activity, viewGroup, commentEnable, false);
    }

    public CommentRecycleViewHolder(Activity activity, ViewGroup viewGroup, boolean commentEnable, boolean isBbs){
        // With attachToRoot true, inflate returns the parent group itself, so later lookups such
        // as the recycler view search the whole parent.
        rootView = LayoutInflater.from(activity).inflate(R.layout.comment_recycle_view_holder_layout,viewGroup,true);
        this.activity = activity;
        this.commentEnable = commentEnable;
        this.isBbs = isBbs;
        init();
    }
    public CommentRecycleViewHolder(Activity activity, ViewGroup viewGroup){
        this(activity, viewGroup, true);
    }

    private void init(){
        emptyViewGroup = LayoutInflater.from(activity).inflate(R.layout.comment_list_empty_layout,null);
        this.emptyView = emptyViewGroup.findViewById(R.id.empty_comment_container);
        loadingFooter = new LoadingFooter(activity);
        // Must run after emptyView and loadingFooter exist, because setHasMore uses both. It
        // starts the footer in the loading state.
        setHasMore(true);
        this.commentAdapter = new CommentRecycleAdapter(activity);
        wrapperAdapter = new HeaderAndFooterWrapper(commentAdapter);
        // Footers are added only when commenting is enabled, with the empty view placed before the
        // loading footer.
        if (commentEnable){
            wrapperAdapter.addFootView(emptyViewGroup);
            wrapperAdapter.addFootView(loadingFooter.getView());
        }

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(recyclerScrollListener);

        recyclerView.setAdapter(wrapperAdapter);
        //限制回收池中缓存的viewholder数量
        if (recyclerView.getRecycledViewPool() != null){
            // View type 0 keeps at most 10 recycled holders.
            recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }

        setData(commentDTOWrappers);
    }
    public void setCommentEnable(boolean commentEnable){
        this.commentEnable = commentEnable;
        wrapperAdapter.removeAllFooterViews();
        if (commentEnable){
            wrapperAdapter.addFootView(emptyViewGroup);
            wrapperAdapter.addFootView(loadingFooter.getView());
        }else{
            // Clears the list last passed to setData, which may be a list the caller owns, because
            // the field holds that reference.
            commentDTOWrappers.clear();
        }
        notifyDataSetChanged();
    }
    public View getLastVisibleItemView(){
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        View vi = layoutManager.findViewByPosition(lastVisibleItem);
        return vi;
    }
    public interface OnLoadMoreListener{
        void onLoadMore();
    }
    /**
     * 设置上拉加载监听
     * @param listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener){
        onLoadMoreListener = listener;
    }
    /**
     * 获取当前comment条目数目
     * @return
     */
    public int getRealItemCount(){
        // Counts only comment rows from the inner adapter, without headers or footers.
        return commentAdapter == null ? 0 : commentAdapter.getItemCount();
    }
    /**
     * 设置是否正在加载
     * @param loading
     */
    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }
    public void setHasMore(boolean hasMore){
        this.hasMore = hasMore;
        // Each call hides the empty view. A false hasMore shows the end footer with a hint, which
        // is left blank in bbs mode.
        emptyView.setVisibility(View.GONE);
        if (hasMore){
            loadingFooter.setState(LoadingFooter.State.Loading);
        }else{
            if(isBbs) {
                loadingFooter.setTheEndHint("");
            }else {
                loadingFooter.setTheEndHint("已经到底了");
            }
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
    }

    /**
     * 显示空布局
     * @param show
     */
    public void showEmptyView(boolean show){
        // Showing the empty view forces hasMore to false with a blank end hint. Hiding it
        // re-applies the current hasMore, which also hides the empty view again.
        loadingFooter.setState(LoadingFooter.State.Idle);
        if (show){
            hasMore = false;
            loadingFooter.setTheEndHint("");
            loadingFooter.setState(LoadingFooter.State.TheEnd);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            setHasMore(hasMore);
        }
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }
    /**
     * 删除评论条目等需要重刷评论列表
     */
    public void notifyDataSetChanged() {
        // Notifies the wrapper, not the inner adapter, so header and footer positions redraw along
        // with the rows.
        wrapperAdapter.notifyDataSetChanged();
    }

    public void setData(List<CommentDTOWrapper> data){
        commentDTOWrappers = data;
        commentAdapter.setData(data);
        notifyDataSetChanged();
    }

    public void onLoadMore(){
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // The wrapper's count includes headers and footers; for example, with 12 wrapper items the
        // last visible index must be 11. isLoading is set before the listener runs, so further
        // scrolls do not request the same page again.
        if (lastVisibleItem + 1 == wrapperAdapter.getItemCount() && getRealItemCount() > 0 && hasMore && onLoadMoreListener != null && !isLoading){
            setLoading(true);
            onLoadMoreListener.onLoadMore();
        }
    }

    public void addHeaderView(View headerView){
        // A null header is ignored.
        if (headerView == null){
            return;
        }
        wrapperAdapter.addHeaderView(headerView);
        notifyDataSetChanged();
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener){
        recyclerView.addOnScrollListener(listener);
    }

    public void setNestedScrollingEnabled(boolean enable){
        recyclerView.setNestedScrollingEnabled(enable);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        commentAdapter.setOnItemClickListener(clickListener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        commentAdapter.setOnItemLongClickListener(longClickListener);
    }

    public void smoothScrollToTop(){
        recyclerView.smoothScrollToPosition(0);
    }
}
