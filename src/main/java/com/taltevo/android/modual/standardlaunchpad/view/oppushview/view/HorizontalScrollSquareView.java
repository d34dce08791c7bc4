/*
 * Builds a horizontally scrolling row of square cards. getView creates the RecyclerView, its
 * adapter and the layout, and changeCursor and setModuleId then forward to that adapter. Both
 * forwarding methods rely on getView having run first, since mAdapter is only assigned there.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollSquareAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class HorizontalScrollSquareView extends OPPushBaseView {
    public HorizontalScrollSquareAdapter mAdapter;
    public HorizontalScrollSquareView(Activity activity) {
        super(activity);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        mAdapter.changeCursor(cursor);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // Side padding is padding_medium on the left and right, with no vertical padding.
        recyclerView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0);
        // The adapter starts with a null cursor. Rows only appear after changeCursor supplies
        // data.
        mAdapter = new HorizontalScrollSquareAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The orientation argument 0 matches the horizontal layout manager, and the transparent
        // drawable leaves only spacing. No width is set here, unlike the small-square row.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, new ColorDrawable(Color.TRANSPARENT)));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void setModuleId(Long moduleId) {
        // The base class stores the id first, then the stored value goes to the adapter.
        super.setModuleId(moduleId);
        mAdapter.setmModuleId(mModuleId);
    }
}
