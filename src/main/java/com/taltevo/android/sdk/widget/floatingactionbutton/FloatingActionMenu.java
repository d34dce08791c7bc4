/*
 * Only setMenuButtonTag is added. It finds the menu button by its position among the menu's
 * children and stores the tag under the R.id.fab_tag key, leaving the view's plain tag untouched.
 * The constructors pass straight through.
 */
package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.R;

/**
 * The app's floating action menu: the one of the fab library (com.github.clans:fab), whose menu
 * button can also carry a tag (under R.id.fab_tag) for the click listener to tell it apart.
 */
public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {

    public FloatingActionMenu(Context context) {
        super(context);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The library keeps its menu button right before its menu icon, after the added buttons.
     */
    public void setMenuButtonTag(String tag) {
        int iconIndex = indexOfChild(getMenuIconView());
        // If the icon is at index 0, or not a child at all (index -1), there is no child before it
        // and no tag is set.
        View menuButton = iconIndex > 0 ? getChildAt(iconIndex - 1) : null;
        if (menuButton != null) {
            menuButton.setTag(R.id.fab_tag, tag);
        }
    }
}
