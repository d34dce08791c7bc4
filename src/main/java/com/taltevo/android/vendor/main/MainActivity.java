/*
 * onCreate reuses a StandardMainFragment already in the container, as after recreation, or commits
 * a new one, then adds a DataInitialFragment under its tag only if none exists, and handles the
 * launching intent. Because starts use clear-top and single-top, a later start arrives in
 * onNewIntent, which stores the intent and handles it the same way. handleIntent removes each
 * extra it acts on so that handling the same intent again does not open it twice.
 */
package com.taltevo.android.vendor.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.account.DataInitialFragment;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.Map;

/**
 * The main screen: hosts the tabs of StandardMainFragment, with DataInitialFragment loading the
 * user's data over them at the start. A push notification's action (action_Type, action_Data, or
 * the actionType and actionData of its message_meta) and a sign-up's logon router are opened on top
 * of it.
 */
public class MainActivity extends BaseFragmentActivity {

    public static final String KEY_ACTION_TYPE = "action_Type";
    public static final String KEY_ACTION_DATA = "action_Data";
    public static final String KEY_LOGON_ROUTER = "key_logon_router";
    public static final String KEY_MESSAGE_META = "message_meta";

    /**
     * The tab host; onDataInitialDone and onBackPressed work through it.
     */
    public StandardMainFragment mMainFragment;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Clear-top with single-top brings an existing instance to the front and delivers the
        // intent to onNewIntent instead of creating a second main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void actionActivityBySignUp(Context context, String logonRouter) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_LOGON_ROUTER, logonRouter);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (fragment instanceof StandardMainFragment) {
            mMainFragment = (StandardMainFragment) fragment;
        } else {
            mMainFragment = new StandardMainFragment();
            // commitNow puts the fragment in place before the data fragment is added over it and
            // before handleIntent runs.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mMainFragment).commitNow();
        }
        // Looking up by tag keeps a recreated activity from adding a second DataInitialFragment
        // beside the one the fragment manager restored.
        if (getSupportFragmentManager().findFragmentByTag(DataInitialFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new DataInitialFragment(), DataInitialFragment.TAG).commitNow();
        }
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the one that first
        // created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String logonRouter = intent.getStringExtra(KEY_LOGON_ROUTER);
        if (!TextUtils.isEmpty(logonRouter)) {
            // The router is removed before opening so a re-handled intent does not open it again.
            intent.removeExtra(KEY_LOGON_ROUTER);
            Router.open(this, logonRouter);
        }
        Object actionType = intent.getExtras() == null ? null : intent.getExtras().get(KEY_ACTION_TYPE);
        // The push action type may arrive as any number type, so it is narrowed to a byte and 0
        // counts as no action; e.g. an extra of 5 forwards type 5 with the action data.
        if (actionType instanceof Number && ((Number) actionType).byteValue() != 0) {
            String actionData = intent.getStringExtra(KEY_ACTION_DATA);
            intent.removeExtra(KEY_ACTION_TYPE);
            DispatchingController.forward(this, ((Number) actionType).byteValue(), null, actionData);
        }
        Map<?, ?> meta = GsonHelper.fromJson(intent.getStringExtra(KEY_MESSAGE_META), Map.class);
        // Only a non-blank actionType triggers forwarding, and the meta extra is removed first so
        // it is dispatched once.
        if (meta != null && meta.get("actionType") != null && !TextUtils.isEmpty(meta.get("actionType").toString())) {
            intent.removeExtra(KEY_MESSAGE_META);
            Object metaType = meta.get("actionType");
            // A numeric type is narrowed with byteValue and any other is parsed from its text with
            // Byte.valueOf; e.g. "7" forwards type 7.
            DispatchingController.forward(this, metaType instanceof Number ? ((Number) metaType).byteValue() : Byte.valueOf(metaType.toString()), null, (String) meta.get("actionData"));
        }
    }

    public StandardMainFragment getMainFragment() {
        return mMainFragment;
    }

    /**
     * Called by DataInitialFragment once the user's data is loaded: the tabs are reloaded.
     */
    public void onDataInitialDone() {
        if (mMainFragment != null) {
            mMainFragment.reload();
        }
    }

    /**
     * DataInitialFragment starts its screens from here: a completed account (2000) or a chosen
     * community (1001) resumes its data start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment dataInitial = getSupportFragmentManager().findFragmentByTag(DataInitialFragment.TAG);
        // Only successful results reach the data fragment, and only while it is still found under
        // its tag.
        if (resultCode == RESULT_OK && dataInitial instanceof DataInitialFragment) {
            if (requestCode == 2000) {
                ((DataInitialFragment) dataInitial).onAccountInfoComplete();
            } else if (requestCode == 1001) {
                ((DataInitialFragment) dataInitial).setCurrentCommunity(data.getExtras());
            }
        }
    }

    /**
     * Hides the activity's own toolbar, for tabs that draw their own title bar.
     */
    public void hideToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onBackPressed() {
        // The tab host gets the first chance to consume back; only when it declines does the
        // activity's default back run.
        if (mMainFragment != null && mMainFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
