/*
 * Draws the list footer, which holds two views: a 48dp frame that hosts a LoadingFooter, and a
 * finished layout. Both are sized to the display width in the constructor. idel, loading and
 * finish each choose which of the two is visible, and the adapter calls one of them on every
 * footer bind.
 */
package com.taltevo.android.oa.enterprisenotice.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.tools.StaticUtils;

public class EnterpriseNoticeListLoadingHolder extends RecyclerView.ViewHolder {

    public static final String TAG = EnterpriseNoticeListLoadingHolder.class.getSimpleName();
    public FrameLayout mFlEnterpriseNoticeLoading;
    public RelativeLayout mRlEnterpriseNoticeFinish;
    public LoadingFooter mLoadingFooter;

    public EnterpriseNoticeListLoadingHolder(Context context) {
        super(inflateView(context));
        // The footer is put in the Loading state once; afterwards only the frame's visibility
        // decides whether it is seen.
        mLoadingFooter = new LoadingFooter(context);
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        mFlEnterpriseNoticeLoading = (FrameLayout) itemView.findViewById(R.id.frame_enterprise_notice_loading);

        // 设置宽高
        ViewGroup.LayoutParams lpFrame = mFlEnterpriseNoticeLoading.getLayoutParams();
        // Width and height are set in code from the display width and a 48dp height.
        lpFrame.width = StaticUtils.getDisplayWidth();
        lpFrame.height = StaticUtils.dpToPixel(48);
        mFlEnterpriseNoticeLoading.setLayoutParams(lpFrame);

        // The LoadingFooter's view is added once, inside the frame.
        mFlEnterpriseNoticeLoading.addView(mLoadingFooter.getView());
        mRlEnterpriseNoticeFinish = (RelativeLayout) itemView.findViewById(R.id.linear_enterprise_notice_finish);

        // 设置宽度
        ViewGroup.LayoutParams lpLinear = mRlEnterpriseNoticeFinish.getLayoutParams();
        lpLinear.width = StaticUtils.getDisplayWidth();
        mRlEnterpriseNoticeFinish.setLayoutParams(lpLinear);
    }

    public static View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_enterprise_notice_list_loading, null);
    }

    /**
     * Hides both views, so the footer row stays in the list but shows nothing.
     */
    public void idel() {
        mFlEnterpriseNoticeLoading.setVisibility(View.GONE);
        mRlEnterpriseNoticeFinish.setVisibility(View.GONE);
    }

    public void loading() {
        mFlEnterpriseNoticeLoading.setVisibility(View.VISIBLE);
        mRlEnterpriseNoticeFinish.setVisibility(View.GONE);
    }

    public void finish() {
        mFlEnterpriseNoticeLoading.setVisibility(View.GONE);
        mRlEnterpriseNoticeFinish.setVisibility(View.VISIBLE);
    }
}
