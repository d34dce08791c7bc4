/*
 * Builds a horizontally scrolling row of wide cards. getView sets up the RecyclerView and its
 * adapter, and changeCursor and setModuleId pass data on to that adapter. getView has to be called
 * before either of those methods, because mAdapter stays null until then.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollWideAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class HorizontalScrollWideView extends OPPushBaseView {

    public HorizontalScrollWideAdapter mAdapter;

    public HorizontalScrollWideView(Activity activity) {
        super(activity);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        mAdapter.changeCursor(cursor);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // Left and right padding are padding_medium, and vertical padding is zero.
        recyclerView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0);
        // Unlike the other views, this adapter also receives the RecyclerView it will be attached
        // to, and it gets that before setAdapter runs.
        mAdapter = new HorizontalScrollWideAdapter(mContext, null, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The divider orientation 0 pairs with the horizontal layout manager, and the transparent
        // drawable leaves only spacing.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, new ColorDrawable(Color.TRANSPARENT)));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void setModuleId(Long moduleId) {
        // mModuleId is set by the base class before it is handed to the adapter.
        super.setModuleId(moduleId);
        mAdapter.setmModuleId(mModuleId);
    }
}
