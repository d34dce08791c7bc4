/*
 * A base class for pager pages that defer their first data load until they are shown. onCreateView
 * inflates the layout id returned by setContentView, and onViewCreated then runs parseData
 * followed by initViews. The first onResume calls lazyLoad once, and every onResume calls
 * onVisible; onPause clears the visible flag and calls onHide. Visibility is tracked correctly
 * only when the pager resumes just the current page.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

/**
 * A page that loads its data only the first time it is shown. Its pager resumes only the page
 * in view, so onResume marks it visible and onPause hidden.
 */
public abstract class LazyloadFragment extends BaseFragment {
    /**
     * An instance field, so a recreated fragment starts over and loads again on its first resume.
     */
    private boolean first = true;
    private boolean visible;

    /** The layout of the page. */
    public abstract int setContentView();

    /** Reads the arguments; runs before initViews. */
    public abstract void parseData();

    public abstract void initViews();

    /** The first load, when the page is first shown. */
    public abstract void lazyLoad();

    public void onVisible() {
    }

    public void onHide() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseData runs first so that initViews can use the parsed arguments.
        parseData();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        // On the first resume, lazyLoad runs before onVisible; later resumes call only onVisible.
        // Because this happens after onViewCreated, the views already exist when lazyLoad runs.
        if (first) {
            first = false;
            lazyLoad();
        }
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is cleared before onHide runs, so subclasses see visible() as false inside
        // onHide.
        visible = false;
        onHide();
    }

    /** True until the page has been shown and loaded once. */
    public boolean isFirst() {
        return first;
    }

    public boolean visible() {
        return visible;
    }
}
