/*
 * Base activity that pay screens extend for shared behaviour. It relays auth-state events from
 * EventBus through a delayed main-thread Handler so that only the last event in a burst shows a
 * toast. It routes activity results back to the fragment that started the activity, and pins the
 * font scale to 1. It debounces options-menu taps per item id and runs one reusable,
 * non-cancellable progress dialog. It registers with EventBus in onCreate and releases EventBus,
 * pending handler messages and queued network requests in onDestroy. Subclasses override
 * onOptionsItemMildSelected to receive menu taps that pass the debounce.
 */
package com.taltevo.android.pay.base;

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
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragmentActivity extends AppCompatActivity {

    public static final String TAG = BaseFragmentActivity.class.getSimpleName();

    public static final String KEY_ACTIONBAR_TITLE = "displayName";

    public static final String KEY_AUTH_STATE = "state";
    public static final String KEY_AUTH_DESC = "desc";

    public static final int MSG_CODE_AUTH_STATUS_CHANGED = 1;

    public Fragment mFragmentCaller;
    public String mActionBarTitle;

    public ProgressDialog mProgressDialog;
    public boolean mSupportHomeMenuFinish = true;

    public boolean mConnectMessageClientOnResume = true;
    public boolean mDisconnectMessageClientOnPause = true;

    /**
     * Built while the activity is constructed on the main thread, so handleMessage and the toast
     * it triggers run there. Messages arrive from onAuthStatusChangedEvent with the state code and
     * description in a Bundle.
     */
    public Handler mMainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTH_STATUS_CHANGED:
                    final Bundle data = msg.getData();
                    if (data != null) {
                        authStatusChanged(AuthorizationState.fromCode(data.getInt(KEY_AUTH_STATE)), data.getString(KEY_AUTH_DESC));
                    }
                    // Drops any newer auth message that is still queued, so a message already
                    // handled is not followed straight away by a second toast.
                    mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Last accepted tap time per menu item id, in epoch milliseconds, read and written only by
     * onOptionsItemSelected.
     */
    public Map<Integer, Long> mClickTimeMap = new HashMap<Integer, Long>();

    public DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consuming BACK keeps the progress dialog open until code calls hideProgressDialog;
            // showProgress also turns off cancel on outside touch.
            if(KeyEvent.KEYCODE_BACK == keyCode) {
                return true;
            }
            return false;
        }
    };

    private void authStatusChanged(AuthorizationState state, String desc) {
        ToastManager.show(this, desc);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Only one caller is remembered, so a second fragment starting an activity before the
        // first result arrives takes the slot.
        mFragmentCaller = fragment;
        super.startActivityForResult(intent, requestCode);
    }

    private void parseArguments() {
        Intent bundle = getIntent();
        mActionBarTitle = bundle.getStringExtra(KEY_ACTIONBAR_TITLE);
    }

    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result goes to the remembered fragment once and the slot is cleared. Later results, or
        // results for activities the activity itself started, take the normal super path.
        if (mFragmentCaller != null) {
            mFragmentCaller.onActivityResult(requestCode, resultCode, data);
            mFragmentCaller = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIntent() is always non-null inside onCreate; a missing extra just leaves
        // mActionBarTitle null.
        parseArguments();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }

        // The isRegistered check stops EventBus from throwing if this instance is somehow
        // registered twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    @Override
    public Resources getResources() {
        // The shared Configuration is changed in place, so text ignores the system font-size
        // setting; for example, a fontScale of 1.3 is reset to 1. On M and later
        // updateConfiguration runs on every call, while older versions update only when the scale
        // differs.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (res.getConfiguration().fontScale != 1) {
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
        // Calling getResources before super resets the scale so the rest of the configuration
        // change handling sees fontScale 1.
        if (newConfiguration.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfiguration);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        long currentTime = System.currentTimeMillis();
        int result = item.getItemId();

        // With mSupportHomeMenuFinish true, the Up button closes the activity without any debounce
        // check.
        if (mSupportHomeMenuFinish && result == android.R.id.home) {
            finish();
            return true;
        }

        // An item that has never been tapped gets 0, so current time minus 0 always exceeds the
        // gap and its first tap always passes.
        long lastTime = mClickTimeMap.containsKey(item.getItemId()) && mClickTimeMap.get(item.getItemId()) != null ? mClickTimeMap.get(item.getItemId()) : 0;

        // Only accepted taps update the stored time. A tap inside the gap goes to super instead
        // and does not push the window forward.
        if (currentTime - lastTime > MildClickListener.RESPONSE_GAP_TIME) {
            mClickTimeMap.put(item.getItemId(), currentTime);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return onOptionsItemMildSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The dialog is dismissed but the instance is kept, so showProgress can reuse it after
        // onResume.
        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pending auth messages are removed after unregistering so no toast fires once the
        // activity is gone. cancelAll uses this activity, the same object executeRequest passes
        // when it adds requests.
        mProgressDialog = null;

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mMainHandler != null) {
            mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
        }

        RestRequestManager.cancelAll(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatusChangedEvent(AuthChangedEvent event) {
        if (event == null) {
            return;
        }

        try {
            // Any exception here, including one from fromCode on an unknown status, is caught and
            // printed, and the event is dropped.
            AuthorizationState state = AuthorizationState.fromCode(event.status);
            if (null != mMainHandler) {
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_AUTH_STATE, state.code);
                bundle.putString(KEY_AUTH_DESC, event.desc);

                Message msg = new Message();
                msg.what = MSG_CODE_AUTH_STATUS_CHANGED;
                msg.setData(bundle);

                if (null != mMainHandler) {
                    // Removing the queued message before re-sending with a 200 ms delay debounces
                    // bursts. Three events 50 ms apart produce one toast, carrying the last
                    // description, 200 ms after the third.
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
            View view = getCurrentFocus();
            // Without a focused view holding a window token there is nothing to hide the keyboard
            // from, so the call quietly does nothing.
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
                    // SHOW_FORCED asks the input method to open even when the user did not
                    // explicitly request it.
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
        if (getSupportActionBar() != null && !TextUtils.isEmpty(title))
            getSupportActionBar().setTitle(title);
    }

    public void setSupportHomeButtonFinish(boolean supportHomeMenuFinish) {
        mSupportHomeMenuFinish = supportHomeMenuFinish;
    }

    public void showProgress() {
        // The no-arg form shows the default Chinese "please wait" text.
        showProgress("请稍候..");
    }

    public void showProgress(String msg) {
        if(msg == null) {
            return;
        }

        // Showing a dialog on a finishing activity is skipped. The single mProgressDialog is
        // reused, and its message and listeners are reapplied on every call.
        if (!isFinishing()) {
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

    public void hideProgressDialog() {
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Reads the device's initial display density through hidden WindowManager APIs by reflection,
     * returning -1 if any class or method lookup or invocation throws.
     */
    private int getDefaultDisplayDensity() {
        Class c;
        Object m;
        Method getIntialDensity;
        int density = -1;
        try {
            c = Class.forName("android.view.WindowManagerGlobal");
            m = c.getMethod("getWindowManagerService");
            ((Method) m).setAccessible(true);
            // getWindowManagerService is static, so the Class object passed as the receiver is
            // ignored.
            Object iWindowManager = ((Method) m).invoke(c);
            getIntialDensity = iWindowManager.getClass().getMethod("getInitialDisplayDensity", int.class);
            getIntialDensity.setAccessible(true);
            Object intialDensity = getIntialDensity.invoke(iWindowManager, Display.DEFAULT_DISPLAY);
            density = (Integer) intialDensity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return density;
    }

    public void setConnectMessageClientOnResume(boolean connectMessageClientOnResume) {
        mConnectMessageClientOnResume = connectMessageClientOnResume;
    }

    public void setDisconnectMessageClientOnPause(boolean disconnectMessageClientOnPause) {
        mDisconnectMessageClientOnPause = disconnectMessageClientOnPause;
    }

}
