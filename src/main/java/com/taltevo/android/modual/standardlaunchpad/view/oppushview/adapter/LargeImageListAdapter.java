/*
 * Renders cursor rows of pushed cards as a list of large pictures, each with a title. For each
 * row, onBindViewHolderCursor builds an OPPushCard from the cursor via LaunchPadOPPushCache.build
 * and passes it to ViewHolder.bindView. bindView reads properties by position: 0 is the picture
 * URL and 1 the title. The holder remembers the bound card so that a click can redirect to it
 * through OPPushUtils.itemRedirect.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.OPPushUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.List;

/**
 * 运营后台上大图标styletype列表
 */
public class LargeImageListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public LayoutInflater mInflater;
    public Long mModuleId;

    public LargeImageListAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // Returns zero while no cursor is attached.
        return getCursor() == null ? 0 : getCursor().getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.recycler_item_oppush_large_pic_feed, parent, false);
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
        public OPPushCard opPushCard;

        /**
         * The card is read when the click happens. After recycling, the redirect goes to the card
         * bound most recently, or to null if none has been bound yet.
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

            ivCover = (NetworkImageView) itemView. findViewById(R.id.picture);
            ivCover.setConfig(new NetworkImageView.Config(3));

            tvTitle = (TextView) itemView.findViewById(R.id.subject);
        }

        /**
         * Both views are reset in each branch, since a recycled holder would otherwise keep the
         * last row's picture or title. Example: a single-entry list loads the picture and blanks
         * the title. An empty or null list, or a null card, loads the default background with an
         * empty URL.
         */
        public void bindView(OPPushCard opPushCache){
            this.opPushCard = opPushCache;
            if(opPushCard != null){
                List<Object> properties = opPushCard.getProperties();
                if(properties != null && properties.size() > 0){
                    // Entries are cast to String, so the first one must be a String or null.
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String)properties.get(0));

                    if(properties.size() >= 2){
                        tvTitle.setText((String)properties.get(1));
                    }else{
                        tvTitle.setText("");
                    }
                }else{
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                    tvTitle.setText("");
                }
            }else{
                RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                tvTitle.setText("");
            }
        }
    }

    public void setmModuleId(Long moduleId) {
        this.mModuleId = moduleId;
    }
}
