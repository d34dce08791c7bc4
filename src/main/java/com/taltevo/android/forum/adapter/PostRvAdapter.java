/*
 * Shows Posts in a RecyclerView. Each post row is bound by a PostAdapter.PostHolder and its
 * PostViewController, and a loading-footer row follows the posts. setPosts replaces and addPosts
 * appends DTOs, each wrapped in a new Post, in the list passed in at construction, which the
 * adapter changes in place. setStopLoadingMore hides the footer. Every mutator ends with
 * notifyDataSetChanged.
 */
package com.taltevo.android.forum.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/**
 * Posts in a RecyclerView, each row the post_item of the list screens bound through
 * PostAdapter.PostHolder; a tap opens the post. A last row shows while more pages may come.
 */
public class PostRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_FOOTER = -1;

    public final Activity context;
    public final PostHandler handler;
    public final List<Post> posts;
    /**
     * Read once at construction from LocalPreferences and handed, with defaultForumId, to every
     * PostHolder.
     */
    public final long uid;
    public final long defaultForumId;
    public boolean stopLoadingMore;

    public PostRvAdapter(Activity context, PostHandler handler, List<Post> posts) {
        this.context = context;
        this.handler = handler;
        this.posts = posts;
        this.uid = LocalPreferences.getUid(context);
        this.defaultForumId = ForumHelper.getDefaultForumId();
    }

    public void setPosts(List<PostDTO> dtos) {
        // Clears the shared list and then reuses addPosts, so a null argument leaves the list
        // empty.
        posts.clear();
        addPosts(dtos);
    }

    public void addPosts(List<PostDTO> dtos) {
        if (dtos != null) {
            for (PostDTO dto : dtos) {
                Post post = new Post();
                post.setPostDTO(dto);
                posts.add(post);
            }
        }
        notifyDataSetChanged();
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        this.stopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return stopLoadingMore;
    }

    @Override
    public int getItemCount() {
        // The footer shows only while more may load and at least one post exists. Example: 10
        // posts not stopped give 11 items; 0 posts give 0 items.
        return posts.size() + (stopLoadingMore || posts.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last post is the footer; every post row shares type 0.
        return position >= posts.size() ? TYPE_FOOTER : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        PostAdapter.PostHolder postHolder;

        Holder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.forum_list_loading_footer, parent, false));
        }
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.post_item, parent, false));
        // Only post rows get a PostHolder; footer holders keep it null, which is why
        // onBindViewHolder returns early for the footer.
        holder.postHolder = new PostAdapter.PostHolder(holder.itemView, context, handler, uid, defaultForumId);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        final Post post = posts.get(position);
        PostAdapter.PostHolder holder = ((Holder) viewHolder).postHolder;
        holder.bindView(post);
        // bindView fills the row's common fields, then the controller binds content and embed;
        // when it may have built new views, the holder must re-attach them.
        if (holder.controller.bindData(post)) {
            holder.onContentTypeChanged();
        }
        // A new listener on each bind captures this row's post, so a recycled row opens the post
        // it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForumHelper.gotoDetail(context, post.getPostDTO());
            }
        });
    }
}
