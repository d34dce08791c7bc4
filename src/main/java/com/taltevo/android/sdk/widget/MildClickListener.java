/*
 * Drops rapid repeat clicks. onClick keeps the last accepted time per view id and calls
 * onMildClick only when more than RESPONSE_GAP_TIME ms have passed. Views sharing an id share one
 * timer.
 */
package com.taltevo.android.sdk.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class MildClickListener implements View.OnClickListener {

    public static int RESPONSE_GAP_TIME = 200; // 设置两次事件相应时间间隔200ms

    public Map<Integer, Long> mClickTimeMap = new HashMap<Integer, Long>();

    @Override
    public void onClick(View v) {

        long lastClickTime = 0;
        long currentTime = System.currentTimeMillis();
        if(mClickTimeMap.containsKey(v.getId())){
            lastClickTime = mClickTimeMap.get(v.getId()) != null ? mClickTimeMap.get(v.getId()) : lastClickTime;
        }

        // Example: after a click accepted at 1000 ms, one at 1150 is dropped without resetting the
        // timer.
        if (currentTime - lastClickTime > RESPONSE_GAP_TIME) {
            mClickTimeMap.put(v.getId(), currentTime);
            onMildClick(v);
        }
    }

    public abstract void onMildClick(View view);
}
