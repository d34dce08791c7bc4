/*
 * Shows an editable list of OAAssociatesTagStatus entries followed by one bottom row that has its
 * own click listener. getItemViewType sends positions inside the list to the tag holder and the
 * position after them to the bottom holder. addNewData appends an entry and sets isInserted, and
 * the next bind of the last tag row requests focus on it and clears the flag. removeData removes
 * an entry by equality and announces only that position.
 */
package com.taltevo.android.oa.associates.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesTagBootomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesTagHolder;
import com.taltevo.android.oa.associates.event.OAAssociatesTagStatus;

import java.util.ArrayList;
import java.util.List;

public class OAAssociatesTagManagerAdapter extends RecyclerView.Adapter {

    public static final int OA_ASSOCIATES_TAG_HOLDER = 1;
    public static final int OA_ASSOCIATES_TAG_BOOTOM = 2;

    public List<OAAssociatesTagStatus> list;
    public OAAssociatesTagHolder.OnDeleteListener mTagDeleteListener;
    public OAAssociatesTagBootomHolder.OnItemClickListener mTagBootomListener;

    @Override
    public int getItemCount() {
        int itemCount = null != list ? list.size() : 0;
        // The pre-increment adds the bottom row, so a null list gives 1.
        return ++itemCount;        //footer
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesTagHolder) {
            ((OAAssociatesTagHolder) holder).bindData(list.get(position));
            ((OAAssociatesTagHolder) holder).setOnDeleteListener(mTagDeleteListener);
            // The flag is cleared after one use, so focus is requested once per insert and not on
            // every rebind of that row.
            if (isInserted && position == list.size() - 1) {
                ((OAAssociatesTagHolder) holder).requestFocus();
                isInserted = false;
            }
        } else if (holder instanceof OAAssociatesTagBootomHolder) {
            ((OAAssociatesTagBootomHolder) holder).setOnItemClickListener(mTagBootomListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == OA_ASSOCIATES_TAG_HOLDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_tag_manage_item, parent, false);
            return new OAAssociatesTagHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_tag_manage_bootom, parent, false);
            return new OAAssociatesTagBootomHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list the count is 1, so position 0 goes to the bottom row.
        if (list != null && position < list.size()) {
            return OA_ASSOCIATES_TAG_HOLDER;
        } else {
            return OA_ASSOCIATES_TAG_BOOTOM;
        }
    }

    public void setData(List<OAAssociatesTagStatus> data) {
        this.list = data;
        notifyDataSetChanged();
    }
    /**
     * Set by addNewData and cleared in onBindViewHolder once the new last row has requested focus.
     */
    public boolean isInserted;
    public void addNewData(OAAssociatesTagStatus status) {
        if (list == null) {
            // A list is created on the first insert, so adding works before setData is called.
            list = new ArrayList<>();
        }
        list.add(status);
        isInserted = true;
        // The new entry's list index is also its adapter position, because the bottom row comes
        // after the list.
        notifyItemInserted(list.size() - 1);
    }

    public List<OAAssociatesTagStatus> getDataList() {
        return list;
    }

    public void setOnDeletItemClickListener(OAAssociatesTagHolder.OnDeleteListener listener) {
        this.mTagDeleteListener = listener;
    }

    public void setOnBottomItemClickListener(OAAssociatesTagBootomHolder.OnItemClickListener listener) {
        this.mTagBootomListener = listener;
    }

    public void removeData(OAAssociatesTagStatus selectedStatus) {
        // indexOf compares with equals and returns the first match; a result of -1 leaves the list
        // unchanged.
        int index = list.indexOf(selectedStatus);
        if (index > -1) {
            list.remove(index);
            notifyItemRemoved(index);
        }
    }
}
