/*
 * Builds each page's view in code: a vertical layout with an optional title, a header column, the
 * inflated content taking all remaining height, and a footer column. Once the view exists,
 * initViews runs and the host PanelBaseActivity is told through onPanelFragmentCreated; the
 * title's navigator calls the activity's onBackPressed. Page arguments travel nested under
 * KEY_PANEL_ARGUMENTS, written by Builder.toArguments and read by getPanelArguments. Every call to
 * the panel activity goes through getPanelActivity, so inside any other activity those calls do
 * nothing.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * One page of a panel dialog, shown by a {@link PanelBaseActivity}: a title bar (from
 * createPanelTitleView, none when it returns null), header views, the content layout and footer
 * views, top to bottom. A page may open the next page (actionNextPanel); the title's navigator goes
 * back a page, or closes the panel on its first page.
 */
public abstract class BasePanelFragment extends Fragment {

    public static final String KEY_PANEL_ARGUMENTS = "panel_arguments";

    /**
     * These views are null until onCreateView runs; addHeaderView and addFooterView need them, so
     * they work from initViews onward.
     */
    public PanelTitleView panelTitleView;
    public LinearLayout layoutPanel;
    public LinearLayout layoutHeader;
    public LinearLayout layoutFooter;
    public View contentView;

    public abstract int getContentLayoutResId();

    public abstract PanelTitleView createPanelTitleView();

    public abstract void initViews();

    /**
     * This page has come to the front of the panel.
     */
    public abstract void show();

    /**
     * Another page has covered this one.
     */
    public abstract void hide();

    /**
     * The arguments the page was built with (its builder's panel arguments).
     */
    public Bundle getPanelArguments() {
        // Returns null when the fragment has no arguments or no bundle under the key.
        return getArguments() == null ? null : getArguments().getBundle(KEY_PANEL_ARGUMENTS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutPanel = new LinearLayout(getContext());
        layoutPanel.setOrientation(LinearLayout.VERTICAL);
        // A new title is created every time the view is built.
        panelTitleView = createPanelTitleView();
        if (panelTitleView != null) {
            PanelBaseActivity activity = getPanelActivity();
            // Without a panel activity, the page counts as top level.
            panelTitleView.setTopLevelPanel(activity == null || activity.isTopLevelPanel(this));
            // A full page is recognised by its type: any BasePanelFullFragment subclass.
            panelTitleView.setFullPanel(this instanceof BasePanelFullFragment);
            panelTitleView.setDraggable(activity != null && activity.draggable);
            // updateNavigatorView runs after all three flags are set, so it sees every one of
            // them.
            panelTitleView.updateNavigatorView();
            panelTitleView.setOnClickNavigatorListener(new PanelTitleView.OnClickNavigatorListener() {
                @Override
                public void onClick() {
                    // The activity is looked up at click time, so a click after the page has left
                    // its activity does nothing.
                    PanelBaseActivity activity = getPanelActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
            layoutPanel.addView(panelTitleView.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layoutHeader = new LinearLayout(getContext());
        layoutHeader.setOrientation(LinearLayout.VERTICAL);
        layoutPanel.addView(layoutHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout is inflated against layoutPanel without attaching to it, and its params are
        // replaced by the ones passed to addView below.
        contentView = inflater.inflate(getContentLayoutResId(), layoutPanel, false);
        // Height 0 with weight 1 gives the content all the height left over by the title, header
        // and footer.
        layoutPanel.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        layoutFooter = new LinearLayout(getContext());
        layoutFooter.setOrientation(LinearLayout.VERTICAL);
        layoutPanel.addView(layoutFooter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layoutPanel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before the activity hears of the page, so the page's views are ready when
        // it does.
        initViews();
        PanelBaseActivity activity = getPanelActivity();
        if (activity != null) {
            activity.onPanelFragmentCreated(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The title is released with the view; if the view is built again, createPanelTitleView
        // makes a new one.
        if (panelTitleView != null) {
            panelTitleView.destroy();
        }
        super.onDestroyView();
    }

    public void addHeaderView(View view) {
        layoutHeader.addView(view);
    }

    public void addFooterView(View view) {
        layoutFooter.addView(view);
    }

    public <T extends View> T findViewById(int id) {
        // Searches only this page's layout and returns null before onCreateView has run.
        return layoutPanel == null ? null : layoutPanel.<T>findViewById(id);
    }

    public void setTitle(String title) {
        // Does nothing when the page has no title view or that title has no text view.
        if (panelTitleView != null && panelTitleView.tvTitle != null) {
            panelTitleView.tvTitle.setText(title);
        }
    }

    /**
     * The soft keyboard opened or closed over the panel.
     */
    public void onKeyboardHeightChanged(boolean isOpen, int keyboardHeight) {
    }

    public void actionNextPanel(Builder<?> builder) {
        PanelBaseActivity activity = getPanelActivity();
        if (activity != null) {
            // Outside a panel activity the request is dropped.
            activity.pushPanel(builder);
        }
    }

    public void closeActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public boolean isFinishing() {
        // A page with no activity counts as finishing, so callers can skip work on a detached
        // page.
        return getActivity() == null || getActivity().isFinishing();
    }

    private PanelBaseActivity getPanelActivity() {
        // Returns null when the host is any other activity.
        return getActivity() instanceof PanelBaseActivity ? (PanelBaseActivity) getActivity() : null;
    }

    /**
     * Names the page class and its arguments; the panel activity makes the page from it.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {

        public Bundle panelArguments;
        public String panelClassName;

        public B setPanelArguments(Bundle panelArguments) {
            this.panelArguments = panelArguments;
            // The cast returns the subclass type, which holds when each subclass passes itself as
            // B, as in X extends Builder<X>, so setters chain without casts.
            return (B) this;
        }

        public B setPanelClassName(String panelClassName) {
            this.panelClassName = panelClassName;
            return (B) this;
        }

        /**
         * The fragment arguments: the panel arguments plus the builder's own settings.
         */
        public Bundle toArguments() {
            Bundle bundle = new Bundle();
            // A null panelArguments is stored as null, and getPanelArguments then returns null.
            bundle.putBundle(KEY_PANEL_ARGUMENTS, panelArguments);
            return bundle;
        }
    }
}
