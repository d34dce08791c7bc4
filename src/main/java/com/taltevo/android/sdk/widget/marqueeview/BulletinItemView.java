/*
 * Builds one page of a vertically stacked bulletin. setConfig creates a fixed number of text rows,
 * sizes the page to fit all of them and hides the rows that have no notice to show. setMaxLines
 * then limits how many lines each row may wrap to. validCount, computed in setConfig, is the
 * number of rows a caller should fill, and rows at or beyond it stay gone.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.DensityUtils;

public class BulletinItemView extends LinearLayout {
    public Context context;
    public int rowCount = 1;
    public int noticeCount = 1;
    /**
     * Number of rows that will actually carry a notice; it stays 0 until setConfig runs.
     */
    public int validCount;

    public BulletinItemView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public TextView createTextView(){
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_104));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Rows may wrap. The line cap comes later from setMaxLines, and text past that cap is cut
        // with an ellipsis at the end.
        textView.setSingleLine(false);
        textView.setLineSpacing(0, 1.2f);
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5F));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    public int getValidCount() {
        return validCount;
    }

    /**
     * Hides the rows from position up to rowCount. Indexes that have no child are skipped.
     */
    public void hideFromPosition(int position){
        for (int i = position; i < rowCount; i++){
            View view = getChildAt(i);
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
    }
    /**
     * Each call appends rowCount new rows without removing old ones, so it is meant to run once
     * per page. getLayoutParams must already return a value, so the page has to be added to a
     * parent first.
     */
    public void setConfig(int rowCount, int noticeCount, int count){
        this.rowCount = rowCount;
        this.noticeCount = noticeCount;
        int height = 0;
        for (int i = 0; i < rowCount; i++){
            TextView textView = createTextView();
            // The row is measured while empty with unspecified specs, which gives about one line's
            // height. Text set later does not change the page height computed below.
            textView.measure(0, 0);

            int paddingTop = (i == 0) ? 0 : DensityUtils.dp2px(context, 5f);
            height += textView.getMeasuredHeight() + paddingTop;
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,paddingTop,0,0);
            addView(textView, layoutParams);
        }
        // Takes the smallest of the row count, notices per page and total notices. For example,
        // rowCount 2, noticeCount 3 and count 1 give 1, so row 1 is hidden while the page keeps
        // its two-row height.
        validCount = Math.min(rowCount, Math.min(noticeCount, count));
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
        if (rowCount > validCount){
            hideFromPosition(validCount);
        }
    }

    public void setMaxLines(int maxLines){
        for (int i = 0; i < rowCount; i++){
            TextView textView = (TextView) getChildAt(i);
            if (textView != null){
                textView.setMaxLines(maxLines);
            }
        }
    }

}
