/*
 * Builds a vertical news-feed list. getView creates the RecyclerView and the adapter, and
 * changeCursor and setModuleId forward to that adapter. Because mAdapter is assigned only in
 * getView, the forwarding methods must not be called before it.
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
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.NewsFeedListAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;

public class NewsFeedListView extends OPPushBaseView {
    public NewsFeedListAdapter mAdapter;

    public NewsFeedListView(Activity activity) {
        super(activity);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        mAdapter.changeCursor(cursor);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.oppush_recycler_view, container, false);
        // The adapter begins with no cursor, so the list stays empty until changeCursor runs.
        mAdapter = new NewsFeedListAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A visible divider drawable is used here in place of the transparent spacing of other
        // lists. The extra false argument is passed through to DividerItemDecoration.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1, ContextCompat.getDrawable(mContext, R.drawable.layer_list_divider_with_leftright_margin_xl), false));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void setModuleId(Long moduleId) {
        // The id is stored in the base class first, then passed to the adapter.
        super.setModuleId(moduleId);
        mAdapter.setmModuleId(mModuleId);
    }
}
