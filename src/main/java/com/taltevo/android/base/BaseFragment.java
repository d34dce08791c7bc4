/*
 * A base fragment that sends network requests and action bar changes to the host activity when it
 * is a live BaseFragmentActivity, and otherwise falls back to RestRequestManager or the support
 * action bar. onCreate reads the host intent's "displayName" extra into mActionBarTitle and
 * enables the options menu. onDestroyView cancels requests tagged with this fragment. Menu clicks
 * pass through a per-item time filter before reaching onOptionsItemMildSelected, which subclasses
 * override. One progress dialog is created lazily and reused by every later showProgress call.
 */
package com.taltevo.android.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taltevo.android.app.Constant;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment implements Constant {
    public String mActionBarTitle;
    public ProgressDialog mProgressDialog;
    /**
     * Maps a menu item id to the time in milliseconds of its last accepted click.
     */
    public Map<Integer, Long> mClickTimeMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        setHasOptionsMenu(true);
        if (getSupportActionBar() !=null){
            // Zero elevation removes the shadow under the support action bar.
            getSupportActionBar().setElevation(0);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels requests registered with this fragment as their tag, such as those added by the
        // fallback branch of executeRequest.
        RestRequestManager.cancelAll(this);
        // The crash-monitor scene tag is reset only when CrashMonitorManager reports that it was
        // changed.
        if (CrashMonitorManager.isChangeSceneTag(getContext())) {
            CrashMonitorManager.resetBuglySceneTag(getContext());
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void parseArguments() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // mActionBarTitle stays null when the intent has no such extra.
            mActionBarTitle = getActivity().getIntent().getStringExtra("displayName");
        }
    }

    public void executeCancel(Request request) {
        // Delegates only to a host that is a BaseFragmentActivity and is not finishing; in every
        // other case the request is cancelled directly.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity) getActivity()).executeCancel(request);
        }else {
            RestRequestManager.cancelRequest(request);
        }
    }

    public void executeRequest(Request request){
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity) getActivity()).executeRequest(request);
        }else {
            // Tagging with this fragment lets cancelAll in onDestroyView reach the request.
            RestRequestManager.addRequest(request, this);
        }
    }

    public final <T extends View> T findViewById(@IdRes int id) {
        // Negative ids, and calls made while no view exists (before onCreateView or after
        // onDestroyView), return null instead of throwing.
        if(id < 0 || getView() == null)
            return null;
        return getView().findViewById(id);
    }

    public BaseActionBar getBaseActionBar() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof BaseFragmentActivity)
            return ((BaseFragmentActivity) activity).getBaseActionBar();
        return null;
    }

    public ActionBar getSupportActionBar() {
        // The host must be an AppCompatActivity for this cast to succeed.
        if (getActivity() != null && !getActivity().isFinishing())
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        return null;
    }

    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public boolean isFinishing() {
        if (getActivity() != null) {
            return getActivity().isFinishing();
        } else {
            // A detached fragment counts as finishing, so callers that check this skip their UI
            // work.
            return true;
        }
    }

    public boolean onBackPressed() {
        // False means the back press was not consumed; subclasses return true to handle it
        // themselves.
        return false;
    }

    // Ignores repeated clicks on the same menu item within the response gap
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        long now = System.currentTimeMillis();
        long lastClickTime = 0;
        if (mClickTimeMap.containsKey(item.getItemId()) && mClickTimeMap.get(item.getItemId()) != null) {
            lastClickTime = mClickTimeMap.get(item.getItemId());
        }
        // On the first click lastClickTime is 0, so the gap test passes and the time is stored. A
        // second click on the same item within RESPONSE_GAP_TIME returns false without a callback.
        // Rejected clicks leave the stored time unchanged, so the gap is measured from the last
        // accepted click.
        if (now - lastClickTime > MildClickListener.RESPONSE_GAP_TIME) {
            mClickTimeMap.put(item.getItemId(), now);
            return onOptionsItemMildSelected(item);
        }
        return false;
    }

    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    public void setActionBarBackgroundColor(@ColorInt Integer color_id) {
        // BaseActionBar takes priority over the support action bar; setSubtitle and both setTitle
        // overloads check them in the same order.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setBackgroundColor(color_id);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color_id));
        }
    }

    public void setSubtitle(String subtitle) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setSubtitle(subtitle);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    public void setTitle(@StringRes int title_id) {
        if (getBaseActionBar() != null) {
            // BaseActionBar's setTitle takes a String, so the resource is resolved here first.
            getBaseActionBar().setTitle(getString(title_id));
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title_id);
        }
    }

    public void setTitle(String title) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setTitle(title);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showProgress() {
        // Passes the fixed code 7 to the int overload, where Utils.getProgressDialogMsg turns it
        // into the message text.
        showProgress(7);
    }

    public void showProgress(int strRes) {
        showProgress(Utils.getProgressDialogMsg(getActivity(), strRes));
    }

    public void showProgress(String msg) {
        // Without an attached activity there is no context in which to build or show the dialog.
        if (!isAdded()){
            return;
        }

        if (mProgressDialog == null) {
            // The dialog is bound to the activity present at first creation; later calls only
            // update its message and show it again.
            mProgressDialog = new ProgressDialog(getActivity());
        }

        mProgressDialog.setMessage(msg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // With the back key blocked, the dialog can be closed only by hideProgress or
        // CancelWaiting.
        mProgressDialog.setOnKeyListener(mProgressDialogListener);
        mProgressDialog.show();
    }

    public void Waiting(boolean cancelable, String msg) {
        showProgress(msg);
    }

    public void CancelWaiting() {
        hideProgress();
    }

    public void showTopTip(String message) {
        showTopTip(message, false);
    }
    public void showTopTip(String message, boolean pin) {
        // The tip is shown only on a host that is not finishing; pin is passed to TopTip
        // unchanged.
        if (getActivity() != null && !getActivity().isFinishing()){
            TopTip.Param param = new TopTip.Param();
            param.message = message;
            param.pin = pin;
            TopTip.show(getActivity(), param);
        }
    }

    // Consumes the back key so the progress dialog can't be dismissed with it
    public DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Both the down and the up events of the back key are consumed; any other key returns
            // false and gets the dialog's default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }
    };
}
