/*
 * Builds a banner holding a RecyclerView over one ApplicationAdapter. The adapter exists from
 * construction, so a click listener can be set at any time. getView must run before bindData,
 * which fills the adapter and switches the banner's visibility.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.ApplicationAdapter;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationItemHolder;
import com.taltevo.rest.approval.ExceptionRequestDTO;

import java.util.List;

/**
 * The requests (leave, overtime, corrections) of the chosen day on the punch record; hidden when
 * there are none.
 */
public class ApplicationBannerView {

    public Context mContext;
    public View mView;
    public ApplicationAdapter mAdapter = new ApplicationAdapter();

    public ApplicationBannerView(Context context) {
        mContext = context;
    }

    /**
     * Inflates the banner and adds it to the end of parent.
     */
    public View getView(ViewGroup parent) {
        // Inflated against parent to get its layout params, but not attached; it is added
        // explicitly below.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_punch_application_banner, parent, false);
        RecyclerView rvList = mView.findViewById(R.id.rv_punch_application_banner);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list does not scroll separately inside an
        // enclosing scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(mAdapter);
        // Starts hidden until bindData receives a non-empty list.
        mView.setVisibility(View.GONE);
        parent.addView(mView);
        return mView;
    }

    public void bindData(List<ExceptionRequestDTO> list) {
        mAdapter.setData(list);
        // mView is only assigned in getView, so calling this method first throws
        // NullPointerException.
        mView.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(ApplicationItemHolder.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }
}
