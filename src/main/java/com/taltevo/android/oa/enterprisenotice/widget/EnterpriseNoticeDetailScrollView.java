/*
 * ScrollView that reports every scroll position change to one optional listener, after the
 * framework's own scroll handling has run.
 */
package com.taltevo.android.oa.enterprisenotice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class EnterpriseNoticeDetailScrollView extends ScrollView {

	public OnScrollChangedListener mOnScrollChangedListener;

	public interface OnScrollChangedListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	public EnterpriseNoticeDetailScrollView(Context context) {
		super(context);
	}

	public EnterpriseNoticeDetailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EnterpriseNoticeDetailScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Replaces any earlier listener instead of keeping several; passing null stops the callbacks.
	 */
	public void addOnScrollChangedListener(OnScrollChangedListener listener) {
		mOnScrollChangedListener = listener;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass call comes first so the view's own scroll handling is complete before the
		// listener reacts.
		super.onScrollChanged(l, t, oldl, oldt);
		if (mOnScrollChangedListener != null)
			mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
	}
}
