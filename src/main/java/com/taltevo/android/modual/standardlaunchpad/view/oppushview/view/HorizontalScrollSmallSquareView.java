/*
 * Builds a horizontally scrolling row of small square cards. getView inflates the RecyclerView and
 * creates the adapter with no cursor, and changeCursor later hands the data to that adapter.
 * getView must run before changeCursor or setModuleId, because both use mAdapter, which is only
 * assigned in getView.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollSmallSquareAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class HorizontalScrollSmallSquareView extends OPPushBaseView {
    public HorizontalScrollSmallSquareAdapter mAdapter;
    public HorizontalScrollSmallSquareView(Activity activity) {
        super(activity);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        mAdapter.changeCursor(cursor);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // Only left and right padding are set, both padding_xl, and top and bottom are zero.
        recyclerView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.padding_xl), 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.padding_xl), 0);
        mAdapter = new HorizontalScrollSmallSquareAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The orientation argument 0 equals LinearLayoutManager.HORIZONTAL, while the vertical
        // lists pass 1. The transparent drawable makes the divider pure spacing.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, 0, new ColorDrawable(Color.TRANSPARENT));
        // The gap width is sdk_spacing_medium, and the divider after the last item is turned off.
        decoration.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
        decoration.setLastDividerEnable(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void setModuleId(Long moduleId) {
        // The base setter runs first, so mModuleId holds the new value before it is passed to the
        // adapter.
        super.setModuleId(moduleId);
        mAdapter.setmModuleId(mModuleId);
    }
}
