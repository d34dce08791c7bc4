/*
 * Renders cursor rows of pushed cards as news-feed items with a cover, subject, sticky marker,
 * time and like count. onBindViewHolderCursor converts the current cursor row to an OPPushCard
 * through LaunchPadOPPushCache.build and passes it to ViewHolder.bindView. Properties are read by
 * position: 0 cover URL, 1 subject, 2 sticky flag, 3 time text, 4 like count. The holder keeps the
 * bound card for its click listener, which redirects through OPPushUtils.itemRedirect.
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
 * 运营后台上资讯列表样式
 */
public class NewsFeedListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public LayoutInflater mInflater;
    public Long mModuleId;

    public NewsFeedListAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null cursor gives an empty list.
        return getCursor() == null ? 0 : getCursor().getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.recycler_item_oppush_newsfeed_style, parent, false);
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
        public TextView tvSubject;
        public TextView tvStick;
        public TextView tvTime;
        public TextView tvLikeCount;

        public OPPushCard opPushCard;

        /**
         * The listener uses the card bound at click time, so recycled holders redirect to their
         * current row.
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

            tvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
            tvStick = (TextView) itemView.findViewById(R.id.tv_stick);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvLikeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
        }

        /**
         * Every branch sets all five views, so a recycled holder cannot show a previous row's
         * marker, time or count. Entries that are present are cast to String.
         */
        public void bindView(OPPushCard opPushCache){
            this.opPushCard = opPushCache;
            if(opPushCard != null){
                List<Object> properties = opPushCard.getProperties();
                if(properties != null && properties.size() > 0){
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String)properties.get(0));

                    if(properties.size() >= 2){
                        // Example: [url, subject, "1"] loads the cover, sets the subject and shows
                        // the marker. It also blanks the time and shows a like count of "0".
                        tvSubject.setText((String)properties.get(1));
                    }else{
                        tvSubject.setText("");
                    }
                    if(properties.size() >= 3){
                        // Only the exact string "1" shows the sticky marker; null, "0" or any
                        // other value hides it.
                        String isSticky = (String)properties.get(2);
                        tvStick.setVisibility((isSticky != null && isSticky.equals("1")) ? View.VISIBLE : View.GONE);
                    }else{
                        tvStick.setVisibility(View.GONE);
                    }
                    if(properties.size() >= 4){
                        tvTime.setText((String)properties.get(3));
                    }else{
                        tvTime.setText("");
                    }
                    // With fewer than five entries the like count shows "0" instead of a blank,
                    // matching the empty-list and null-card branches.
                    if(properties.size() >= 5){
                        tvLikeCount.setText((String)properties.get(4));
                    }else{
                        tvLikeCount.setText("0");
                    }
                }else{
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                    tvSubject.setText("");
                    tvStick.setVisibility(View.GONE);
                    tvTime.setText("");
                    tvLikeCount.setText("0");
                }
            }else{
                // A null card is handled like an empty property list. It gets the default cover
                // with an empty URL, a blank subject and time, a hidden marker and a zero count.
                RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                tvSubject.setText("");
                tvStick.setVisibility(View.GONE);
                tvTime.setText("");
                tvLikeCount.setText("0");
            }
        }
    }

    public void setmModuleId(Long moduleId) {
        this.mModuleId = moduleId;
    }
}
