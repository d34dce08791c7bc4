/*
 * Shows a single-choice list of categories. Each row is bound to a holder, the last row hides its
 * divider, and the row whose id equals mCategoryId is marked selected. Clicking a row records its
 * id, tells the listener, and rebinds every row so the highlight moves there.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.holder.OARemindChooseCategoryHolder;

import java.util.List;

public class OARemindChooseCategoryListAdapter extends RecyclerView.Adapter {

    public List<OARemindCategoryBean> mCategoryList;
    /**
     * Primitive long, so "no selection" is held as 0 through setSelectedCategoryId(null).
     */
    public long mCategoryId;
    public OnOARemindChooseCategoryClickListener mOnOARemindChooseCategoryClickListenr;

    @Override
    public int getItemCount() {
        return mCategoryList == null ? 0 : mCategoryList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OARemindChooseCategoryHolder holder = (OARemindChooseCategoryHolder) viewHolder;

        OARemindCategoryBean categoryBean = mCategoryList.get(position);
        holder.bindData(categoryBean);

        // Only the final row hides its divider; with 4 rows, position 3 is the only one where 3 >=
        // 3.
        if (position >= getItemCount() - 1) {
            holder.setShowDivider(false);
        } else {
            holder.setShowDivider(true);
        }

        if (mCategoryId == categoryBean.getId()) {
            holder.setSelected(true);
        } else {
            holder.setSelected(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OARemindChooseCategoryHolder holder = new OARemindChooseCategoryHolder(parent.getContext());
        holder.setOnItemClickListener(new OARemindChooseCategoryHolder.OnItemClickListener() {
            @Override
            public void onItemClick(OARemindCategoryBean categoryBean) {
                // The id is recorded before the listener runs, so the listener sees the new choice
                // already in place.
                mCategoryId = categoryBean.getId();

                if (mOnOARemindChooseCategoryClickListenr != null) {
                    mOnOARemindChooseCategoryClickListenr.onOARemindChooseCategoryClick(categoryBean);
                }

                // A full rebind is needed to clear the highlight on the previously selected row as
                // well as set the new one.
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    public void setDataList(List<OARemindCategoryBean> categoryList){
        mCategoryList = categoryList;
    }

    public void setSelectedCategoryId(Long categoryId){
        // Null is mapped to 0 because the field cannot hold null.
        if (categoryId == null) {
            mCategoryId = 0;
        } else {
            mCategoryId = categoryId;
        }
    }

    public void setOnOARemindChooseCategoryClickListener(OnOARemindChooseCategoryClickListener onOARemindChooseCategoryClickListenr){
        mOnOARemindChooseCategoryClickListenr = onOARemindChooseCategoryClickListenr;
    }

    public interface OnOARemindChooseCategoryClickListener{
        void onOARemindChooseCategoryClick(OARemindCategoryBean categoryBean);
    }
}
