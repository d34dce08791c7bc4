/*
 * Binds one reminder to a list row: the title, the date, the alert, repeat and share markers, the
 * category name and colour, and a done checkbox. bindData stores the reminder in mOARemindBean,
 * which the click handlers and check() read later, so bindData must run before either is used. The
 * row then takes one of three modes. A reminder with a source type shows the source icon and a
 * locked checkbox. The user's own reminder gets a working checkbox. Another user's reminder gets a
 * locked checkbox, and its alert, repeat and share markers are removed. Tapping the checkbox area
 * flips the status on the bean itself and notifies the status listener.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.remind.RemindRepeatType;
import com.taltevo.rest.remind.RemindStatus;

public class OARemindSelfHolder extends RecyclerView.ViewHolder {
    public CheckBox mCbOARemindState;
    public TextView mTvOARemindTitle;
    public TextView mTvOARemindDate;
    public ImageView mIvOARemindAlert;
    public ImageView mIvOARemindRepeat;
    public ImageView mIvOARemindShare;
    public TextView mTvOARemindCategory;
    public View mVDivider;
    public ImageView mIvOARemindCategoryColor;
    public OnItemClickListener mListener;

    public final RelativeLayout mRlOARemindState;
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000, which fits in an int.
     */
    public final static int ONE_DAY = 24 * 60 * 60 * 1000;
    /**
     * Holds the reminder most recently bound. The click handlers read this field when clicked, not
     * the bindData argument.
     */
    public OARemindBean mOARemindBean;
    public final NetworkImageView mNivSourceIcon;
    /**
     * After bindData this field is not null, because a missing source type becomes an empty
     * string. An empty string selects the own-reminder or other-user branch below.
     */
    public String mSourceType;

    public OnRemindStatusChangeListener mOnRemindStatusChangeListener;

    public interface OnRemindStatusChangeListener{
        void onRemindStatusChange(OARemindBean data, boolean isFinish);
    }
    public interface OnItemClickListener{
        void onItemClick(OARemindBean data);
    }


    public OARemindSelfHolder(Context context) {
        super(inflate(context));
        mCbOARemindState = (CheckBox)this.itemView.findViewById(R.id.cb_oa_remind_state);
        mTvOARemindTitle = (TextView)this.itemView.findViewById(R.id.tv_oa_remind_title);
        mTvOARemindDate = (TextView)this.itemView.findViewById(R.id.tv_oa_remind_date);
        mIvOARemindAlert = (ImageView)this.itemView.findViewById(R.id.iv_oa_remind_alert);
        mIvOARemindRepeat = (ImageView)this.itemView.findViewById(R.id.iv_oa_remind_repeat);
        mIvOARemindShare = (ImageView)this.itemView.findViewById(R.id.iv_oa_remind_share);
        mTvOARemindCategory = (TextView)this.itemView.findViewById(R.id.tv_oa_remind_category);
        mIvOARemindCategoryColor = (ImageView)this.itemView.findViewById(R.id.iv_oa_remind_category_color);
        mRlOARemindState = this.itemView.findViewById(R.id.rl_oa_remind_state);
        mVDivider = this.itemView.findViewById(R.id.v_divider);
        mNivSourceIcon = this.itemView.findViewById(R.id.niv_source_icon);
    }
    public static View inflate(Context context){
        return LayoutInflater.from(context).inflate(R.layout.item_oa_remind_self,null);
    }
    public void bindData(final OARemindBean remind){
        mOARemindBean = remind;
        // Null source fields become empty strings, so the emptiness check and the image request
        // below receive a string rather than null.
        mSourceType = (mOARemindBean.getSourceType() == null ? "" : mOARemindBean.getSourceType());
        String sourceName = (mOARemindBean.getSourceName() == null ? "" : mOARemindBean.getSourceName());
        String sourceUrl = (mOARemindBean.getSourceIconUrl() == null ? "" : mOARemindBean.getSourceIconUrl());

        setRemindTitle(remind.getPlanDescription());
        setRemindDate(remind.getPlanDate(), remind.getPlanTime());
        // Any non-null display name counts as an alert, even an empty one.
        if(remind.getRemindDisplayName()!=null){
            showAlert(true);
        }
        else{
            showAlert(false);
        }
        if(remind.getRepeatType()!=null&&remind.getRepeatType()!=RemindRepeatType.NONE.getCode())
            showRepeat(true);
        else
            showRepeat(false);
        // A share count of null or zero hides the share marker, and a count of one or more shows
        // it.
        if(remind.getShareCount()!=null&&remind.getShareCount()>0)
            showShare(true);
        else
            showShare(false);
        // The category name is set here first, then replaced by the source name below when the
        // reminder has a source type.
        setCategoryName(remind.getDisplayCategoryName());
        setCategoryColor(remind.getDisplayColour());

        // check(true) greys out and strikes through the title and the date. check(false) restores
        // the title colour and lets setRemindDate choose the date colour from whether the date has
        // passed.
        if(remind.getStatus()==RemindStatus.DONE.getCode()){
            check(true);
            mCbOARemindState.setChecked(true);
        }
        else{
            check(false);
            mCbOARemindState.setChecked(false);
        }

        // 来自其他来源的日程显示来源图标，且不能切换完成状态；他人的日程也不能切换
        if (!TextUtils.isEmpty(mSourceType)) {
            setCategoryName(sourceName);
            RequestManager.applyPortrait(mNivSourceIcon, R.drawable.schedule_meeting_default_icon, sourceUrl);
            mCbOARemindState.setVisibility(View.INVISIBLE);
            mNivSourceIcon.setVisibility(View.VISIBLE);

            mRlOARemindState.setEnabled(false);
            mCbOARemindState.setEnabled(false);
        } else if (isSelfRemind()) {
            mCbOARemindState.setVisibility(View.VISIBLE);
            mNivSourceIcon.setVisibility(View.INVISIBLE);

            mCbOARemindState.setEnabled(true);
            mRlOARemindState.setEnabled(true);
        } else {
            mCbOARemindState.setVisibility(View.VISIBLE);
            mNivSourceIcon.setVisibility(View.INVISIBLE);

            mCbOARemindState.setEnabled(false);
            mRlOARemindState.setEnabled(false);

            // Another user's reminder hides all three markers with GONE, overriding what
            // showAlert, showRepeat and showShare set above. This step must therefore stay after
            // those calls.
            mIvOARemindAlert.setVisibility(View.GONE);
            mIvOARemindRepeat.setVisibility(View.GONE);
            mIvOARemindShare.setVisibility(View.GONE);
        }
        // Each bind installs a new handler. It reads mOARemindBean and mListener when clicked, so
        // it reports the reminder most recently bound.
        this.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mOARemindBean);
                }
            }
        });
        // A disabled view does not deliver clicks, so this handler does nothing while the
        // container is disabled. That is how reminders with a source, and other users' reminders,
        // stay locked.
        mRlOARemindState.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The new state is the opposite of the checkbox's current state, not of the bean's
                // status. The bean, the checkbox and the text style are all updated before the
                // listener is told. Example: tapping an undone reminder once stores the DONE code
                // and passes isFinish true.
                boolean isChecked = !mCbOARemindState.isChecked();
                mOARemindBean.setStatus(isChecked?RemindStatus.DONE.getCode():RemindStatus.UNDO.getCode());
                mCbOARemindState.setChecked(isChecked);
                check(isChecked);
                if (mOnRemindStatusChangeListener != null)
                    mOnRemindStatusChangeListener.onRemindStatusChange(mOARemindBean,isChecked);
            }
        });
    }

    /**
     * The paint flags are replaced outright rather than added to. Clearing the strike-through
     * therefore leaves only anti-aliasing set on both paints.
     */
    public void check(boolean isCheck){
        TextPaint paintTitle =mTvOARemindTitle.getPaint();
        TextPaint paintDate = mTvOARemindDate.getPaint();
        paintTitle.setAntiAlias(true);
        paintDate.setAntiAlias(true);

        if(isCheck){
            paintTitle.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            paintDate.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            Resources resources = ModuleApplication.getContext().getResources();

            int colorGray = resources.getColor(R.color.sdk_color_black_light_opaque_more);
            mTvOARemindTitle.setTextColor(colorGray);
            mTvOARemindDate.setTextColor(colorGray);

        }
        else{
            paintTitle.setFlags(Paint.ANTI_ALIAS_FLAG);
            paintDate.setFlags(Paint.ANTI_ALIAS_FLAG);
            int colorBlack = ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_black_light);
            mTvOARemindTitle.setTextColor(colorBlack);
            // The unchecked branch resets only the title colour. The date colour comes from
            // setRemindDate, which needs mOARemindBean to be bound first.
            setRemindDate(mOARemindBean.getPlanDate(),mOARemindBean.getPlanTime());
        }
    }

    /**
     * With no bean bound yet, the row counts as the user's own. The ids are unboxed with
     * longValue(), so both the owner id and the cached user id must be non-null.
     */
    public boolean isSelfRemind() {
        if (null == mOARemindBean) {
            return true;
        }
        return mOARemindBean.getOwnerUserId().longValue() == UserCacheSupport.get(ModuleApplication.getContext()).getId().longValue();
    }

    public void setCategoryColor(String hexColor){
        if(TextUtils.isEmpty(hexColor))
            mIvOARemindCategoryColor.setVisibility(View.INVISIBLE);
        else{
            // A colour string that Color.parseColor cannot read is caught here and hides the
            // colour mark, and the rest of the bind still runs.
            try {
                int color = Color.parseColor(hexColor);
                mIvOARemindCategoryColor.setBackgroundColor(color);
                mIvOARemindCategoryColor.setVisibility(View.VISIBLE);
            }catch (Exception e){
                mIvOARemindCategoryColor.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        }
    }
    public void setCategoryName(String name){
        mTvOARemindCategory.setText(name);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
    public void setOnRemindStatusChangeListener(OnRemindStatusChangeListener listener){
        mOnRemindStatusChangeListener = listener;
    }
    /**
     * A missing time counts as 0, so the date alone then gives the deadline. A null, zero or
     * negative date hides the date line. The text uses sdk_color_099 while planDate + planTime is
     * now or later, and turns red once it has passed. Example: planDate 1,000,000 with planTime
     * null gives a deadline of 1,000,000 ms since the epoch, which has long passed, so the date is
     * red.
     */
    public void setRemindDate(Long planDate, Long planTime){
        if(planTime == null)
            planTime = 0l;
        if(planDate != null && planDate > 0)
        {
            mTvOARemindDate.setVisibility(View.VISIBLE);
            String strDate = OARemindDateUtil.formatRemindTime(planDate, planTime);

            mTvOARemindDate.setText(strDate);
            if(planDate.longValue() + planTime.longValue() >= System.currentTimeMillis())
                mTvOARemindDate.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_099));
            else
                mTvOARemindDate.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_red));
        }
        else{
            mTvOARemindDate.setVisibility(View.GONE);
        }
    }
    public void setRemindTitle(String title){
        mTvOARemindTitle.setText(title);
    }

    /**
     * Hidden category views use GONE, so they take no space. A later setCategoryColor call can
     * still make the colour mark VISIBLE or INVISIBLE regardless of this call.
     */
    public void setShowCategory(boolean show){
        if(show) {
            mTvOARemindCategory.setVisibility(View.VISIBLE);
            mIvOARemindCategoryColor.setVisibility(View.VISIBLE);
        }
        else{
            mTvOARemindCategory.setVisibility(View.GONE);
            mIvOARemindCategoryColor.setVisibility(View.GONE);
        }
    }
    /**
     * The three marker toggles use GONE, so a hidden marker frees its space in the row. The
     * divider below uses INVISIBLE instead and keeps its space.
     */
    public void showAlert(boolean show){
        if(show)
            mIvOARemindAlert.setVisibility(View.VISIBLE);
        else
            mIvOARemindAlert.setVisibility(View.GONE);
    }
    public void showRepeat(boolean show){
        if(show)
            mIvOARemindRepeat.setVisibility(View.VISIBLE);
        else
            mIvOARemindRepeat.setVisibility(View.GONE);
    }
    public void showShare(boolean show){
        if(show)
            mIvOARemindShare.setVisibility(View.VISIBLE);
        else
            mIvOARemindShare.setVisibility(View.GONE);
    }
    public void showDivider(boolean show){
        if(show)
            mVDivider.setVisibility(View.VISIBLE);
        else
            mVDivider.setVisibility(View.INVISIBLE);
    }

}
