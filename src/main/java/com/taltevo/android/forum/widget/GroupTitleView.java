/*
 * Shows a section title with an optional divider above it. Every constructor inflates the layout
 * and binds the title and top line, and the other methods only change the text and visibility.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;

public class GroupTitleView extends FrameLayout {
    public TextView tvTitle;
    public View topLine;

    public GroupTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GroupTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupTitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true puts the layout's views under this FrameLayout, so the
        // lookups just below find them at once.
        inflater.inflate(R.layout.group_title_layout, this, true);
        tvTitle = findViewById(R.id.tv_title);
        topLine = findViewById(R.id.top_line);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void hide() {
        // GONE, unlike INVISIBLE, takes the header out of layout so the views around it close the
        // gap.
        setVisibility(View.GONE);
    }

    public void setTitle(CharSequence text) {
        tvTitle.setText(text);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void showTopLine(boolean visible) {
        topLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
