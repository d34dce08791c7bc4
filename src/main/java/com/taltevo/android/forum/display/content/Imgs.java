/*
 * Lays out a post's attachment images in a grid. bindView rebuilds the URL list and picks two
 * columns for 2 or 4 images, three otherwise. It then computes the cell width for that column
 * count and installs a fresh GridLayoutManager and ImagesAdapter on every bind, because the column
 * count can change from one post to the next.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * hold post_item_imgs_rv
 */

public class Imgs extends PostView {
    public NestedRecyclerView mRecyclerView;
    public GridLayoutManager mGridLayoutManager;
    public ImagesAdapter mAdapter;
    public int mMaxWidth;
    public int mHorizontalCount = 3;
    public ArrayList<String> mUrlList = new ArrayList<>();

    public Imgs(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public void bindView() {
        // Cleared first because the same list is refilled on every bind of this holder.
        mUrlList.clear();

        int maxImageCount = 9;
        List<AttachmentDTO> list = post.getPostDTO().getAttachments();
        for(AttachmentDTO dto: list){
            String url = dto.getContentUrl();
            mUrlList.add(url);
        }
        // size is the attachment count capped at 9 and only decides visibility: 12 attachments
        // give 9 and the grid shows, while zero gives GONE. The adapter still receives every URL.
        int size = list.size()< maxImageCount ?list.size() : maxImageCount;
        // Two or four images use two columns, so four form a 2x2 block; 5 images get 3 columns in
        // two rows.
        if(mUrlList.size() == 2 || mUrlList.size() == 4){
            mHorizontalCount = 2;
            mMaxWidth = EditViewUtils.getImageViewWidth(context,mHorizontalCount);
        }else {
            mHorizontalCount = 3;
            mMaxWidth = EditViewUtils.getImageViewWidth(context,mHorizontalCount);
        }

        mRecyclerView.setNestedScrollingEnabled(false);
        mGridLayoutManager = new GridLayoutManager(context,mHorizontalCount);

        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The cast requires the recycler view's animator to be a SimpleItemAnimator. Disabling
        // change animations removes the cross-fade on rebound cells.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator)mRecyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        mAdapter = new ImagesAdapter(context,mUrlList, mMaxWidth, mMaxWidth);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setVisibility(size <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public View newView() {
        // The layout's root is itself the recycler view, so it is cast and returned directly.
        mRecyclerView = (NestedRecyclerView) View.inflate(context, R.layout.post_item_imgs_rv, null);
        return mRecyclerView;
    }

}
