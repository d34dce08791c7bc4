/*
 * Binds one reminder category to a list row: a coloured circle, the category name and a short
 * display of who the category is shared with. The constructor inflates the row and looks up its
 * views. bindDTO then fills those views and installs a click handler that reports the bound
 * category to whichever listener is set when the click happens. A blank colour string shows a
 * fixed no-colour icon instead of the tinted circle.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

public class OARemindCategoryHolder extends RecyclerView.ViewHolder {
    public ImageView mIvOARemindCategoryColor;
    public TextView mTvOARemindCategoryName;
    public TextView mTvOARemindCategoryMembers;
    public View mVDivider;

    public OnItemClickListener mListener;
    /**
     * Receives the category bound to the row that was clicked.
     */
    public interface OnItemClickListener{
        void onItemClick(OARemindCategoryBean data);
    }

    public OARemindCategoryHolder(Context context) {
        super(inflate(context));
        mIvOARemindCategoryColor = (ImageView)this.itemView.findViewById(R.id.iv_oa_remind_category_color);
        mTvOARemindCategoryName = (TextView)this.itemView.findViewById(R.id.tv_oa_remind_category_name);
        mTvOARemindCategoryMembers = (TextView)this.itemView.findViewById(R.id.tv_oa_remind_category_members);
        mVDivider = this.itemView.findViewById(R.id.v_divider);
    }
    public static View inflate(Context context){
        // Inflated with a null parent, so the row is given its width here: it spans the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_oa_remind_category,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return view;
    }
    public void bindDTO(final OARemindCategoryBean dto){
        String hexColor = dto.getColour();
        // Utils.isNullString decides the blank case, and every other value goes to
        // Color.parseColor. That method reads forms such as #RRGGBB or #AARRGGBB.
        if(Utils.isNullString(hexColor)){
            mIvOARemindCategoryColor.setImageResource(R.drawable.schedule_category_management_nocolor_icon);
        }else{
        //设置添加好日程分类的圆圈颜色
            int color = Color.parseColor(hexColor);
            // The drawable is mutated before it is tinted, so the tint stays on this row and does
            // not reach other users of the same shape.
            GradientDrawable gd = (GradientDrawable) ModuleApplication.getContext().getResources().getDrawable(R.drawable.shape_circle_theme).mutate();
            gd.setColor(color);
            mIvOARemindCategoryColor.setImageDrawable(gd);
        }
        mTvOARemindCategoryName.setText(dto.getName());
        mTvOARemindCategoryMembers.setText(dto.getShareShortDisplay());
        // The listener is read at click time rather than at bind time, so setOnItemClickListener
        // works whether it is called before or after bindDTO. Each bind installs a new handler,
        // which keeps the click tied to the latest dto.
        this.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(dto);
                }
            }
        });
    }
    /**
     * A hidden divider is made INVISIBLE rather than GONE, so it keeps its space and the row
     * height does not change.
     */
    public void showDivider(boolean show){
        if(show)
            mVDivider.setVisibility(View.VISIBLE);
        else
            mVDivider.setVisibility(View.INVISIBLE);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
