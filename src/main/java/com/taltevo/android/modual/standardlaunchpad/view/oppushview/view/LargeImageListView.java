/*
 * Builds a vertical list of large-image cards. getView inflates the RecyclerView and creates an
 * adapter with no cursor, and changeCursor then feeds rows to it. changeCursor and setModuleId
 * both use mAdapter, so they only work after getView.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.LargeImageListAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class LargeImageListView extends OPPushBaseView {
    public LargeImageListAdapter mAdapter;

    public LargeImageListView(Activity activity) {
        super(activity);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        mAdapter.changeCursor(cursor);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // The adapter starts with a null cursor and shows nothing until changeCursor is called.
        mAdapter = new LargeImageListAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The orientation argument 1 matches the vertical layout manager. The transparent drawable
        // separates rows with space and no visible line.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, new ColorDrawable(Color.TRANSPARENT)));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;

    }

    @Override
    public void setModuleId(Long moduleId) {
        // The base setter stores the id, then the adapter receives the same value.
        super.setModuleId(moduleId);
        mAdapter.setmModuleId(mModuleId);
    }
}
