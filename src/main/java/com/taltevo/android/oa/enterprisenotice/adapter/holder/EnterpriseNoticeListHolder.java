/*
 * Holds one notice row for the RecyclerView: it inflates its own layout, caches the subviews and
 * fills them from a MyEnterpriseNoticeDTO. bindData replaces null fields with defaults, then sets
 * the text fields and the visibility of the secret label, the stick label, the unread dot and the
 * right margin image. The unread markers depend both on this notice's read flag and on the
 * list-wide unread count passed in by the adapter.
 */
package com.taltevo.android.oa.enterprisenotice.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EnterpriseNoticeListHolder extends RecyclerView.ViewHolder {

    public static final String TAG = EnterpriseNoticeListHolder.class.getSimpleName();
    /**
     * One formatter per holder turns the update time into a year-month-day date string.
     */
    public SimpleDateFormat YYYY_MM_YY = new SimpleDateFormat("yyyy-MM-dd");
    public TextView mTvEnterpriseNoticeSecret;
    public TextView mTvEnterpriseNoticeTitle;
    public TextView mTvEnterpriseNoticeContent;
    public TextView mTvEnterpriseNoticeTime;
    public TextView mTvEnterpriseNoticeAuthor;
    public final TextView mTvStickLabel;
    public View mLayoutEnterpriseNoticeDivider;
    public final ImageView mIvRightMargin;
    public final ImageView mIvUnread;

    public EnterpriseNoticeListHolder(Context context) {
        // The view must exist before super runs, so a static helper inflates it.
        super(inflateView(context));
        mTvEnterpriseNoticeSecret = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_secret);
        mTvEnterpriseNoticeTitle = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_title);
        mTvEnterpriseNoticeContent = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_content);
        mTvEnterpriseNoticeTime = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_time);
        mTvEnterpriseNoticeAuthor = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_publisher);
        mTvStickLabel = (TextView) itemView.findViewById(R.id.tv_enterprise_notice_stick_label);
        mLayoutEnterpriseNoticeDivider = itemView.findViewById(R.id.layout_enterprise_notice_divider);
        mIvRightMargin = itemView.findViewById(R.id.iv_right_margin);
        mIvUnread = itemView.findViewById(R.id.iv_unread);
    }

    public static View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_enterprise_notice_list, null);
    }

    /**
     * 绑定数据
     * @param dto
     * @param unReadCount 未读数量，小于等于0表示全部已读
     */
    public void bindData(MyEnterpriseNoticeDTO dto,long unReadCount) {

        // A null DTO returns early and leaves whatever a recycled holder showed before.
        if (dto == null) {
            return;
        }

        // A missing flag counts as 0, which hides the related label.
        byte secretFlag = dto.getSecretFlag() == null ? 0 : dto.getSecretFlag();
        byte stickFlag = dto.getStickFlag() == null ? 0 : dto.getStickFlag();
        final String title = dto.getTitle() == null ? "" : dto.getTitle();
        final String content = dto.getSummary() == null ? "" : dto.getSummary();
        final String author = dto.getPublisher() == null ? "" : dto.getPublisher();
        // A missing update time shows the current date.
        Date updateTime = dto.getUpdateTime() == null ? new Date() : dto.getUpdateTime();
        boolean unRead = false;
        // A read flag of 0 means unread; a null flag leaves the notice counted as read.
        if(null != dto.getReadFlag()) {
            unRead = dto.getReadFlag().byteValue() == (byte) 0;
        }
        long time = updateTime.getTime();
        boolean isReadAll = unReadCount <= 0;
        // The secret label is shown only for a positive flag.
        if(secretFlag<=0){
            mTvEnterpriseNoticeSecret.setVisibility(View.GONE);
        }else{
            mTvEnterpriseNoticeSecret.setVisibility(View.VISIBLE);
        }
        mIvRightMargin.setVisibility(isReadAll ? View.GONE : View.VISIBLE);
        // An unread notice shows the dot. A read notice hides it with GONE when nothing in the
        // list is unread, and with INVISIBLE otherwise, so it keeps the dot's space and lines up
        // with unread rows. For example, a read notice with unReadCount 3 gets INVISIBLE.
        mIvUnread.setVisibility(unRead ? View.VISIBLE : (isReadAll ? View.GONE : View.INVISIBLE ));
        mTvEnterpriseNoticeTitle.setText(title);
        mTvEnterpriseNoticeContent.setText(content);
        mTvEnterpriseNoticeTime.setText(YYYY_MM_YY.format(new Date(time)));
        mTvEnterpriseNoticeAuthor.setText(author);
        // The stick label is shown only when the flag is exactly 1.
        mTvStickLabel.setVisibility(stickFlag == 1 ? View.VISIBLE : View.GONE);
    }

    public void showDivider(boolean visible) {
        if (visible) {
            mLayoutEnterpriseNoticeDivider.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the divider's height in the row.
            mLayoutEnterpriseNoticeDivider.setVisibility(View.INVISIBLE);
        }
    }
}
