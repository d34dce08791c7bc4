/*
 * Shows one category as a row that can be chosen: its name, a check image that marks the selected
 * row, and a divider. Selection exists only as the check image's visibility, so isSelected reads
 * back whatever setSelected last set. A recycled row keeps that state until setSelected is called
 * again. A click passes the bound category to the listener set when the click happens.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OARemindChooseCategoryHolder extends RecyclerView.ViewHolder {
    public TextView mTvOARemindChooseCategory;
    public ImageView mIvOARemindChooseCategory;
    public View mVDivider;

    public OnItemClickListener mListener;
    public interface OnItemClickListener{
        void onItemClick(OARemindCategoryBean data);
    }

    public OARemindChooseCategoryHolder(Context context) {
        super(inflate(context));
        mTvOARemindChooseCategory = (TextView)this.itemView.findViewById(R.id.tv_oa_remind_choose_category);
        mIvOARemindChooseCategory = (ImageView)this.itemView.findViewById(R.id.iv_oa_remind_choose_category);
        mVDivider = this.itemView.findViewById(R.id.v_divider);
    }
    public static View inflate(Context context){
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_choose_category,null);
    }
    public void bindData(final OARemindCategoryBean dto){
        // dto must not be null, because its name is read at once.
        mTvOARemindChooseCategory.setText(dto.getName());
        this.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(dto);
                }
            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
    /**
     * A hidden divider uses INVISIBLE, so it keeps its space and the row height stays the same.
     */
    public void setShowDivider(boolean show){
        if(show)
            mVDivider.setVisibility(View.VISIBLE);
        else
            mVDivider.setVisibility(View.INVISIBLE);
    }

    public void setSelected(boolean show){
        if(show)
            mIvOARemindChooseCategory.setVisibility(View.VISIBLE);
        else
            mIvOARemindChooseCategory.setVisibility(View.INVISIBLE);
    }

    /**
     * VISIBLE means selected. INVISIBLE, which setSelected(false) sets, counts as not selected.
     */
    public boolean isSelected(){
        return mIvOARemindChooseCategory.getVisibility() == View.VISIBLE;
    }
}
