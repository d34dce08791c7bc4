/*
 * Shows a post's text with a list of its attachment images. newView only finds the text view and
 * the RecyclerView; bindView rebuilds mUrlList from every attachment and lays the images out in
 * one of two ways. Outside the detail screen they form a 2- or 3-column grid spaced by the
 * decoration from updateItemDecoration; inside it they form a vertical list spaced by
 * SpacesItemDecoration. Each decoration is added once per instance, guarded by its null field,
 * since calling addItemDecoration again would stack another copy on each bind. Posts with an
 * embedded link fall back to the link's abstract when their own text is empty.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.editor.helper.EditViewUtils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.adapter.ImagesAdapter;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.link.LinkDTO;

import java.util.ArrayList;
import java.util.List;

public class TxtImgs extends PostView {

    public TextView tvPostContent;
    public NestedRecyclerView mRecyclerView;
    /**
     * Column count, reset to 2 or 3 on each non-detail bind and read live by the grid decoration
     * when offsets are computed.
     */
    public int mHorizontalCount = 3;
    /**
     * Total gap between neighbouring images; the grid decoration gives half of it to each side,
     * with integer division.
     */
    public int mItemSpace = StaticUtils.dpToPixel(2);
    public RecyclerView.ItemDecoration itemDecoration;
    public GridLayoutManager mGridLayoutManager;
    public ImagesAdapter mAdapter;
    /**
     * Cleared and refilled on each bind; the grid decoration also reads its size to find the last
     * row.
     */
    public ArrayList<String> mUrlList = new ArrayList<>();
    public int mMaxWidth;
    /**
     * Vertical spacing for the detail list: every item gets space below it, and only child
     * position 0 also gets it above, so the list has equal spacing at both ends.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int space;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            // Add top margin only for the first item to avoid double space between items

            if(parent.getChildPosition(view) == 0)
                outRect.top = space;
        }

        private SpacesItemDecoration(int space){
            this.space = space;
        }
    }

    public SpacesItemDecoration spacesItemDecoration;

    public TxtImgs(Activity context, PostHandler handler, byte inDetail){
        super(context, handler, inDetail);
    }

    /**
     * Builds the grid decoration on the first call and returns at once afterwards; because the
     * offsets read mHorizontalCount and mUrlList when computed, a later bind with a new column
     * count needs no new decoration.
     */
    private void updateItemDecoration() {
        if (itemDecoration != null) {
            return;
        }

        itemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Row index is position divided by columns; e.g. with 7 images in 3 columns,
                // positions 0 to 2 are row 0 (bottom gap only), 3 to 5 are row 1 (both gaps), and
                // 6 is row 2, which equals 7 / 3 = 2 and so is taken as the last row (top gap
                // only).
                int itemPosition = parent.getChildAdapterPosition(view);
                //  每个item右间距为mItemSpace的一半
                int mItemOffset = mItemSpace / 2;
                outRect.right = mItemOffset;
                //  首行item只设置下间距
                if (itemPosition / mHorizontalCount == 0) {
                    outRect.top =  0;
                    outRect.bottom = mItemOffset;
                } else if (itemPosition / mHorizontalCount == (mUrlList.size() / mHorizontalCount)) {
                    //  末行item只设置上间距
                    outRect.top = mItemOffset;
                    outRect.bottom = 0;
                } else {
                    //  中间各行的item都设置上下间距
                    outRect.top = mItemOffset;
                    outRect.bottom = mItemOffset;
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
        mUrlList.clear();
        List<AttachmentDTO> imgDTOs = post.getPostDTO().getAttachments();

        for(AttachmentDTO dto : imgDTOs) {
            String url = dto.getContentUrl();
            mUrlList.add(url);
        }
        // Capped at 9 but only tested against zero below, to hide the image list when there are no
        // attachments.
        int size = Math.min(imgDTOs.size(), 9);
        if(!inDetail) {
            tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvPostContent.setEllipsize(TextUtils.TruncateAt.END);

            // Two or four images go in a 2-column grid, so four form a 2 by 2 square; any other
            // count uses 3 columns, and the column width is passed to the adapter as both image
            // width and height.
            if(mUrlList.size() == 2 || mUrlList.size() == 4){
                mHorizontalCount = 2;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, 2);
            }else{
                mHorizontalCount = 3;
                mMaxWidth = EditViewUtils.getImageViewWidth(context, 3);
            }
            updateItemDecoration();

            // The layout manager and adapter are made anew on every non-detail bind, so the grid
            // always uses the column count just chosen.
            mGridLayoutManager = new GridLayoutManager(context, mHorizontalCount);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setPadding(0, 0, 0, 0);

            mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, mMaxWidth);

            // Change animations are turned off so image refreshes redraw in place; the cast
            // assumes the list keeps its default item animator, which is a SimpleItemAnimator.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            // The first detail bind sets up the vertical list, its spacing, the padding on the
            // whole post view and mMaxWidth; later binds skip this and only refresh the adapter's
            // URLs.
            if(spacesItemDecoration == null){
                spacesItemDecoration = new SpacesItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_large));

                mRecyclerView.addItemDecoration(spacesItemDecoration);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mMaxWidth = context.getResources().getDimensionPixelSize(R.dimen.post_attach_imgs_width);
                int padding_left = context.getResources().getDimensionPixelSize(R.dimen.txt_imgs_padding_left);
                int padding_right = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
                getView().setPadding(padding_left, 0 , padding_right, 0);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setHasFixedSize(true);
                ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            if(mAdapter == null){
                // Height 0 goes to the adapter here, unlike the grid, which passes the same size
                // for width and height.
                mAdapter = new ImagesAdapter(context, mUrlList, mMaxWidth, 0);
                mRecyclerView.setAdapter(mAdapter);
            }else{
                mAdapter.setUrls(mUrlList);
            }


        }
        mRecyclerView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        //内嵌链接类型的帖子
        if(post.getPostDTO().getEmbeddedAppId() != null && post.getPostDTO().getEmbeddedAppId().equals(21L)){
            // Inside the embedded-app-id 21 branch the post's own content wins; otherwise the link
            // abstract parsed from the embedded JSON is shown; if neither exists, the text view is
            // hidden.
            LinkDTO dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
            String content = post.getPostDTO().getContent();
            if(Utils.isEmpty(content)){
                if(dto == null || Utils.isEmpty(dto.getContentAbstract())){
                    tvPostContent.setVisibility(View.GONE);
                }else {
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(dto.getContentAbstract());
                }

            }else {
                tvPostContent.setVisibility(View.VISIBLE);
                tvPostContent.setText(post.getPostDTO().getContent());
            }

        }

    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_imgs, null);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        tvPostContent = view.findViewById(R.id.tv_post_content);
        return view;
    }
}
