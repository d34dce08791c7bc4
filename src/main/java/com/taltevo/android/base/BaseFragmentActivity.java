/*
 * Every screen that extends this class shares one lifecycle. onCreate reads the title extra and
 * registers with EventBus. onResume and onPause flip mForeground, and onPause also hides the
 * progress dialog. onDestroy unregisters, drops queued auth messages and cancels requests queued
 * through executeRequest. Auth events reach the user only through mMainHandler, which turns a
 * burst into one toast. All content-view overloads, onAttachFragment and setSupportActionBar end
 * in initActionBar, which rebuilds mBaseActionBar from the current action bar; the title extra is
 * read in onCreate so it is ready before a subclass calls setContentView.
 */
package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.R;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: request, progress-dialog, soft-input, menu and sign-in-state
 * handling (as in pay.base.BaseFragmentActivity), plus the screen's action bar. When the theme
 * gives no action bar, setContentView (or a fragment put into android.R.id.content) puts a toolbar
 * above the content and uses it as the action bar; a screen that sets its own toolbar
 * (setSupportActionBar) hides that one.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    public static final String TAG = BaseFragmentActivity.class.getSimpleName();

    /**
     * Intent extra holding the title; it is read into mActionBarTitle in onCreate and applied by
     * initActionBar unless Utils.isNullString rejects it.
     */
    public static final String KEY_ACTIONBAR_TITLE = "displayName";

    /**
     * Bundle keys shared by onAuthStatusChangedEvent, which writes them, and mMainHandler, which
     * reads them back.
     */
    public static final String KEY_AUTH_STATE = "state";
    public static final String KEY_AUTH_DESC = "desc";

    /**
     * The only message code mMainHandler acts on; other codes are ignored.
     */
    public static final int MSG_CODE_AUTH_STATUS_CHANGED = 1;

    /**
     * Fragment whose started activity's result is awaited; set by startActivityFromFragment and
     * cleared after one result.
     */
    public Fragment mFragmentCaller;
    public String mActionBarTitle;

    /**
     * Created on the first showProgress, reused afterwards, and released in onDestroy.
     */
    public ProgressDialog mProgressDialog;
    /**
     * When true, Home finishes the screen at once; when false, Home goes through the click
     * throttle like any other item.
     */
    public boolean mSupportHomeMenuFinish = true;

    public boolean mConnectMessageClientOnResume = true;
    public boolean mDisconnectMessageClientOnPause = true;

    /**
     * Auth changes arrive through this handler so a burst of events collapses into one toast.
     */
    public Handler mMainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTH_STATUS_CHANGED:
                    final Bundle data = msg.getData();
                    if (data != null) {
                        // An absent state key reads as 0 before AuthorizationState.fromCode
                        // decodes it.
                        authStatusChanged(AuthorizationState.fromCode(data.getInt(KEY_AUTH_STATE)), data.getString(KEY_AUTH_DESC));
                    }
                    // Clears any copy queued after this one so a single toast shows per burst.
                    mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Maps an item id to the time in ms of its last accepted click.
     */
    public Map<Integer, Long> mClickTimeMap = new HashMap<Integer, Long>();

    public DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes Back so the progress dialog cannot be dismissed with it; other keys get the
            // dialog's default handling.
            if(KeyEvent.KEYCODE_BACK == keyCode) {
                return true;
            }
            return false;
        }
    };

    /**
     * The state is not used; only the description is shown.
     */
    private void authStatusChanged(AuthorizationState state, String desc) {
        ToastManager.show(this, desc);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Remembers the fragment so the next result is routed back to it rather than to the
        // activity.
        mFragmentCaller = fragment;
        // Goes straight to the activity's startActivityForResult, so the result arrives in this
        // class's onActivityResult, which passes it to mFragmentCaller.
        super.startActivityForResult(intent, requestCode);
    }

    private void parseArguments() {
        Intent bundle = getIntent();
        // An intent without the extra leaves mActionBarTitle null, and initActionBar then keeps
        // the existing title.
        mActionBarTitle = bundle.getStringExtra(KEY_ACTIONBAR_TITLE);
    }

    public void executeRequest(Request request) {
        // Queued with this activity, the same object onDestroy later hands to
        // RestRequestManager.cancelAll.
        RestRequestManager.addRequest(request, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The caller gets exactly one result and is then cleared, so later results fall through to
        // the activity.
        if (mFragmentCaller != null) {
            mFragmentCaller.onActivityResult(requestCode, resultCode, data);
            mFragmentCaller = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArguments();

        // Only a theme-supplied action bar exists this early; a toolbar added later gets the same
        // up arrow and flat look from initActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }

        // Guarded because EventBus rejects registering the same subscriber twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Hook for subclasses; only clicks that pass the throttle in onOptionsItemSelected reach it,
     * and the default handles none.
     */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    /**
     * Pins fontScale to 1 so the system font size setting never changes layout sizes in these
     * screens.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // From M on, updateConfiguration runs on every call, even when fontScale was already 1.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (res.getConfiguration().fontScale != 1) {
                // For example, a system scale of 1.3 is set to 1 here before the update, so text
                // sizes behave as at the default scale.
                config.fontScale = 1;
            }
            res.updateConfiguration(config, res.getDisplayMetrics());
        } else {
            if(res.getConfiguration().fontScale != 1) {
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        // Reapplies the fixed font scale before the framework handles the new configuration.
        if (newConfiguration.fontScale != 1) {
            // Called for its side effect of pinning fontScale to 1; the returned Resources is not
            // needed.
            getResources();
        }
        super.onConfigurationChanged(newConfiguration);
    }

    /**
     * Home finishes at once when enabled; other items are throttled per item ID by
     * RESPONSE_GAP_TIME.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Wall-clock time; only differences between clicks are compared.
        long currentTime = System.currentTimeMillis();
        int result = item.getItemId();

        if (mSupportHomeMenuFinish && result == android.R.id.home) {
            finish();
            return true;
        }

        // An item never clicked before counts as last clicked at time 0, so its first click always
        // passes.
        long lastTime = mClickTimeMap.containsKey(item.getItemId()) && mClickTimeMap.get(item.getItemId()) != null ? mClickTimeMap.get(item.getItemId()) : 0;

        // The gap must be strictly exceeded: with clicks at t and at t plus RESPONSE_GAP_TIME, the
        // second is still refused.
        if (currentTime - lastTime > MildClickListener.RESPONSE_GAP_TIME) {
            // Only accepted clicks update the time, so refused clicks do not push the next allowed
            // click further back.
            mClickTimeMap.put(item.getItemId(), currentTime);
        } else {
            // A repeat click within the gap goes to the default handling instead of
            // onOptionsItemMildSelected.
            return super.onOptionsItemSelected(item);
        }
        return onOptionsItemMildSelected(item);
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so isForeground already reads false while the pause is
        // handled.
        mForeground = false;
        super.onPause();

        // Hidden on pause so the dialog is not left showing over a window that is going away.
        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        mForeground = true;
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped; onPause, which runs before onDestroy, has already hidden
        // the dialog.
        mProgressDialog = null;

        // Unregisters and drops pending auth messages so no toast is posted after the activity is
        // gone.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
        }

        // Cancels requests queued with this activity as their tag.
        RestRequestManager.cancelAll(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread and delayed 200 ms; a newer event replaces a pending one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatusChangedEvent(AuthChangedEvent event) {
        if (event == null) {
            return;
        }

        // Any failure in decoding the status is logged and the event is dropped.
        try {
            AuthorizationState state = AuthorizationState.fromCode(event.status);
            if (null != mMainHandler) {
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_AUTH_STATE, state.code);
                bundle.putString(KEY_AUTH_DESC, event.desc);

                Message msg = new Message();
                msg.what = MSG_CODE_AUTH_STATUS_CHANGED;
                msg.setData(bundle);

                if (null != mMainHandler) {
                    // Only the newest event survives: events at 0, 50 and 120 ms leave one
                    // message, delivered near 320 ms with the last description.
                    mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                    mMainHandler.sendMessageDelayed(msg, 200);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hide soft input.
     */
    public void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Nothing happens unless some view has focus and is attached to a window.
            View view = getCurrentFocus();
            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Show soft input.
     */
    public void showSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getCurrentFocus();
            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    // The token is only checked; the focused view itself is passed to
                    // showSoftInput, with SHOW_FORCED.
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                }
            }
        }
    }

    /**
     * @param title
     *      ActionBar 标题，为空时忽略
     * */
    public void setTitle(String title) {
        // A null or empty title leaves the current title in place. The screen keeps it for a
        // toolbar made later; a screen's own toolbar shows it as its centred title.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        super.setTitle(title);
        if (mBaseToolbar != null) {
            mBaseToolbar.setTitle(title);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setSupportHomeButtonFinish(boolean supportHomeMenuFinish) {
        mSupportHomeMenuFinish = supportHomeMenuFinish;
    }

    public void showProgress() {
        // Default message used by every progress call that takes no argument.
        showProgress("请稍候..");
    }

    /**
     * A null message shows nothing; the one dialog is reused and Back cannot dismiss it.
     */
    public void showProgress(String msg) {
        if(msg == null) {
            return;
        }

        // Skipped while finishing, since showing a dialog then can fail.
        if (!isFinishing()) {
            // The message, touch and key settings are reapplied on each call, so a reused dialog
            // shows the newest message.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }

            mProgressDialog.setMessage(msg);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);

            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        hideProgressDialog();
    }

    /** Shows the progress dialog for the step numbered dialogId of the caller's flow. */
    public void showProgressDialog(int dialogId) {
        showProgress();
    }

    public void showWaitingDialog() {
        showProgress();
    }

    public void showTopTip(String message) {
        TopTip.showTopTip(this, message);
    }

    public void hideProgressDialog() {
        // Dismissed but kept, so the next showProgress reuses the same dialog.
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    public void setConnectMessageClientOnResume(boolean connectMessageClientOnResume) {
        mConnectMessageClientOnResume = connectMessageClientOnResume;
    }

    public void setDisconnectMessageClientOnPause(boolean disconnectMessageClientOnPause) {
        mDisconnectMessageClientOnPause = disconnectMessageClientOnPause;
    }



    /**
     * Toolbar this class adds when no action bar exists; once it is set, later content-view calls
     * skip creating another.
     */
    public Toolbar mDefaultToolbar;
    /**
     * Rebuilt by initActionBar after each action bar change; null when there is none.
     */
    public BaseActionBar mBaseActionBar;
    /** Toolbar a subclass builds into its own layout, for screens that hide the action bar. */
    public BaseToolbar mBaseToolbar;
    /**
     * Written by onResume and onPause, read by isForeground.
     */
    public boolean mForeground;

    @Override
    public void setContentView(int layoutResID) {
        // Inflating without a parent drops the layout_ attributes of the layout root; the next
        // overload makes it fill the window instead.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // A theme action bar or an already added toolbar means the view goes in as given.
        if (getSupportActionBar() != null || mDefaultToolbar != null) {
            super.setContentView(view, params);
            // initActionBar still runs, so mBaseActionBar and the title follow the current action
            // bar.
            initActionBar();
            return;
        }
        // The toolbar keeps its own height and the content, height 0 with weight 1, takes the
        // rest; params apply to this wrapper.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDefaultToolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.core_default_toolbar, root, false);
        root.addView(mDefaultToolbar);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root, params);
        // Calls the superclass directly, because this class's override would also run
        // initActionBar, which already follows once below.
        super.setSupportActionBar(mDefaultToolbar);
        initActionBar();
    }

    /**
     * A screen without a layout of its own that puts its fragment into android.R.id.content gets
     * the default toolbar above it, as setContentView gives it.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Runs at most once: after the toolbar is added, mDefaultToolbar is non-null and the check
        // fails.
        if (fragment.getId() == android.R.id.content && getSupportActionBar() == null && mDefaultToolbar == null) {
            View content = findViewById(android.R.id.content);
            ViewGroup parent = (ViewGroup) content.getParent();
            mDefaultToolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.core_default_toolbar, parent, false);
            // Inserted at the content's index, so it sits just before the content in its parent.
            parent.addView(mDefaultToolbar, parent.indexOfChild(content));
            // Uses the superclass for the same reason as setContentView, so initActionBar runs
            // once, on the next line.
            super.setSupportActionBar(mDefaultToolbar);
            initActionBar();
        }
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // With no action bar at all, mBaseActionBar stays null, which callers of getBaseActionBar
        // must handle.
        if (actionBar == null) {
            mBaseActionBar = null;
            return;
        }
        // Repeats the settings from onCreate because a toolbar action bar is created after
        // onCreate has run.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(0);
        if (!Utils.isNullString(mActionBarTitle)) {
            actionBar.setTitle(mActionBarTitle);
        }
        // The divider elevation is passed in pixels, as getDimension returns it.
        mBaseActionBar = new BaseActionBar(actionBar, getResources().getDimension(R.dimen.core_action_bar_divider_elevation));
    }

    /**
     * A screen's own toolbar replaces the default one, which is then hidden.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        // A null toolbar also hides the default one, since null differs from mDefaultToolbar.
        if (mDefaultToolbar != null && toolbar != mDefaultToolbar) {
            mDefaultToolbar.setVisibility(View.GONE);
        }
        super.setSupportActionBar(toolbar);
        initActionBar();
    }

    /**
     * The action bar of this screen, or null when it has none.
     */
    public BaseActionBar getBaseActionBar() {
        return mBaseActionBar;
    }

    public void executeCancel(Request request) {
        // Cancels one request; onDestroy cancels the rest with cancelAll.
        RestRequestManager.cancelRequest(request);
    }

    public void showProgress(int strRes) {
        // The resource is turned into text by Utils.getProgressDialogMsg; a null result shows
        // nothing, since showProgress(String) ignores null.
        showProgress(Utils.getProgressDialogMsg(this, strRes));
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isForeground() {
        return mForeground;
    }
}
