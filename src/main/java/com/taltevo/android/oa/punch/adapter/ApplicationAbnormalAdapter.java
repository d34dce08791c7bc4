/*
 * Feeds SecondaryListAdapter a two-level list of exception-request statistics: each tree's group
 * item binds to a group row and its sub items to child rows. Group and child clicks from the base
 * class are forwarded to two optional listeners set from outside. When itemType is set, the first
 * bound group whose item type equals it is clicked once through the group listener, and the field
 * is then cleared. setData hands a new tree list to the base class through notifyNewData.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalSubItemHolder;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list: each DataTree gives a group row from its group item and child rows from its sub
 * items.
 */
public class ApplicationAbnormalAdapter extends SecondaryListAdapter<ApplicationAbnormalGroupHolder, ApplicationAbnormalSubItemHolder> {
    /**
     * Indexed by groupPosition from the base class, with each tree's sub items indexed by
     * childPosition.
     */
    public List<DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>> dts = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_abnormal_group_item, parent, false);
        return new ApplicationAbnormalGroupHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        // Holders of any other type are skipped without binding.
        if (holder instanceof ApplicationAbnormalGroupHolder) {
            // A group whose item type is null never matches, since Byte.equals returns false for
            // null.
            PunchExceptionRequestStatisticsItemDTO dto = dts.get(groupPosition).getGroupItem();
            ApplicationAbnormalGroupHolder applicationAbnormalGroupHolder = ((ApplicationAbnormalGroupHolder) holder);
            applicationAbnormalGroupHolder.binData(dto);

            // 指定类型的分组在首次绑定时自动触发一次点击
            if (itemType != null && itemType.equals(dto.getItemType())) {
                // Cleared before the click so the automatic click happens once, even if this group
                // or another of the same type is bound again.
                itemType = null;
                // Passes false as the expand flag and goes through the same listener path as a
                // user click.
                onGroupItemClick(false, applicationAbnormalGroupHolder, groupPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_application_item, parent, false);
        return new ApplicationAbnormalSubItemHolder(view);
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        if (holder instanceof ApplicationAbnormalSubItemHolder) {
            // The list is read on every bind, so childPosition must be below its current size.
            List<PunchExceptionRequestItemDetailDTO> list = dts.get(groupPosition).getSubItems();
            PunchExceptionRequestItemDetailDTO dto = list.get(childPosition);
            ApplicationAbnormalSubItemHolder abnormalSubItemHolder = ((ApplicationAbnormalSubItemHolder) holder);
            abnormalSubItemHolder.bindData(dto);
            // The last child in a group hides its divider; every other child shows one.
            abnormalSubItemHolder.updateDivider(childPosition == list.size() - 1 ? false : true);
        }
    }

    /**
     * Replaces the whole tree; group and child positions from earlier data no longer apply.
     */
    public void setData(List<DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>> dts) {
        this.dts = dts;
        notifyNewData(this.dts);
    }

    /**
     * Null by default; group clicks, including the automatic one, are dropped until a listener is
     * set.
     */
    public onApplicationAbnormalGroupItemClickListener onApplicationAbnormalGroupItemClickListener;

    public void setOnApplicationAbnormalGroupItemClickListener(ApplicationAbnormalAdapter.onApplicationAbnormalGroupItemClickListener onApplicationAbnormalGroupItemClickListener) {
        this.onApplicationAbnormalGroupItemClickListener = onApplicationAbnormalGroupItemClickListener;
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, ApplicationAbnormalGroupHolder holder, int groupPosition) {
        if (onApplicationAbnormalGroupItemClickListener != null) {
            this.onApplicationAbnormalGroupItemClickListener.onGroupItemClick(isExpand, holder, groupPosition);
        }
    }

    /**
     * Null by default; child clicks are dropped until a listener is set.
     */
    public onApplicationAbnormalSubItemClickListener onApplicationAbnormalSubItemClickListener;

    public void setOnApplicationAbnormalSubItemClickListener(ApplicationAbnormalAdapter.onApplicationAbnormalSubItemClickListener onApplicationAbnormalSubItemClickListener) {
        this.onApplicationAbnormalSubItemClickListener = onApplicationAbnormalSubItemClickListener;
    }

    @Override
    public void onSubItemClick(ApplicationAbnormalSubItemHolder holder, int groupPosition, int childPosition) {
        if (onApplicationAbnormalSubItemClickListener != null) {
            // Child clicks go to the sub-item listener's method, which is also named
            // onGroupItemClick but takes the child position as well.
            this.onApplicationAbnormalSubItemClickListener.onGroupItemClick(holder, groupPosition, childPosition);
        }
    }

    /**
     * When set, the first group whose item type equals this value is clicked automatically on its
     * first bind.
     */
    public Byte itemType;

    /**
     * Takes effect on the next bind of a matching group; after a match is clicked the field is
     * null again, so it must be set anew to repeat.
     */
    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    /**
     * Receives the expand flag from the base class on a user click, or false for the automatic
     * click.
     */
    public interface onApplicationAbnormalGroupItemClickListener {
        void onGroupItemClick(Boolean isExpand, ApplicationAbnormalGroupHolder holder, int groupPosition);
    }

    public interface onApplicationAbnormalSubItemClickListener {
        void onGroupItemClick(ApplicationAbnormalSubItemHolder holder, int groupPosition, int childPosition);
    }
}
