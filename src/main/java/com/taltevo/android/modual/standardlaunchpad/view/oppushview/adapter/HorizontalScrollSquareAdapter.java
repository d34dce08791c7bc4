/*
 * Shows cursor rows of pushed cards as horizontally scrolling image-and-text tiles, with the
 * picture width fixed from the screen size. For each row, onBindViewHolderCursor builds an
 * OPPushCard through LaunchPadOPPushCache.build and gives it to ViewHolder.bindView, which reads
 * properties by position. The constructor computes mItemWidth before any holder exists, and each
 * holder applies that width to its cover when it is created. Because mItemWidth is computed only
 * in the constructor, it does not follow later changes in screen size.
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
 * 运营后台上可以横向滑动的小图标+文字样式
 */
public class HorizontalScrollSquareAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public LayoutInflater mInflater;
    public int mItemWidth;
    public Long mModuleId;

    public HorizontalScrollSquareAdapter(Context context, Cursor cursor) {
        super(cursor);

        this.mContext = context;
        mInflater = LayoutInflater.from(context);

        // Landscape (width greater than height) fits six tiles per screen width and portrait fits
        // three, and integer division drops the remainder. Example: a 1920-wide landscape screen
        // gives 320 pixels, and a 1080-wide portrait screen gives 360.
        if(DensityUtils.displayWidth(mContext) > DensityUtils.displayHeight(mContext)){
            mItemWidth = DensityUtils.displayWidth(context)/6;
        }else{
            mItemWidth = DensityUtils.displayWidth(context)/3;
        }
    }

    @Override
    public int getItemCount() {
        // No cursor means no items.
        return getCursor() == null ? 0 : getCursor().getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.recycler_item_oppush_square_imagetext, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        // A fresh card is built from the current cursor row on each bind.
        OPPushCard opPushCache = LaunchPadOPPushCache.build(cursor);
        ViewHolder aHolder = (ViewHolder) holder;
        aHolder.bindView(opPushCache);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView ivCover;
        public TextView tvTitle;
        public TextView tvContent;
        public OPPushCard opPushCard;

        /**
         * The listener looks up opPushCard at click time, so it follows the card most recently
         * bound to this recycled holder.
         */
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

            // The cast requires the cover's parent in the item layout to be a RelativeLayout. Only
            // the width is overridden, and the height from the layout is kept.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ivCover.getLayoutParams();
            layoutParams.width = mItemWidth;
            ivCover.setLayoutParams(layoutParams);
        }

        /**
         * Properties are positional: 0 is the image URL, 1 the title, 2 the content text. Missing
         * trailing entries clear those views.
         */
        public void bindView(OPPushCard opPushCache){
            this.opPushCard = opPushCache;
            // A null card, or a card with no properties, resets the cover to the default
            // background and clears both texts. This way a recycled holder never keeps the
            // previous row's content. Each entry that is present is cast to String.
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
