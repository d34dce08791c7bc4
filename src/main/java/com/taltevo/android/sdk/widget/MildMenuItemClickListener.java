/*
 * Drops rapid repeat toolbar menu clicks. onMenuItemClick keeps the last accepted time per menu
 * item id and forwards to onMildClick only when more than RESPONSE_GAP_TIME ms have passed since
 * then.
 */
package com.taltevo.android.sdk.widget;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

public abstract class MildMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    public static int RESPONSE_GAP_TIME = 200; // 设置两次事件相应时间间隔200ms

    public Map<Integer, Long> mClickTimeMap = new HashMap<Integer, Long>();

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        long lastClickTime = 0;
        long currentTime = System.currentTimeMillis();
        if(mClickTimeMap.containsKey(item.getItemId())){
            lastClickTime = mClickTimeMap.get(item.getItemId()) != null ? mClickTimeMap.get(item.getItemId()) : lastClickTime;
        }

        // Returns true only when the click is forwarded; a dropped repeat returns false and leaves
        // the stored time unchanged.
        if (currentTime - lastClickTime > RESPONSE_GAP_TIME) {
            mClickTimeMap.put(item.getItemId(), currentTime);
            onMildClick(item);
            return true;
        }
        return false;
    }

    public abstract void onMildClick(MenuItem item);
}
