package com.taltevo.android.browser.features;

import android.view.Menu;
import android.view.MenuItem;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.support.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Options menu items a page puts on its host screen: the host builds them in
 * {@link #createOptionsMenu} and hands clicks to {@link #onOptionsItemSelected}, which answers the
 * page's call with the index of the item.
 */
public class MenuFeature extends Feature {

    /**
     * Marks the items this feature adds, so clicks on the host's own items return false and are
     * left to the host.
     */
    public static final int GROUP_ID = 1;

    public final List<String> titles = new ArrayList<>();
    /**
     * The context of the last call that set a menu; every click answers it, so one page call can
     * receive many results.
     */
    public JsContext menuContext;

    public MenuFeature(FeatureProxy proxy) {
        super(proxy);
    }

    /** The page passes {"titles": ["…", …]}. */
    @JsInterface(RunOnType.UI_THREAD)
    public void setOptionsMenu(JsContext ctx) {
        // Cleared first, so a failed parse leaves an empty menu while the previous menuContext is
        // kept.
        titles.clear();
        try {
            // A missing titles key gives an empty list; args that are null or not JSON fail the
            // call.
            org.json.JSONArray array = new org.json.JSONObject(ctx.getArgs()).optJSONArray("titles");
            for (int i = 0; array != null && i < array.length(); i++) {
                titles.add(array.optString(i));
            }
        } catch (org.json.JSONException | NullPointerException e) {
            ctx.fail(null);
            return;
        }
        menuContext = ctx;
        if (valid()) {
            proxy.getActivityProxy().invalidateOptionsMenu(this);
        }
    }

    public void createOptionsMenu(Menu menu) {
        for (int i = 0; i < titles.size(); i++) {
            // For {"titles":["Share","Help"]} this adds ids 0 and 1 in that order, and a click on
            // Help answers {"index":1}.
            menu.add(GROUP_ID, i, i, titles.get(i));
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getGroupId() != GROUP_ID || menuContext == null) {
            return false;
        }
        JSONObject result = new JSONObject();
        result.put("index", item.getItemId());
        menuContext.success(result);
        return true;
    }
}
