/*
 * Backs a drag-sortable RecyclerView list of reminder categories, binding each bean to an
 * OARemindCategoryHolder and passing row clicks to an optional listener. A drag reported through
 * onMove swaps two entries in the list the caller supplied and raises needSort. A caller can then
 * read getNeedSort and getCategoryList to save the new order, and reset the flag with
 * setNeedSort(false). Swipes are ignored.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.holder.OARemindCategoryHolder;

import java.util.Collections;
import java.util.List;

public class OARemindCategoryListAdapter extends OARemindItemTouchAdapter {

    public List<OARemindCategoryBean> mRemindCategoryList;
    public OnOARemindCategoryClickListener mOnOARemindCategoryClickListener;
    /**
     * Set to true by every move that passes the bounds check and never cleared here, so it stays
     * true until a caller uses setNeedSort.
     */
    public boolean needSort = false;

    public List<OARemindCategoryBean> getCategoryList(){
        return mRemindCategoryList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setCategoryList
        // is called.
        return mRemindCategoryList == null ? 0 : mRemindCategoryList.size();
    }

    public boolean getNeedSort(){
        return needSort;
    }

    @Override
    public void onSwiped(int position) {

    }

    @Override
    public boolean canDrag(int position) {
        return true;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        int count = mRemindCategoryList.size();
        // A move whose source or target index falls past the end is dropped and leaves needSort
        // unchanged; with 3 entries, a move to index 3 returns here.
        if(fromPosition >= count || toPosition >= count){
            return;
        }

        // The swap acts on the list reference held by the adapter, so the caller's own list is
        // reordered. notifyItemMoved then animates the row into place instead of rebinding every
        // row.
        Collections.swap(mRemindCategoryList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        needSort = true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OARemindCategoryHolder
        // instances.
        OARemindCategoryHolder categoryHolder = (OARemindCategoryHolder)holder;
        categoryHolder.bindDTO(mRemindCategoryList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OARemindCategoryHolder holder = new OARemindCategoryHolder(parent.getContext());
        // The listener field is read at click time, so setOnOARemindCategoryClickListener may be
        // called after holders already exist.
        holder.setOnItemClickListener(new OARemindCategoryHolder.OnItemClickListener() {
            @Override
            public void onItemClick(OARemindCategoryBean categoryBean) {
                if(mOnOARemindCategoryClickListener != null){
                    mOnOARemindCategoryClickListener.onOARemindCategoryClick(categoryBean);
                }
            }
        });
        return holder;
    }

    public void setCategoryList(List<OARemindCategoryBean> dataList){
        mRemindCategoryList = dataList;
    }

    public void setNeedSort(boolean need){
        needSort = need;
    }

    public void setOnOARemindCategoryClickListener(OnOARemindCategoryClickListener onOARemindCategoryClickListener){
        mOnOARemindCategoryClickListener = onOARemindCategoryClickListener;
    }

    public interface OnOARemindCategoryClickListener{
        void onOARemindCategoryClick(OARemindCategoryBean categoryBean);
    }
}
