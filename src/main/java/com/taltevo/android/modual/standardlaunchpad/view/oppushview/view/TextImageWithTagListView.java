/*
 * Builds a vertical list of text cards with an image and a tag, backed by
 * TextImageWithTagListAdapter. getView creates the RecyclerView and the adapter, and changeCursor
 * and setModuleId forward to that adapter. Both forwarding methods need getView to have run first,
 * since mAdapter is assigned there.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.TextImageWithTagListAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class TextImageWithTagListView extends OPPushBaseView {
    public TextImageWithTagListAdapter mAdapter;

    public TextImageWithTagListView(Activity activity) {
        super(activity);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        mAdapter.changeCursor(cursor);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        mAdapter = new TextImageWithTagListAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Rows are separated by the divider drawable with left and right margins, in vertical
        // orientation 1.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, 1, ContextCompat.getDrawable(mContext, R.drawable.layer_list_divider_with_leftright_margin_xl), false);
        // The divider height is fixed at 1 here.
        decoration.setHeight(1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(mAdapter);
        // Any padding from the inflated layout is cleared after setup, so the list has no padding
        // on any side.
        recyclerView.setPadding(0, 0, 0, 0);
        return recyclerView;
    }

    @Override
    public void setModuleId(Long moduleId) {
        // The id is stored in the base class, then handed to the adapter.
        super.setModuleId(moduleId);
        mAdapter.setmModuleId(mModuleId);
    }
}
