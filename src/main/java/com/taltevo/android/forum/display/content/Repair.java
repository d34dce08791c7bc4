/*
 * Shows a task post: its subject, then the service location and content parsed from the embedded
 * JSON, then its attachment images. A single image goes into one sized view that opens a viewer on
 * tap. Two or more go into a grid whose column count follows the image count, spaced by a
 * decoration added once. With no images, both views are hidden. All widgets are looked up in
 * newView, so it must run before bindView.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.imageview.RoundedImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PMTaskTopicContent;

import java.util.ArrayList;
import java.util.List;

/**
 * hold post_item_reparir
 */

public class Repair extends PostView {
    public TextView tvSubject;
    public TextView tvPlace;
    public TextView tvContent;
    public NestedRecyclerView mRecyclerView;
    public RoundedImageView imgPostAttach;
    public GridLayoutManager mGridLayoutManager;
    public ImagesAdapter mAdapter;
    public int mMaxWidth;
    public ArrayList<String> mUrlList = new ArrayList<>();
    public int mHorizontalCount = 3;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Gap between neighbouring cells in pixels; each affected side of a cell gets half of it.
     */
    public int mItemSpace = StaticUtils.dpToPixel(2);

    public Repair(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    /**
     * The decoration is added only once, because the recycler view keeps every decoration added to
     * it and repeated binds would stack their offsets.
     */
    private void updateItemDecoration() {
        if (itemDecoration != null) {
            return;
        }
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // mHorizontalCount and mUrlList are read at layout time, so the offsets follow the
                // post bound most recently.
                int adapterPosition = parent.getChildAdapterPosition(view);
                int itemSpace = mItemSpace / 2;

                // Every cell gets a right gap, including cells in the last column.
                outRect.right = itemSpace;
                // The row is the position divided by the column count. For 5 images in 3 columns,
                // positions 0-2 are row 0 and get only a bottom gap. Positions 3-4 are row 1, and
                // 5/3 is also 1, so they count as the last row and get only a top gap.
                if (adapterPosition / mHorizontalCount == 0){
                    outRect.top = 0;
                    outRect.bottom = itemSpace;
                } else if(adapterPosition / mHorizontalCount == mUrlList.size() / mHorizontalCount){
                    outRect.top = itemSpace;
                    outRect.bottom = 0;
                } else {
                    outRect.top = itemSpace;
                    outRect.bottom = itemSpace;
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void bindView() {
        tvSubject.setText(post.getPostDTO().getSubject());
        // Place and content are parsed only when embedded JSON is present. If the JSON is absent
        // or the parse returns null, both text views keep their current text.
        if(!Utils.isNullString(post.getPostDTO().getEmbeddedJson())){
            PMTaskTopicContent taskTopicContent =GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(),PMTaskTopicContent.class);
            if (taskTopicContent != null){
                tvPlace.setText(taskTopicContent.getServiceLocation());
                tvContent.setText(taskTopicContent.getServiceContent());
            }
        }
        // Refilled on every bind because the list is shared with the adapter and the decoration.
        mUrlList.clear();
        List<AttachmentDTO> list = post.getPostDTO().getAttachments();
        for(AttachmentDTO dto: list){
            String url = dto.getContentUrl();
            mUrlList.add(url);
        }
        // A single image is shown large with the width cap from dimens, and the grid is hidden.
        if(mUrlList.size() == 1){
            imgPostAttach.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            ForumUtils.measureBigPictureSize(mUrlList.get(0),imgPostAttach,context.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size_one_h));
            ForumUtils.loadGlideInto(context, mUrlList.get(0), imgPostAttach);
            // A new listener is set on every bind. It reads the first URL from mUrlList at tap
            // time.
            imgPostAttach.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ForumUtils.viewImages(context, java.util.Collections.singletonList(mUrlList.get(0)), 0);
                }
            });
        }else if(mUrlList.size() > 1){
            imgPostAttach.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Same column rule as the grid: 2 or 4 images give two columns, any other count above
            // one gives three.
            if(mUrlList.size() == 2 || mUrlList.size() == 4){
                mHorizontalCount = 2;
                mMaxWidth = EditViewUtils.getImageViewWidth(context,mHorizontalCount);
            }else {
                mHorizontalCount = 3;
                mMaxWidth = EditViewUtils.getImageViewWidth(context,mHorizontalCount);
            }
            // Called before the layout manager is set so the decoration exists when the grid is
            // laid out; after the first bind it returns at once.
            updateItemDecoration();
            mGridLayoutManager = new GridLayoutManager(context,mHorizontalCount);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setPadding(0, 0, 0, 0);
            mAdapter = new ImagesAdapter(context,mUrlList, mMaxWidth, mMaxWidth);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator)mRecyclerView.getItemAnimator();
            simpleItemAnimator.setSupportsChangeAnimations(false);
            mRecyclerView.setAdapter(mAdapter);
        }else {
            imgPostAttach.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_reparir, null);
        mRecyclerView = (NestedRecyclerView)view.findViewById(R.id.recycler_view);
        tvSubject = (TextView)view.findViewById(R.id.tv_subject);
        tvPlace = (TextView)view.findViewById(R.id.tv_place_content);
        tvContent = (TextView)view.findViewById(R.id.tv_content_content);
        imgPostAttach = (RoundedImageView)view.findViewById(R.id.img_post_attach);
        return view;
    }
}
