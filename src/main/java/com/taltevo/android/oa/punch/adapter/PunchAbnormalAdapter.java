/*
 * Drives a two-level list, with status statistics as groups and detail records as sub-items, on
 * top of SecondaryListAdapter. dts holds one DataTree per group, and setData hands it to
 * notifyNewData. The bind callbacks read group and child data from dts by position. Group and
 * sub-item clicks are forwarded to optional listeners. When setItemType has been called, the first
 * group bound with that item type fires one simulated group click.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalSubItemHolder;
import com.taltevo.rest.techpark.punch.PunchStatusItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.ArrayList;
import java.util.List;

public class PunchAbnormalAdapter extends SecondaryListAdapter<PunchAbnormalGroupHolder, PunchAbnormalSubItemHolder> {
    /**
     * Starts empty. setData replaces it, and the bind methods index into it by group and child
     * position.
     */
    public List<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>> dts = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_abnormal_group_item, parent, false);
        return new PunchAbnormalGroupHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        // Holders of any other class are left untouched.
        if (holder instanceof PunchAbnormalGroupHolder) {
            PunchStatusStatisticsItemDTO dto = dts.get(groupPosition).getGroupItem();
            PunchAbnormalGroupHolder punchAbnormalGroupHolder = ((PunchAbnormalGroupHolder) holder);
            punchAbnormalGroupHolder.binData(dto);

            // 指定类型的分组在首次绑定时自动触发一次点击
            if (itemType != null && itemType.equals(dto.getItemType())) {
                // The marker is cleared before the call so the simulated click happens only once,
                // even if the group is later rebound. For example, after setItemType(t), only the
                // first bound group whose getItemType equals t calls onGroupItemClick with
                // isExpand false. A null item type on the group never matches.
                itemType = null;
                onGroupItemClick(false, punchAbnormalGroupHolder, groupPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_abnormal_sub_item, parent, false);
        return new PunchAbnormalSubItemHolder(view);
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        if (holder instanceof PunchAbnormalSubItemHolder) {
            // Children are read from the same DataTree as their group.
            List<PunchStatusItemDetailDTO> list = dts.get(groupPosition).getSubItems();
            PunchStatusItemDetailDTO dto = list.get(childPosition);
            PunchAbnormalSubItemHolder abnormalSubItemHolder = ((PunchAbnormalSubItemHolder) holder);
            abnormalSubItemHolder.bindData(dto);
            // Only the last child of a group hides its divider. With 3 children, children 0 and 1
            // show it and child 2 does not.
            abnormalSubItemHolder.updateDivider(childPosition == list.size() - 1 ? false : true);
        }
    }

    /**
     * Both this field and the base adapter receive the same list, so the bind methods and the base
     * see identical data.
     */
    public void setData(List<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>> dts) {
        this.dts = dts;
        notifyNewData(this.dts);
    }

    public onPunchAbnormalGroupItemClickListener onPunchAbnormalGroupItemClickListener;

    public void setOnPunchAbnormalGroupItemClickListener(PunchAbnormalAdapter.onPunchAbnormalGroupItemClickListener onPunchAbnormalGroupItemClickListener) {
        this.onPunchAbnormalGroupItemClickListener = onPunchAbnormalGroupItemClickListener;
    }

    /**
     * Forwards the group click with the flag unchanged, whether it is a user click or the
     * simulated one from binding. Nothing happens when no listener is set.
     */
    @Override
    public void onGroupItemClick(Boolean isExpand, PunchAbnormalGroupHolder holder, int groupPosition) {
        if (onPunchAbnormalGroupItemClickListener != null) {
            this.onPunchAbnormalGroupItemClickListener.onGroupItemClick(isExpand, holder, groupPosition);
        }
    }

    public onPunchAbnormalSubItemClickListener onPunchAbnormalSubItemClickListener;

    public void setOnPunchAbnormalSubItemClickListener(PunchAbnormalAdapter.onPunchAbnormalSubItemClickListener onPunchAbnormalSubItemClickListener) {
        this.onPunchAbnormalSubItemClickListener = onPunchAbnormalSubItemClickListener;
    }

    /**
     * Passes the sub-item click on through a method that is also named onGroupItemClick on the
     * sub-item listener interface.
     */
    @Override
    public void onSubItemClick(PunchAbnormalSubItemHolder holder, int groupPosition, int childPosition) {
        if (onPunchAbnormalSubItemClickListener != null) {
            this.onPunchAbnormalSubItemClickListener.onGroupItemClick(holder, groupPosition, childPosition);
        }
    }

    /**
     * A one-shot marker. It is compared by value with Byte.equals and set back to null once a
     * matching group is bound.
     */
    public Byte itemType;

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public interface onPunchAbnormalGroupItemClickListener {
        void onGroupItemClick(Boolean isExpand, PunchAbnormalGroupHolder holder, int groupPosition);
    }

    public interface onPunchAbnormalSubItemClickListener {
        void onGroupItemClick(PunchAbnormalSubItemHolder holder, int groupPosition, int childPosition);
    }
}
