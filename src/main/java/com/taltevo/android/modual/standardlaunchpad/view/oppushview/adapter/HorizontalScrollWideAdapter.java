/*
 * Shows cursor rows of pushed cards as wide image-and-text tiles in a horizontal RecyclerView,
 * sizing each tile from the screen and the number of rows. init computes mItemWidth from a cursor.
 * The constructor, swapCursor and changeCursor all run init before the base adapter takes the new
 * cursor, so the width matches the new row count. onBindViewHolderCursor builds an OPPushCard from
 * the current row, and bindView applies the width and fills the views. The RecyclerView is read
 * for its horizontal padding.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.OPPushUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.List;

/**
 * 运营后台上可以横向滑动的大图标+文字样式
 */
public class HorizontalScrollWideAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public LayoutInflater mInflater;
    public RecyclerView  mRecyclerView;
    public int mItemWidth;
    public Long mModuleId;
    public int mScreenWidth;

    public HorizontalScrollWideAdapter(Context context, Cursor cursor, RecyclerView recyclerView) {
        super(cursor);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mRecyclerView = recyclerView;
        // The sizing in init uses this width, captured at construction. Its orientation test,
        // however, reads the display size again on each call.
        mScreenWidth = DensityUtils.displayWidth(context);

        init(cursor);
    }

    // Item width: a third in landscape, 60% when several items, otherwise full width minus padding
    private void init(Cursor cursor){
        if(DensityUtils.displayWidth(mContext) > DensityUtils.displayHeight(mContext)){
            mItemWidth = mScreenWidth/3;
        }else{
            // Example in portrait on a 1080-pixel-wide screen: three rows give (int)(1080 * 0.6) =
            // 648, and one row with 16-pixel padding on each side gives 1080 - 16 - 16 = 1048. A
            // null or empty cursor also takes the full-width branch.
            if(cursor != null && cursor.getCount() > 1){
                mItemWidth = (int)(mScreenWidth * 0.6);
            }else{
                mItemWidth = mScreenWidth - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
            }
        }
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // The width is recomputed before the cursor is handed to the base adapter, so any rebind
        // that follows already sees the width for the new row count.
        init(cursor);

        return super.swapCursor(cursor);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        init(cursor);
        super.changeCursor(cursor);
    }

    @Override
    public int getItemCount() {
        // Zero items while no cursor is set.
        return getCursor() == null ? 0 : getCursor().getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.recycler_item_oppush_large_imagetext, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        OPPushCard opPushCache = LaunchPadOPPushCache.build(cursor);
        ViewHolder aHolder = (ViewHolder) holder;
        aHolder.bindView(opPushCache);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView ivCover;
        public TextView tvTitle;
        public TextView tvContent;
        public RelativeLayout.LayoutParams params;

        public OPPushCard opPushCard;

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                OPPushUtils.itemRedirect(mContext, opPushCard);
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(mildClickListener);

            ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
            ivCover.setConfig(new NetworkImageView.Config(3));

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);

            // The params are fetched once and reused on every bind. The cast requires the cover's
            // parent to be a RelativeLayout.
            params = (RelativeLayout.LayoutParams)ivCover.getLayoutParams();
        }

        public void bindView(OPPushCard opPushCache){
            this.opPushCard = opPushCache;

            // The width is reapplied on every bind rather than in the constructor, because
            // mItemWidth changes when the cursor is swapped. The cover's own margins are
            // subtracted so that margins plus image fill the tile width. Example: 648 with 8-pixel
            // margins on each side gives 632.
            params.width = mItemWidth - params.leftMargin - params.rightMargin;
            ivCover.setLayoutParams(params);

            // All three views are set in every branch, so recycled holders show nothing from an
            // earlier row. Entries that are present are cast to String.
            if(opPushCard != null){
                List<Object> properties = opPushCard.getProperties();
                if(properties != null && properties.size() > 0){
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String)properties.get(0));

                    if(properties.size() >= 2){
                        tvTitle.setText((String)properties.get(1));
                    }else{
                        tvTitle.setText("");
                    }
                    if(properties.size() >= 3){
                        tvContent.setText((String)properties.get(2));
                    }else{
                        tvContent.setText("");
                    }
                }else{
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                    tvTitle.setText("");
                    tvContent.setText("");
                }
            }else{
                RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                tvTitle.setText("");
                tvContent.setText("");
            }
        }
    }

    public void setmModuleId(Long moduleId) {
        this.mModuleId = moduleId;
    }
}
