/*
 * Flattens a list of group entries, each with an optional list of sub-entries, into the single row
 * sequence a RecyclerView needs. A group's sub-entry rows follow it only while its flag in
 * groupItemStatus is true. notifyNewData stores the trees, resets every flag to false and
 * refreshes. getItemCount then sums one row per group plus the sub-entries of open groups, and
 * getItemViewType and onBindViewHolder map each row position back to a group index and a sub-entry
 * index through getItemStatusByPosition. Subclasses create and bind the two kinds of holders and
 * handle clicks.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One flag per entry in dataTrees, true when that group's sub-entries are shown; getItemCount
     * reads it by the index of dataTrees, so the two lists must be the same length.
     */
    public List<Boolean> groupItemStatus = new ArrayList<>();
    public List<DataTree> dataTrees = new ArrayList<>();

    /**
     * Walks the groups, keeping in count the row position of the next group header; a match is
     * that group's row, and overshooting means the position lay inside the previous group's
     * sub-entries. Example: group 0 is open with 2 sub-entries and group 1 is closed. For position
     * 2, count is 3 after group 0, 3 > 2 at i = 1, so the result is sub-entry 2 - (3 - 2) = 1 of
     * group 0.
     */
    private ItemStatus getItemStatusByPosition(int position) {
        int count = 0;
        ItemStatus itemStatus = new ItemStatus();
        int i = 0;
        for (; i < groupItemStatus.size(); i++) {
            //group item
            if (count == position) {
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_GROUPITEM);
                itemStatus.setGroupItemIndex(i);
                break;
            }

            if (count > position) {
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
                itemStatus.setGroupItemIndex(i - 1);
                itemStatus.setSubItemIndex(position - (count - dataTrees.get(i - 1).getSubItems().size()));
                break;
            }
            count++;
            if (groupItemStatus.get(i)) {
                count += dataTrees.get(i).getSubItems().size();
            }
        }

        // Reached only when the loop ran out without a break, so the position lies in the last
        // group's sub-entries; the same subtraction gives the sub-entry index.
        if(i >= groupItemStatus.size()) {
            itemStatus.setGroupItemIndex(i - 1);
            itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
            itemStatus.setSubItemIndex(position - (count - dataTrees.get(i - 1).getSubItems().size()));
        }

        return itemStatus;
    }

    /**
     * Adds one false flag per tree, so every group starts closed; a non-null list passed in is
     * cleared and refilled in place.
     */
    private void initGroupItemStatus(List groupItemStatus) {
        if (groupItemStatus == null) {
            groupItemStatus = new ArrayList<Boolean>();
        } else if (!groupItemStatus.isEmpty()) {
            groupItemStatus.clear();
        }

        for(int i = 0; i < dataTrees.size(); i++) {
            groupItemStatus.add(false);
        }
    }

    private final void setDataTrees(List dataTrees) {
        // The trees are stored first because initGroupItemStatus sizes the flags from dataTrees.
        this.dataTrees = dataTrees;
        initGroupItemStatus(groupItemStatus);
        this.notifyDataSetChanged();
    }


    /**
     * Returns the field itself, so a subclass that flips a flag here changes what getItemCount and
     * the position mapping see once the adapter is refreshed.
     */
    public List<Boolean> getGroupItemStatus() {
        return groupItemStatus;
    }

    @Override
    public final int getItemCount() {
        // No flags means there are no groups, so there are no rows.
        if(groupItemStatus.size() == 0) {
            return 0;
        }

        int itemCount = 0;
        for(int i = 0; i < dataTrees.size(); i++) {
            if (groupItemStatus.get(i)) {
                List subList = dataTrees.get(i).getSubItems();
                if(subList != null) {
                    itemCount += subList.size() + 1;
                } else {
                    // An open group with a null sub-entry list is forced closed and counted as its
                    // header alone, which keeps getItemStatusByPosition from reading a null list
                    // for it.
                    groupItemStatus.set(i, false);
                    itemCount += 1;
                }
            } else {
                itemCount += 1;
            }
        }
        return itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // 先判断当前Item是哪一种Item,再根据不同情况,得到不同的viewType,就可以在onCreateViewHolder得到不同的viewHolder
        ItemStatus itemStatus = getItemStatusByPosition(position);
        return itemStatus.getViewType();
    }

    /**
     * Every group is closed again after this call, whatever was open before.
     */
    public void notifyNewData(List dataTree) {
        setDataTrees(dataTree);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == ItemStatus.VIEW_TYPE_GROUPITEM) {
            return groupItemViewHolder(parent);
        } else if(viewType == ItemStatus.VIEW_TYPE_SUBITEM) {
            return subItemViewHolder(parent);
        }

        return null;
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(@NonNull ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(@NonNull ViewGroup parent);

    public abstract void onGroupItemClick(Boolean isOpen, GVH holder, int position);

    public abstract void onGroupItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract void onSubItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int subItemPosition);

    public abstract void onSubItemClick(SVH holder,int position, int subItemPosition);

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Indices are computed once here and captured by the listeners below, so a click reports
        // the position as of this bind.
        final ItemStatus itemStatus = getItemStatusByPosition(position);
        DataTree dataTree = dataTrees.get(itemStatus.getGroupItemIndex());

        if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_GROUPITEM) {
            this.onGroupItemBindViewHolder(holder, itemStatus.getGroupItemIndex());
            // Expanding is not done here: the click only forwards to onGroupItemClick with isOpen
            // always false, so the subclass has to change groupItemStatus and refresh. The cast to
            // GVH is unchecked, so groupItemViewHolder must return a GVH.
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    int groupPos = itemStatus.getGroupItemIndex();
                    SecondaryListAdapter.this.onGroupItemClick(false, (GVH) holder, groupPos);
                }
            });
        } else if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_SUBITEM) {
            this.onSubItemBindViewHolder(holder, itemStatus.getGroupItemIndex(), itemStatus.getSubItemIndex());
            // The cast to SVH is unchecked, so subItemViewHolder must return an SVH.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupItemIndex = itemStatus.getGroupItemIndex();
                    int subItemIndex = itemStatus.getSubItemIndex();
                    SecondaryListAdapter.this.onSubItemClick((SVH) holder, groupItemIndex, subItemIndex);
                }
            });
        }
    }

    /**
     * One group entry with its sub-entries; subItems may be null, and getItemCount then keeps the
     * group closed.
     */
    public static final class DataTree <K, V> {
        public K groupItem;
        public List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }

        public void setSubItems(List<V> subItems) {
            this.subItems = subItems;
        }
    }

    /**
     * Result of mapping one row position. subItemIndex stays -1 for group rows, and viewType is
     * one of the two constants below, which onCreateViewHolder switches on.
     */
    public static class ItemStatus {
        //Item Type
        public static final int VIEW_TYPE_GROUPITEM = 0;
        public static final int VIEW_TYPE_SUBITEM = 1;

        public int groupItemIndex = 0;
        public int subItemIndex = -1;
        public int viewType;

        public int getGroupItemIndex() {
            return groupItemIndex;
        }

        public int getSubItemIndex() {
            return subItemIndex;
        }

        public int getViewType() {
            return viewType;
        }

        public void setGroupItemIndex(int groupItemIndex) {
            this.groupItemIndex = groupItemIndex;
        }

        public void setSubItemIndex(int subItemIndex) {
            this.subItemIndex = subItemIndex;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }


}
