/*
 * Shows a title line whose text is a count formatted through a string resource; every constructor
 * inflates the same layout into this view and then looks up the title TextView.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;

public class CompanySiteTitleView extends LinearLayout {

    public TextView tvTitle;

    public CompanySiteTitleView(Context context) {
        super(context);
        init(context);
    }

    public CompanySiteTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompanySiteTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated layout's views its children, so the
        // findViewById call below can find tv_title.
        LayoutInflater.from(context).inflate(R.layout.company_site_title_view, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    public void setCount(int count) {
        // The count fills the format argument of the string resource; for example, setCount(3)
        // passes 3 into it.
        tvTitle.setText(getContext().getString(R.string.address_company_site_num, count));
    }
}
