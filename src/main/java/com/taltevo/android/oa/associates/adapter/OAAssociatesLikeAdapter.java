/*
 * Shows a pageable list of FavouriteDTO rows followed by one footer row that reports paging state.
 * The item count is the list size plus one. getItemViewType maps positions inside the list to type
 * 1 and the footer to type 2, and onCreateViewHolder builds a like holder or a LoadingHolder to
 * match. updateStatus stores one of the Status constants and rebinds only the footer, whose bind
 * picks the LoadingHolder call from that value. setData replaces the list and addData appends to
 * it.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesLikeHolder;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAAssociatesLikeAdapter extends RecyclerView.Adapter {

    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;
    /**
     * Starts at 0, which is COMPLETED, so the footer first binds as completed.
     */
    public int status;

    @IntDef({COMPLETED, LOADING, ERROR, LOADEND, UNLOAD,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }
    public List<FavouriteDTO> list;
    public OAAssociatesLikeHolder.OnItemClickListener listener;
    public LoadingHolder.OnItemClickListener errorClickListener;

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (null != list) {
            itemCount += list.size();
        }
        // The footer row is counted even for a null or empty list, so the count is never below 1.
        itemCount++;        //footer
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesLikeHolder) {
            ((OAAssociatesLikeHolder) holder).bindData(list.get(position));
            ((OAAssociatesLikeHolder) holder).setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            switch (status) {
                case LOADING:
                    ((LoadingHolder) holder).loading();
                    break;
                case ERROR:
                    ((LoadingHolder) holder).error();
                    break;
                case LOADEND:
                    ((LoadingHolder) holder).loadEndAndHide();
                    break;
                case UNLOAD:
                    ((LoadingHolder) holder).completedAndHideLoading();
                    break;
                // Handles COMPLETED and any value outside the named constants.
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets a LoadingHolder, so the footer's type 2 is built here.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_like_item, parent, false);
            return new OAAssociatesLikeHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            return new LoadingHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With three favourites, positions 0 to 2 give 1 and position 3, the footer, gives 2.
        if (list != null && list.size() > 0 && position < list.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setData(List<FavouriteDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<FavouriteDTO> list) {
        // With no list yet, the incoming list object becomes the adapter's list itself, and later
        // calls append into that same object.
        if (this.list == null) {
            setData(list);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OAAssociatesLikeHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getDataCount() {
        // Takes the footer out of the count, so the result equals the number of favourites, or 0
        // when the list is null.
        return this.getItemCount() - 1;
    }
    public void updateStatus(@Status int status) {
        this.status = status;
        // The footer is the last position, so only that row is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }
    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener) {
        this.errorClickListener = listener;
    }
    public int getStatus() {
        return status;
    }
}
