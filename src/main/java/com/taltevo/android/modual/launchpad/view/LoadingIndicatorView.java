/*
 * Wraps an inflated loading panel that switches between a progress indicator and a message line;
 * tapping the message reports a retry request. The constructor inflates the views before attaching
 * the click listener. Callers switch states with showIndicator, showMsg or hide, and restyle the
 * panel through the color setters.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.utils.Utils;

public class LoadingIndicatorView {

    public Context mContext;
    public View mLoadingIndicator;
    public IndicatorView mIndicatorView;
    public TextView mTvIndicatorMsg;
    public LoadingIndicatorView.OnRetryListener mOnRetryListener;

    public LoadingIndicatorView(Context context) {
        mContext = context;
        initViews();
        initListener();
    }

    private void initViews() {
        mLoadingIndicator = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_loading, null);
        mIndicatorView = (IndicatorView) mLoadingIndicator.findViewById(R.id.loading_indicator_view);
        mTvIndicatorMsg = (TextView) mLoadingIndicator.findViewById(R.id.tv_indicator_msg);
    }

    private void initListener() {
        // mMildClickListener is a field initializer, which Java runs before the constructor body,
        // so it is already assigned here.
        mTvIndicatorMsg.setOnClickListener(mMildClickListener);
    }

    public View getView() {
        return mLoadingIndicator;
    }

    public void hide() {
        mLoadingIndicator.setVisibility(View.GONE);
    }

    public void setBackgroundColor(@ColorInt int color) {
        mLoadingIndicator.setBackgroundColor(color);
    }

    public void setIndicatorColor(@ColorInt int color) {
        mIndicatorView.setIndicatorColor(color);
    }

    public void setOnRetryListener(LoadingIndicatorView.OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }

    public void setTextColor(@ColorInt int color) {
        mTvIndicatorMsg.setTextColor(color);
    }

    /**
     * Shows the indicator and hides the message, so no retry tap is possible while loading.
     */
    public void showIndicator() {
        mLoadingIndicator.setVisibility(View.VISIBLE);
        mIndicatorView.setVisibility(View.VISIBLE);
        mTvIndicatorMsg.setVisibility(View.GONE);
    }

    /**
     * Passes an empty string, so the previously set message text is kept.
     */
    public void showMsg() {
        showMsg("");
    }

    public void showMsg(String msg) {
        mLoadingIndicator.setVisibility(View.VISIBLE);
        mIndicatorView.setVisibility(View.GONE);
        mTvIndicatorMsg.setVisibility(View.VISIBLE);
        // When Utils.isNullString reports the message as empty, the text view keeps whatever it
        // last displayed.
        if (!Utils.isNullString(msg)) {
            mTvIndicatorMsg.setText(msg);
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only taps on the message view trigger a retry, and only if a listener has been set.
            switch (v.getId()) {
                case R.id.tv_indicator_msg:
                    if (mOnRetryListener != null) {
                        mOnRetryListener.onRetry();
                    }
                    break;
            }
        }
    };
}
