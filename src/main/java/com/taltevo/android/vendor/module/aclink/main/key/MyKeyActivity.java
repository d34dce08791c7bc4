/*
 * Activity for the user's keys. It hosts a KeyListFragment in a plain FrameLayout. That fragment
 * reuses UserAuthListFragment's loading and adds only its empty text and opening a key's detail on
 * tap.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * "My keys": the doors the user is authorised for; a door opens its key's detail.
 */
public class MyKeyActivity extends BaseFragmentActivity {
    public static void actionActivity(Context context, long appId) {
        Intent intent = new Intent(context, MyKeyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.list);
        setContentView(content);
        setTitle("我的钥匙");
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.list, new KeyListFragment()).commit();
        }
    }

    public static class KeyListFragment extends UserAuthListFragment {
        @Override
        protected String emptyText() {
            return "暂无钥匙";
        }

        @Override
        protected void onRowClick(int position) {
            // The position indexes mAuths, which holds the doors in the same order as the shown
            // rows; the chosen auth is passed as JSON.
            MyKeyDetailActivity.Companion.actionActivity(requireContext(), GsonHelper.toJson(mAuths.get(position)), position);
        }
    }
}
