/*
 * Shows a moment's image attachments either as one large picture sized from its URL or as a
 * three-column grid. The URL list is shared with the grid adapter, so binData refills that list
 * and notifies the adapter rather than rebuilding anything. The first attachment's content type
 * alone decides whether the section shows. The item decoration adds spacing only between cells,
 * not around the grid's outer edge. getView must run before binData, because initData sets
 * mMaxWidth, which the big picture's sizing uses.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.activity.AssociatesImgViewerActivity;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.associates.view.adapter.PictureViewAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.enterprisemoment.ContentType;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MommentAttachmentDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AssociatesPictureView extends AssociatesBaseView {

    public static final int mHorizontalCount = 3;
    public static final int mItemSpace = StaticUtils.dpToPixel(2);
    //宫格图片最大宽高
    public final int mImageViewSize;
    public ZlImageView mZivBigPicture;
    public NestedRecyclerView mRecyclerView;
    public GridLayoutManager mGridLayoutManager;
    public PictureViewAdapter mAdapter;
    /**
     * The same list object is handed to PictureViewAdapter, so every change here must be followed
     * by notifyDataSetChanged.
     */
    public final ArrayList<String> mUrlList = new ArrayList<>();
    public RecyclerView.ItemDecoration itemDecoration;
    public final RecyclerView.RecycledViewPool recycledViewPool;
    public int mMaxWidth;
    public AssociatesPictureView(Activity activity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(activity);
        this.recycledViewPool = recycledViewPool;
        mImageViewSize = OAAssociateUtils.getImageViewWidth(mActivity, mHorizontalCount);
    }

    @Override
    public void parseArgument() {
    }

    @Override
    public View initView() {

        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_picture, null);
        mZivBigPicture = mView.findViewById(R.id.ziv_big_picture);
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mRecyclerView.setNestedScrollingEnabled(false);

        mGridLayoutManager = new GridLayoutManager(mActivity, mHorizontalCount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        //关闭RecyclerItemView动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // When a pool is supplied, grid cells are recycled through it and can be shared with other
        // grids given the same pool; without one the RecyclerView uses its own.
        if (recycledViewPool != null) {
            mRecyclerView.setRecycledViewPool(recycledViewPool);
        }
        mZivBigPicture.setConfig(new ZlImageView.Config(1));
        mAdapter = new PictureViewAdapter(mActivity, mUrlList, mImageViewSize);

        mRecyclerView.setAdapter(mAdapter);
        return mView;
    }

    @Override
    public void initData() {
        // The longer side of the single large picture is scaled to this pixel length, which is
        // 180dp on the device.
        mMaxWidth = DensityUtils.dp2px(mActivity, 180);
    }

    @Override
    public void initListener() {

        mZivBigPicture.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ArrayList<String> urls = new ArrayList<>();
                // The viewer gets a list holding only the first URL and starts at index 0.
                urls.add(mUrlList.get(0));
                AssociatesImgViewerActivity.activeActivity(mActivity,urls,0);
            }
        });
    }

    @Override
    public void binData(MomentDTO dto) {

        // Clearing and notifying first keeps the grid from showing the previous moment's images
        // while the section is hidden or rebound.
        mUrlList.clear();
        mAdapter.notifyDataSetChanged();

        List<MommentAttachmentDTO> attachments = dto.getAttachments();

        //恢复默认状态
        mZivBigPicture.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        if (CollectionUtils.isNotEmpty(attachments)) {
            for (MommentAttachmentDTO temp : attachments) {
                mUrlList.add(temp.getContentUrl());
            }
            // Every attachment's URL is collected, but only the first attachment's type is
            // checked. If it is an image, all URLs are shown as images; if not, the whole section
            // hides.
            String attachmentType = attachments.get(0).getContentType();
            if (!Utils.isNullString(attachmentType) && attachmentType.equals(ContentType.IMAGE.getCode())) {
                //图片显示
                if (mUrlList.size() == 1) {
                    mZivBigPicture.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);

                    String url = mUrlList.get(0);
                    measureBigPictureSize(url);
                    mZivBigPicture.setImageUrl(url);
                } else {
                    mZivBigPicture.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    updateItemDecoration();
                    mAdapter.notifyDataSetChanged();
                }
                showView();
            }else {
                //未找到图片，隐藏控件
                hideView();
            }
        } else {
            //未找到图片，隐藏控件
            hideView();
        }
    }

    /**
     * Empties the shared list without notifying the adapter.
     */
    public void clearData(){
        mUrlList.clear();
    }

    private void measureBigPictureSize(String url) {

        ViewGroup.LayoutParams layoutParams = mZivBigPicture.getLayoutParams();
        boolean result = false;
        int width = 0;
        int height = 0;
        // The size comes from the pxw and pxh query parameters. A missing or non-numeric value
        // throws, and the exception is swallowed, so the affected dimension stays 0 and the square
        // fallback below applies.
        try {
            Uri uri = Uri.parse(url);
            width = Integer.valueOf(uri.getQueryParameter("pxw"));
            height = Integer.valueOf(uri.getQueryParameter("pxh"));
        } catch (Exception e) {
            // missing or malformed size parameters fall back to the default size
        }

        if (width > 0 && height > 0) {
            //长图宽度最大显示 180dp
            int maxLength = width > height ? width : height;
            // The scale makes the longer side equal mMaxWidth and keeps the aspect ratio,
            // enlarging small images as well. Example with mMaxWidth 540: 1080x720 gives a scale
            // of 0.5 and a size of 540x360, and 300x600 gives 0.9 and 270x540. The compound
            // assignments truncate the results to int.
            double scaleWidth = (mMaxWidth * 1.0 / maxLength);

            //按照比例重新计算宽高
            width *= scaleWidth;
            height *= scaleWidth;

            result = true;
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
                mZivBigPicture.setLayoutParams(layoutParams);
            }
        }

        // With no usable size the picture falls back to a mMaxWidth by mMaxWidth square.
        if (!result && layoutParams != null) {
            layoutParams.width = mMaxWidth;
            layoutParams.height = mMaxWidth;
            mZivBigPicture.setLayoutParams(layoutParams);
        }
    }

    private void updateItemDecoration() {
        // The decoration is built and added once per view, since adding it again would stack its
        // offsets on every rebind.
        if (itemDecoration != null) return;
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int halfSpace = mItemSpace / 2;

                // Each column gets half the spacing on its inner sides only. With 3 columns:
                // column 0 has a right offset only, column 2 a left offset only, and column 1
                // both, so neighbouring cells end up mItemSpace apart.
                int deltaX = position % mHorizontalCount;
                if (deltaX == 0) {
                    outRect.left = 0;
                    outRect.right = halfSpace;
                } else if (deltaX == mHorizontalCount - 1) {
                    outRect.left = halfSpace;
                    outRect.right = 0;
                } else {
                    outRect.left = halfSpace;
                    outRect.right = halfSpace;
                }

                int deltaY = position / mHorizontalCount;
                if (deltaY == 0) {
                    outRect.top = 0;
                    outRect.bottom = halfSpace;
                } else if (deltaY == (mUrlList.size() / mHorizontalCount)) {
                    outRect.top = halfSpace;
                    outRect.bottom = 0;
                } else {
                    outRect.top = halfSpace;
                    outRect.bottom = halfSpace;
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
    }
}
