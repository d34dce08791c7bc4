/*
 * Binds one shared remind to a list row: its description, its formatted plan date, an add marker
 * when the track status maps to SUBSCRIBE, and a look set by whether the remind is still to do.
 * bindData stores the bean first because setStatus reads its plan date and time, so setStatus
 * works only after a bean has been bound. To-do rows get plain text and a date coloured by whether
 * its moment has passed; any other status strikes through and greys title and date.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.remind.RemindStatus;
import com.taltevo.rest.remind.SubscribeStatus;

/**
 * 分享代办分享人
 */
public class OARemindShareHolder extends RecyclerView.ViewHolder {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, which fits in an int.
     */
    public static final int ONE_DAY = 24 * 60 * 60 * 1000;

    public TextView mTvOARemindTitle;
    public TextView mTvOARemindAdd;
    public TextView mTvOARemindDate;
    public View mDivider;

    public OARemindBean mOARemindBean;

    public OARemindShareHolder(Context context) {
        super(inflate(context));

        mTvOARemindTitle = itemView.findViewById(R.id.tv_oa_remind_title);
        mTvOARemindAdd = itemView.findViewById(R.id.tv_oa_remind_add);
        mTvOARemindDate = itemView.findViewById(R.id.tv_oa_remind_date);
        mDivider = itemView.findViewById(R.id.divider);
    }

    public static View inflate(Context context) {
        // Inflating with no parent means the root element's layout attributes from the XML are not
        // applied here.
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_share_member, null);
    }

    /**
     * 显示提醒日期，已过期的标为红色
     */
    private void setRemindDate(Long planDate, Long planTime) {
        // A missing plan time counts as zero, so the plan date alone decides the moment.
        long time = planTime == null ? 0 : planTime;
        // A missing, zero or negative date hides the date view entirely.
        if (planDate == null || planDate <= 0) {
            mTvOARemindDate.setVisibility(View.GONE);
        } else {
            mTvOARemindDate.setVisibility(View.VISIBLE);
            String remindTime = OARemindDateUtil.formatRemindTime(planDate, time);
            mTvOARemindDate.setText(remindTime);
            // The sum is compared in milliseconds with the clock: with now at 1,000,000, date
            // 900,000 plus time 200,000 gives 1,100,000, still ahead, so the normal colour; a time
            // of 50,000 gives 950,000, already past, so red.
            if (planDate + time >= System.currentTimeMillis()) {
                mTvOARemindDate.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_099));
            } else {
                mTvOARemindDate.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_red));
            }
        }
    }

    public void bindData(OARemindBean bean) {
        mOARemindBean = bean;

        mTvOARemindTitle.setText(bean.getPlanDescription());

        // This text is set before setStatus, which for to-do rows sets it again through
        // setRemindDate or hides the view.
        mTvOARemindDate.setText(OARemindDateUtil.formatRemindTime(bean.getPlanDate(), bean.getPlanTime()));

        Byte trackStatus = bean.getTrackStatus();
        // A null track status is read as code 0; only SUBSCRIBE shows the add marker and every
        // other status hides it.
        SubscribeStatus subscribeStatus = SubscribeStatus.fromCode(trackStatus == null ? (byte) 0 : trackStatus);
        switch (subscribeStatus) {
            case SUBSCRIBE:
                mTvOARemindAdd.setVisibility(View.VISIBLE);
                break;
            default:
                mTvOARemindAdd.setVisibility(View.GONE);
                break;
        }


        Byte remindStatus = bean.getStatus();
        // A null remind status is treated as to-do.
        setStatus(remindStatus == null ? RemindStatus.UNDO.getCode() : remindStatus);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean);
                }
            }
        });
    }

    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        void onItemClick(OARemindBean bean);
    }

    public void setStatus(byte status) {
        TextPaint tpTitle = mTvOARemindTitle.getPaint();
        TextPaint tpDate = mTvOARemindDate.getPaint();
        // Flags are replaced outright, not added to, so a reused row loses a strike-through left
        // from an earlier bind.
        if (status == RemindStatus.UNDO.getCode()) {
            tpTitle.setFlags(TextPaint.ANTI_ALIAS_FLAG);
            tpDate.setFlags(TextPaint.ANTI_ALIAS_FLAG);
            int color = ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_black_light);
            mTvOARemindTitle.setTextColor(color);

            setRemindDate(mOARemindBean.getPlanDate(), mOARemindBean.getPlanTime());
        } else {
            tpTitle.setFlags(TextPaint.ANTI_ALIAS_FLAG | TextPaint.STRIKE_THRU_TEXT_FLAG);
            tpDate.setFlags(TextPaint.ANTI_ALIAS_FLAG | TextPaint.STRIKE_THRU_TEXT_FLAG);
            int color = ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_black_light_opaque_more);
            mTvOARemindTitle.setTextColor(color);
            mTvOARemindDate.setTextColor(color);
            // Rows that are not to-do always show the date view, even when setRemindDate would
            // have hidden it for a missing date.
            mTvOARemindDate.setVisibility(View.VISIBLE);
        }
    }

    public void showDivider(boolean show) {
        if (show) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.INVISIBLE);
        }
    }
}
