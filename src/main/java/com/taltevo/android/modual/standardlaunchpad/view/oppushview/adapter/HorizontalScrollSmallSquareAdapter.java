/*
 * Binds cursor rows of pushed cards into a horizontally scrolling list whose items show a picture,
 * a title and up to two info lines. For each row, onBindViewHolderCursor turns the cursor it
 * receives into an OPPushCard through LaunchPadOPPushCache.build and hands it to
 * ViewHolder.bindView. The card's properties list is read by position: 0 is the picture URL, 1 the
 * title, and 2 and 3 the info lines. Each holder keeps the card it last bound so that its click
 * listener can redirect to that card.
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
 * 运营后台上可以横向滑动的小图标样式
 */
public class HorizontalScrollSmallSquareAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public LayoutInflater mInflater;
    public Long mModuleId;

    public HorizontalScrollSmallSquareAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null cursor yields zero items, so the list stays empty until a cursor is supplied.
        return getCursor() == null ? 0 : getCursor().getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.recycler_item_oppush_gallery_feed, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        // The card is rebuilt from the cursor on every bind, not cached per position.
        OPPushCard opPushCache = LaunchPadOPPushCache.build(cursor);
        ViewHolder aHolder = (ViewHolder) holder;
        aHolder.bindView(opPushCache);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView ivCover;
        public TextView tvTitle;
        public TextView tvInfo1;
        public TextView tvInfo2;

        public OPPushCard opPushCard;

        /**
         * The listener reads opPushCard when the click happens, not when the holder is created. A
         * recycled holder therefore redirects to whichever card it was bound to last, and before
         * its first bind it passes null.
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
            tvInfo1 = (TextView) itemView.findViewById(R.id.info1);
            tvInfo2 = (TextView) itemView.findViewById(R.id.info2);
        }

        /**
         * Every branch sets all four views, because holders are recycled and any view left
         * untouched would still show the previous row's data. Entries are cast to String, so each
         * entry that is present must be a String or null. Example: a list of three entries loads
         * the picture, sets the title and the first info line, and hides the second info line.
         */
        public void bindView(OPPushCard opPushCache){
            this.opPushCard = opPushCache;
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
                        tvInfo1.setText((String)properties.get(2));
                        // The info lines are made visible only when their entry exists and are
                        // hidden otherwise.
                        tvInfo1.setVisibility(View.VISIBLE);
                    }else{
                        tvInfo1.setVisibility(View.GONE);
                    }
                    if(properties.size() >= 4){
                        tvInfo2.setText((String)properties.get(3));
                        tvInfo2.setVisibility(View.VISIBLE);
                    }else{
                        tvInfo2.setVisibility(View.GONE);
                    }
                }else{
                    // An empty or null properties list is handled like a null card: the default
                    // background is loaded with an empty URL and the texts are cleared or hidden.
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                    tvTitle.setText("");
                    tvInfo1.setVisibility(View.GONE);
                    tvInfo2.setVisibility(View.GONE);
                }
            }else{
                RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                tvTitle.setText("");
                tvInfo1.setVisibility(View.GONE);
                tvInfo2.setVisibility(View.GONE);
            }
        }
    }

    public void setmModuleId(Long moduleId) {
        this.mModuleId = moduleId;
    }
}
