/*
 * Binds a category tab row, where a null category stands for the all-reminders entry with its own
 * label and icon. bindData sets the name and icon, and it installs a click handler that passes the
 * bound category to the current listener, including null. setSelected switches the background
 * colour and the marker view between the selected and unselected looks.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OARemindCategoryTabHolder extends RecyclerView.ViewHolder {
    public LinearLayout mLlOARemindContent;
    public View mVSignal;
    public TextView tvOARemindName;
    public ImageView ivOARemindIcon;

    public View mDivider;

    public OnItemClickListener mListener;
    public interface OnItemClickListener{
        void onItemClick(OARemindCategoryBean data);
    }

    public OARemindCategoryTabHolder(Context context) {
        super(inflate(context));
        mLlOARemindContent = (LinearLayout) this.itemView.findViewById(R.id.linear_oa_remind_content);
        mVSignal = this.itemView.findViewById(R.id.v_signal);
        ivOARemindIcon = (ImageView) this.itemView.findViewById(R.id.iv_oa_remind_icon);
        tvOARemindName = (TextView) this.itemView.findViewById(R.id.tv_oa_remind_name);
        mDivider = this.itemView.findViewById(R.id.divider);
    }
    public static View inflate(Context context){
        // No parent is given, so the root layout parameters from the XML file are not applied at
        // this point.
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_category_tab,null);
    }
    public void bindData(final OARemindCategoryBean dto){
        // A null dto is valid input here. The same null is handed to the listener on click, so the
        // listener must treat null as the all-reminders tab.
        if (dto == null){
            tvOARemindName.setText("所有日程");
            ivOARemindIcon.setBackgroundResource(R.drawable.schedule_all_icon);
        }
        else {
            tvOARemindName.setText(dto.getName());
            ivOARemindIcon.setBackgroundResource(R.drawable.schedule_category_icon);
        }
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
    public void setSelected(boolean isSelect){
        // Each branch sets both the background and the marker visibility, so a recycled row keeps
        // no look from its previous binding.
        if (isSelect){
            mLlOARemindContent.setBackgroundResource(R.color.sdk_color_003);
            mVSignal.setVisibility(View.VISIBLE);
        }else {
            mLlOARemindContent.setBackgroundResource(R.color.sdk_color_001);
            mVSignal.setVisibility(View.INVISIBLE);
        }
    }
    public void showDivider(boolean show){
        if(show)
            mDivider.setVisibility(View.INVISIBLE);
        else
            mDivider.setVisibility(View.INVISIBLE);
    }
}
