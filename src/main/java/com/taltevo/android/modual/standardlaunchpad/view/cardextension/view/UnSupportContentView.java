/*
 * Stands in for a card body it cannot draw: getView() gives one lazily created, gone, empty view,
 * and every refresh() asks the card listener to hide the card; subclasses inherit this unchanged.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A card extension whose route this version does not know: it shows nothing and hides its card.
 */
public class UnSupportContentView extends BaseContentView {

    public View mView;

    public UnSupportContentView(Context context, Bundle extras) {
        super(context, extras);
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = new View(mContext);
            mView.setVisibility(View.GONE);
        }
        return mView;
    }

    @Override
    public void refresh() {
        // Nothing happens when no listener is set yet, so refresh() may run before the card is
        // wired.
        if (getOnContentViewListener() != null) {
            getOnContentViewListener().onViewHided();
        }
    }

    @Override
    public void destroy() {
        // Dropping the view makes the next getView() create a fresh one.
        mView = null;
    }
}
