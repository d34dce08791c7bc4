/*
 * Holds a row with a label and an arrow image that reflect one flag. show and hide set the flag
 * and swap the label and arrow together, so after either call isShow matches what the row
 * displays.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

/**
 * Toggle row that shows or hides completed reminds; it starts shown, with show()'s label.
 */
public class OARemindHandleHolder extends RecyclerView.ViewHolder {

    public final TextView mTvOARemindShow;
    public final ImageView mIvOARemindShow;
    /**
     * This field is public, so writing it directly would change the flag without updating the
     * label or the arrow. Only show() and hide() keep the three in step.
     */
    public boolean isShow = true;

    public OARemindHandleHolder(Context context){
        super(inflate(context));
        mTvOARemindShow = (TextView)this.itemView.findViewById(R.id.tv_oa_remind_show);
        mIvOARemindShow = (ImageView) this.itemView.findViewById(R.id.iv_oa_remind_show);
        // show() uses both views, so it runs only after the lookups above.
        show();
    }
    public static View inflate(Context context){
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_handle,null);
    }
    public boolean isShow(){
        return isShow;
    }
    public void show(){
        isShow = true;
        mTvOARemindShow.setText("隐藏已完成");
        mIvOARemindShow.setImageResource(R.drawable.schedule_arrow_icon);
    }
    public void hide(){
        isShow = false;
        mTvOARemindShow.setText("显示已完成");
        mIvOARemindShow.setImageResource(R.drawable.schedule_arrow_down_icon);
    }
}
