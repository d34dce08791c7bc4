/*
 * Holds what every account-tab block shares: the host activity, the parent group, the tab
 * placement and the data last given to update. Subclasses create their view in newView and fill it
 * in update.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A block of the account tab: it builds its view once (newView) and redraws it from its data
 * (update).
 */
public abstract class AccountBaseView<T> {

    public Activity activity;
    public ViewGroup root;
    public boolean isIndexTab;
    public int indexTabPosition;
    public int drawerLayoutId;
    public View view;
    public T data;

    public AccountBaseView(Activity activity, ViewGroup root, boolean isIndexTab, int indexTabPosition, int drawerLayoutId) {
        this.activity = activity;
        this.root = root;
        this.isIndexTab = isIndexTab;
        this.indexTabPosition = indexTabPosition;
        this.drawerLayoutId = drawerLayoutId;
        // Runs during construction, before any subclass constructor body or field initializer, so
        // newView may rely only on the fields set above.
        newView();
    }

    public abstract void newView();

    public abstract void update();

    /**
     * Stores the data first, because update reads it from the field.
     */
    public void update(T data) {
        this.data = data;
        update();
    }

    public View getView() {
        return view;
    }

    public boolean isShow() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
