/*
 * Converts a launchpad app list into tab items for a tab layout; a null list gives an empty one.
 */
package com.taltevo.android.vendor.modual.associationindex;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the association (forum index) pages.
 */
public class AssociationUtils {

    /**
     * One tab a launchpad app, in order: id and position are the app's index, the label its name
     * and the icon its icon.
     */
    public static List<TabItem> wrap(List<LaunchPadApp> apps) {
        List<TabItem> tabItems = new ArrayList<>();
        if (apps == null) {
            return tabItems;
        }
        for (int i = 0; i < apps.size(); i++) {
            LaunchPadApp app = apps.get(i);
            TabItem tabItem = new TabItem();
            // Id and position are both the list index, so apps [A, B, C] give tabs 0, 1 and 2, and
            // reordering the apps renumbers the tabs. Only the normal icon is set.
            tabItem.setId(i);
            tabItem.setPosition(i);
            tabItem.setName(app.getName());
            tabItem.setNormalIconUrl(app.getIconUrl());
            tabItems.add(tabItem);
        }
        return tabItems;
    }
}
