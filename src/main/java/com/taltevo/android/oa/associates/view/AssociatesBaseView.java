/*
 * Defines a common lifecycle for moment sub-views. Subclasses supply argument parsing, inflation,
 * listeners, data setup and binding, and the base class runs them in a fixed order and toggles the
 * inflated view's visibility.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.rest.enterprisemoment.MomentDTO;

public abstract class AssociatesBaseView {

    public Activity mActivity;
    public View mView;

    public AssociatesBaseView(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public abstract void parseArgument();

    public abstract View initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void binData(MomentDTO dto);

    /**
     * Runs the hooks in a fixed order: initView must create the widgets before initListener
     * attaches to them, and initData runs last.
     */
    public View getView() {
        parseArgument();
        View view = initView();
        initListener();
        initData();
        return view;
    }

    /**
     * Returns false before initView has set mView, and also when the view is INVISIBLE or GONE.
     */
    public boolean isShow() {
        return mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public void showView(){
        if (mView == null) return;
        mView.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        if (mView == null) return;
        mView.setVisibility(View.GONE);
    }
}
