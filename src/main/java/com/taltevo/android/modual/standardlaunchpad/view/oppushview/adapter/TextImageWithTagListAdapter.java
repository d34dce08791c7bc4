/*
 * Shows cursor rows as a vertical list of cards with a cover image, a title, a tag and a time.
 * Each row is turned into an OPPushCard by LaunchPadOPPushCache.build, and its properties are read
 * by position. A null cursor counts as zero items. Each holder keeps the card it last bound for
 * its tap handler, which hands it to OPPushUtils.itemRedirect.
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
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.List;

public class TextImageWithTagListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public Long mModuleId;
    public LayoutInflater mInflater;

    public TextImageWithTagListAdapter(Context context, Cursor cursor) {
        super(cursor);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the cursor, and is zero before the view supplies one
        // through changeCursor.
        return (getCursor() == null) ? 0 : getCursor().getCount();
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The cast is valid because onCreateViewHolder only returns this class's ViewHolder.
        holder.bindView(LaunchPadOPPushCache.build(cursor));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, leaving attachment to RecyclerView while still
        // using the parent's layout params.
        View view = mInflater.inflate(R.layout.recycler_item_oppush_text_image_with_tag, parent, false);
        return new ViewHolder(view);
    }

    public void setmModuleId(Long mModuleId) {
        this.mModuleId = mModuleId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView ivCover;
        public TextView tvTitle;
        public TextView tvTag;
        public TextView tvTime;
        /**
         * The tap handler reads this at click time, so it always matches the card currently bound.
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
            // One listener per holder serves every card the holder is later bound to.
            itemView.setOnClickListener(mildClickListener);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
            ivCover.setConfig(new NetworkImageView.Config(3));
        }

        public void bindView(OPPushCard app) {
            // The card is assigned before any check, so a tap on an empty row redirects with null
            // and never with a stale card.
            this.opPushCard = app;
            if (app == null) {
                // Unlike the small-image list, a missing card hides the cover entirely instead of
                // showing a default background. The time text is also cleared, not only hidden.
                ivCover.setVisibility(View.GONE);
                tvTag.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tvTitle.setText("");
                tvTime.setText("");
            } else {
                List<Object> properties = app.getProperties();
                if (properties == null || properties.size() <= 0) {
                    ivCover.setVisibility(View.GONE);
                    tvTag.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    tvTitle.setText("");
                    tvTime.setText("");
                } else {
                    // Properties are positional: 0 is the image URL, 1 the title, 2 the tag and 3
                    // the time. The URL is cast to String before it is checked.
                    String imgUrl = (String) properties.get(0);
                    if (Utils.isNullString(imgUrl)) {
                        // When Utils.isNullString reports no URL, the cover is hidden, so the row
                        // collapses to text only.
                        ivCover.setVisibility(View.GONE);
                    } else {
                        // VISIBLE is set explicitly because a recycled holder may have hidden the
                        // cover for an earlier card.
                        ivCover.setVisibility(View.VISIBLE);
                        RequestManager.applyPortrait(ivCover, R.drawable.default_bg, imgUrl);
                    }
                    // Present fields are set and missing ones are cleared or hidden, so a
                    // shorter card reusing a holder shows nothing from the previous card.
                    if (properties.size() >= 2) {
                        String str = (String) properties.get(1);
                        tvTitle.setText(str);
                    } else {
                        tvTitle.setText("");
                    }

                    // With a size of 3, the title and the tag are shown, and the time goes down
                    // the else branch below, which hides it and clears it.
                    if (properties.size() >= 3) {
                        String str = (String) properties.get(2);
                        tvTag.setText(str);
                        tvTag.setVisibility(View.VISIBLE);
                    } else {
                        tvTag.setVisibility(View.GONE);
                    }

                    if (properties.size() >= 4) {
                        String str = (String) properties.get(3);
                        tvTime.setText(str);
                        tvTime.setVisibility(View.VISIBLE);
                    } else {
                        tvTime.setVisibility(View.GONE);
                        tvTime.setText("");
                    }
                }
            }
        }
    }
}
