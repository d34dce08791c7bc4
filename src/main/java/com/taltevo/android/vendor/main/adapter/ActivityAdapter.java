/*
 * CursorRecyclerAdapter supplies the data rows, and this class adds one footer position after them
 * when there is data and loading more is not stopped. Only item holders are bound from the cursor,
 * where the row's json column is parsed twice, once into an ActivityDTO and once for the favourite
 * flag. The adapter only reports clicks to its listeners, and a holder shows a changed favourite
 * flag only once its row is bound again.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;

/**
 * The activity list over rows of the activity cache (ActivityCache.PROJECTION, the activity as
 * JSON in column "json"), with a "loading more" row at the end until setStopLoadingMore(true).
 * A click opens the activity, a long click is handed on too, and the star adds or removes the
 * activity from the user's favourites.
 */
public class ActivityAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * View types: a cached activity row, or the loading-more footer.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    public interface OnItemClickListener {
        void onItemClick(int position, ActivityDTO dto);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, ActivityDTO dto);
    }

    public interface OnFavClickListener {
        void onFavClickListener(int position, ActivityDTO dto);
    }

    public interface OnCancelFavClickListener {
        void onCancelFavClickListener(int position, ActivityDTO dto);
    }

    public Context mContext;
    /**
     * Starts true, so no footer shows until paging code sets it false.
     */
    public boolean mStopLoadingMore = true;
    public Byte mListStyle;
    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener mOnItemLongClickListener;
    public OnFavClickListener mOnFavClickListener;
    public OnCancelFavClickListener mOnCancelFavClickListener;

    public ActivityAdapter(Context context, Cursor cursor) {
        super(cursor);
        mContext = context;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        mStopLoadingMore = stopLoadingMore;
        // A full refresh is needed because the item count changes by one.
        notifyDataSetChanged();
    }

    public void setListStyle(Byte listStyle) {
        mListStyle = listStyle;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnFavClickListener(OnFavClickListener listener) {
        mOnFavClickListener = listener;
    }

    public void setOnCancelFavClickListener(OnCancelFavClickListener listener) {
        mOnCancelFavClickListener = listener;
    }

    /**
     * Rows of the cursor alone, without the footer.
     */
    private int getDataCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        // The footer never shows on an empty list; e.g. 10 rows give 11 items while loading and 10
        // once stopped, and 0 rows give 0 either way.
        return count == 0 || mStopLoadingMore ? count : count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the footer, which is at most the one extra position.
        return position < getDataCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_activity_loading_more, parent, false));
        }
        return new ActivityHolder(inflater.inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer positions have no cursor row, so they must not reach the cursor binding.
        if (holder instanceof ActivityHolder) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        // getColumnIndexOrThrow fails fast if the cursor's projection lacks the json column.
        String json = cursor.getString(cursor.getColumnIndexOrThrow("json"));
        ((ActivityHolder) holder).bind(GsonHelper.fromJson(json, ActivityDTO.class), isFavorite(json));
    }

    /**
     * The favourite flag is read from the cached JSON of the activity.
     */
    private static boolean isFavorite(String json) {
        // Malformed JSON or a flag that is not a number reads as not favourite rather than failing
        // the bind.
        try {
            JsonObject object = GsonHelper.fromJson(json, JsonObject.class);
            JsonElement flag = object == null ? null : object.get("favoriteFlag");
            // A missing or JSON null flag is false; otherwise its byte must equal the TRUE code.
            return flag != null && !flag.isJsonNull() && flag.getAsByte() == TrueOrFalseFlag.TRUE.getCode().byteValue();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Listeners are read from the adapter at click time, so setting them after holders exist still
     * takes effect.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        public TextView mTvSubject;
        public TextView mTvTime;
        public TextView mTvLocation;
        public TextView mTvEnroll;
        public TextView mTvFav;
        /**
         * Set by bind; the click handlers report the dto of the row last bound to this holder.
         */
        public ActivityDTO mDto;
        public boolean mFavorite;

        public ActivityHolder(View itemView) {
            super(itemView);
            mTvSubject = itemView.findViewById(R.id.tv_activity_subject);
            mTvTime = itemView.findViewById(R.id.tv_activity_time);
            mTvLocation = itemView.findViewById(R.id.tv_activity_location);
            mTvEnroll = itemView.findViewById(R.id.tv_activity_enroll);
            mTvFav = itemView.findViewById(R.id.tv_activity_fav);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's current position, which can differ from
                    // its bind position after changes, and is NO_POSITION while the row is being
                    // removed.
                    mOnItemClickListener.onItemClick(getAdapterPosition(), mDto);
                } else if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(getAdapterPosition(), mDto);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(getAdapterPosition(), mDto);
                    // Returning true consumes the long press so no normal click follows it.
                    return true;
                }
                return false;
            });
            mTvFav.setOnClickListener(v -> {
                // The star sends cancel for a favourite and add otherwise, according to the flag
                // bound last.
                if (mFavorite && mOnCancelFavClickListener != null) {
                    mOnCancelFavClickListener.onCancelFavClickListener(getAdapterPosition(), mDto);
                } else if (!mFavorite && mOnFavClickListener != null) {
                    mOnFavClickListener.onFavClickListener(getAdapterPosition(), mDto);
                }
            });
        }

        public void bind(ActivityDTO dto, boolean favorite) {
            mDto = dto;
            mFavorite = favorite;
            mTvSubject.setText(dto == null ? "" : dto.getSubject());
            mTvTime.setText(dto == null || dto.getStartTime() == null ? "" : dto.getStartTime());
            mTvLocation.setText(dto == null || dto.getLocation() == null ? "" : dto.getLocation());
            // A missing enrollment count shows as 0 in the formatted line.
            int enrolled = dto == null || dto.getEnrollUserCount() == null ? 0 : dto.getEnrollUserCount();
            mTvEnroll.setText(mContext.getString(R.string.launchpad_activity_enrolled, enrolled));
            mTvFav.setSelected(favorite);
            // Text and selected state both follow the bound flag.
            mTvFav.setText(favorite ? R.string.launchpad_activity_faved : R.string.launchpad_activity_fav);
        }
    }

    /**
     * The footer has nothing to bind; its layout shows the loading-more row as it is.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
