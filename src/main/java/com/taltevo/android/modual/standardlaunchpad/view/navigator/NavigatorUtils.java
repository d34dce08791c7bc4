/*
 * Parses image URLs with android.net.Uri to size launchpad items; it holds no state.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import android.net.Uri;

/**
 * Helpers shared by the navigator views.
 */
public class NavigatorUtils {

    /**
     * Height / width of a gallery item, read from the "w" and "h" parameters of its image URL
     * (for example "...png?w=600&h=300" gives 0.5); 1 when the URL carries no usable size.
     */
    public static double getItemHeightWidthScale(String url) {
        if (url == null || url.isEmpty()) {
            return 1;
        }
        try {
            Uri uri = Uri.parse(url);
            String w = uri.getQueryParameter("w");
            String h = uri.getQueryParameter("h");
            if (w != null && h != null) {
                double width = Double.parseDouble(w);
                double height = Double.parseDouble(h);
                // A zero or negative side, as in "w=0&h=300", falls through to 1 rather than
                // dividing by zero.
                if (width > 0 && height > 0) {
                    return height / width;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }
}
