/*
 * Inflates the launchpad title layout once in its constructor and offers setters for text and
 * colours; clicks on the footer are passed to an optional listener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.taltevo.android.R;

/**
 * The title bar of a launchpad item group: its title and a "more" footer.
 */
public class LaunchPadTitleViewController {

    public interface OnClickListener {
        void onViewMoreClicked();
    }

    public View mView;
    public TextView mTvTitle;
    public TextView mTvFooter;
    public OnClickListener mOnClickListener;

    public LaunchPadTitleViewController(Context context) {
        // Inflated with no parent, so the caller must add getView() to a container itself.
        mView = LayoutInflater.from(context).inflate(R.layout.launchpad_title_view, null);
        mTvTitle = mView.findViewById(R.id.tv_launchpad_title);
        mTvFooter = mView.findViewById(R.id.tv_launchpad_title_more);
        // The listener field is read at click time, so setOnClickListener() may be called after
        // construction, or with null to stop forwarding.
        mTvFooter.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onViewMoreClicked();
            }
        });
    }

    public View getView() {
        return mView;
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setTitle(String title) {
        // Null titles are shown as empty text.
        mTvTitle.setText(title == null ? "" : title);
    }

    public void setTitleBackgroundColor(@ColorInt int color) {
        mView.setBackgroundColor(color);
    }

    public void setTitleTextColor(@ColorInt int color) {
        mTvTitle.setTextColor(color);
    }

    public void setFooterTextColor(@ColorInt int color) {
        mTvFooter.setTextColor(color);
    }
}
