/*
 * Builds a bar from an inflated layout whose search text view shows a hint, and sends clicks on
 * the whole bar to one optional listener. Every constructor calls init, which inflates the layout,
 * looks up the text view and applies any hint given in XML. Both setSearchHint overloads write to
 * that text view afterwards. show, hide and isShow only change and read the bar's own visibility.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class SearchHintBar extends LinearLayout {

    public TextView mTvSearchStart;
    public OnSearchBarClickListener mOnSearchBarClickListener;

    public SearchHintBar(Context context) {
        super(context);
        init(null, 0);
    }

    public SearchHintBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SearchHintBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(@Nullable AttributeSet attrs, int defStyleAttr) {

        // Attaching the layout to this puts its views straight into the bar, which is why
        // findViewById on this can find tv_search next.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_hint_bar, this, true);

        mTvSearchStart = findViewById(R.id.tv_search);

        if (null != attrs) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.SearchHintBar, defStyleAttr, 0);
            // A hint given as a string resource yields an id above zero and is resolved through
            // the resources. A literal string yields 0, so the raw attribute value is read
            // instead.
            int hint = typedArray.getResourceId(R.styleable.SearchHintBar_hint, 0);
            setSearchHint(hint > 0 ? getResources().getText(hint).toString() : typedArray.getString(R.styleable.SearchHintBar_hint));
            typedArray.recycle();
        }

        setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // A click that arrives before any listener is set is ignored.
                if (null != mOnSearchBarClickListener) {
                    mOnSearchBarClickListener.onSearchBarClick(view);
                }
            }
        });
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener onSearchBarClickListener) {
        mOnSearchBarClickListener = onSearchBarClickListener;
    }

    public void setSearchHint(String hint) {
        mTvSearchStart.setHint(hint);
    }

    public void setSearchHint(@StringRes int resId) {
        mTvSearchStart.setHint(resId);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public interface OnSearchBarClickListener {
        void onSearchBarClick(View view);
    }

}
