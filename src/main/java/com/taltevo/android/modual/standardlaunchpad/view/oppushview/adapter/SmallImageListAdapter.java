/*
 * Shows cursor rows as a vertical list of small-image cards. Each row is turned into an OPPushCard
 * by LaunchPadOPPushCache.build, and the card's properties list is spread across a cover image, a
 * title and up to three info lines. getItemCount reads the count from the current cursor, so a
 * null cursor gives an empty list. Each holder keeps the card it last bound, and a tap on the row
 * passes that card to OPPushUtils.itemRedirect with the adapter's context.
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

public class SmallImageListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public Long mModuleId;
    public LayoutInflater mInflater;

    public SmallImageListAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The item count is the row count of the current cursor, and zero while no cursor has been
        // set, as when the view creates this adapter with null.
        return (getCursor() == null) ? 0 : getCursor().getCount();
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        // bindView also copes with a null card.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bindView(LaunchPadOPPushCache.build(cursor));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still lets its layout params apply to the row.
        View view = mInflater.inflate(R.layout.recycler_item_oppush_small_pic_feed, parent, false);
        return new ViewHolder(view);
    }

    public void setmModuleId(Long mModuleId) {
        this.mModuleId = mModuleId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView ivCover;
        public TextView tvTitle;
        public TextView tvInfo1;
        public TextView tvInfo2;
        public TextView tvInfo3;
        /**
         * This is read at tap time, not at bind time, so a recycled holder always redirects to the
         * card it is currently showing.
         */
        public OPPushCard opPushCard;
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                OPPushUtils.itemRedirect(mContext, opPushCard);
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is attached once for the life of the holder and reaches each later card
            // through the opPushCard field.
            itemView.setOnClickListener(mildClickListener);
            ivCover = (NetworkImageView) itemView.findViewById(R.id.picture);
            ivCover.setConfig(new NetworkImageView.Config(3));
            tvTitle = (TextView) itemView.findViewById(R.id.subject);
            tvInfo1 = (TextView) itemView.findViewById(R.id.info1);
            tvInfo2 = (TextView) itemView.findViewById(R.id.info2);
            tvInfo3 = (TextView) itemView.findViewById(R.id.info3);
        }

        public void bindView(OPPushCard app) {
            // The card is stored before the null checks, so a tap on an empty row passes null
            // rather than the previous card.
            this.opPushCard = app;
            if (app == null) {
                // A null card resets every field: the default background with an empty URL, a
                // blank title and hidden info lines, so no stale content survives recycling.
                RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                tvTitle.setText("");
                tvInfo1.setVisibility(View.GONE);
                tvInfo2.setVisibility(View.GONE);
                tvInfo3.setVisibility(View.GONE);
            } else {
                List<Object> properties = app.getProperties();
                // Properties are positional: index 0 is the cover URL, 1 the title and 2 to 4 the
                // info lines. For example, a list of size 3 shows the cover, the title and info1,
                // and hides info2 and info3.
                if (properties == null || properties.size() <= 0) {
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, "");
                    tvTitle.setText("");
                    tvInfo1.setVisibility(View.GONE);
                    tvInfo2.setVisibility(View.GONE);
                    tvInfo3.setVisibility(View.GONE);
                } else {
                    // Each element is cast to String, so a non-String entry throws
                    // ClassCastException while binding.
                    RequestManager.applyPortrait(ivCover, R.drawable.default_bg, (String) properties.get(0));
                    // An info line only becomes visible when its property exists. With fewer
                    // properties, the missing title is cleared and the missing info lines are
                    // hidden.
                    if (properties.size() >= 2) {
                        String str = (String) properties.get(1);
                        tvTitle.setText(str);
                    } else {
                        tvTitle.setText("");
                    }

                    if (properties.size() >= 3) {
                        String str = (String) properties.get(2);
                        tvInfo1.setText(str);
                        tvInfo1.setVisibility(View.VISIBLE);
                    } else {
                        tvInfo1.setVisibility(View.GONE);
                    }

                    if (properties.size() >= 4) {
                        String str = (String) properties.get(3);
                        tvInfo2.setText(str);
                        tvInfo2.setVisibility(View.VISIBLE);
                    } else {
                        tvInfo2.setVisibility(View.GONE);
                    }

                    if (properties.size() >= 5) {
                        String str = (String) properties.get(4);
                        tvInfo3.setText(str);
                        tvInfo3.setVisibility(View.VISIBLE);
                    } else {
                        tvInfo3.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
