/*
 * Not a screen itself: serialises the DTO to JSON and opens ActivityDetailActivity with it, and a
 * null DTO opens nothing.
 */
package com.taltevo.android.modual.activity.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;

/**
 * An activity the user signed up to, opened from "my sign-ups": the activity's detail screen.
 */
public class ActivityApplyDetailActivity {

    public static void actionActivity(Context context, ActivityDTO dto) {
        if (dto != null) {
            ActivityDetailActivity.actionActivity(context, GsonHelper.toJson(dto));
        }
    }
}
