/*
 * Shows a list of payment styles from a JSONArray in a dialog that opens in a loading state with
 * an animated indicator. The caller then calls setPayStyleArray with the data, or showFailed or
 * showEmpty; each one hides the other state views and stops the animation. Tapping a row passes
 * its JSONObject to OnItemClickListener. The close icon and touches outside the dialog both
 * dismiss it, and dismiss also stops the animation.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.taltevo.android.pay.R;
import com.taltevo.android.pay.adapter.PayStyleAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayStyleDialog extends Dialog {

    public Activity mContext;

    public ImageView mIvClose;
    public ImageView mIvLoading;
    public ListView mListView;

    public Window mWindow;

    public JSONArray mPayStyleArray;

    public View mLayoutLoading;
    public View mLayoutEmpty;
    public View mLayoutFailed;

    public OnItemClickListener mOnItemClickListener;

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast requires the list's adapter to return a JSONObject for each position.
            JSONObject item = (JSONObject) parent.getItemAtPosition(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        }
    };

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.iv_close) {
                PayStyleDialog.this.dismiss();
            }
        }
    };

    public PayStyleDialog(Activity context) {
        super(context);
        mContext = context;
        initViews();
        initListeners();
    }

    private void initListeners() {
        mIvClose.setOnClickListener(mMildClickListener);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    private void initViews() {
        mWindow = this.getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.zl_new_pay_dialog);
        mWindow.setWindowAnimations(R.style.PayTypeDialog);
        // Touching outside the dialog closes it through the normal cancel path.
        this.setCanceledOnTouchOutside(true);

        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mListView = (ListView) findViewById(R.id.listview);
        mLayoutLoading = findViewById(R.id.layout_loading);
        mLayoutFailed = findViewById(R.id.layout_load_failed);
        mLayoutEmpty = findViewById(R.id.layout_load_empty);

        // The loading view and its animation start at construction, before any data arrives.
        mLayoutLoading.setVisibility(View.VISIBLE);
        startLoadingAnim();
    }

    private void startLoadingAnim() {
        // The cast requires the image's drawable to be an AnimationDrawable; if no drawable is
        // set, the animation is skipped.
        if (mIvLoading.getDrawable() != null) {
            ((AnimationDrawable) mIvLoading.getDrawable()).start();
        }
    }

    private void stopLoadingAnim() {
        if (mIvLoading.getDrawable() != null) {
            ((AnimationDrawable) mIvLoading.getDrawable()).stop();
        }
    }

    @Override
    public void dismiss() {
        stopLoadingAnim();
        super.dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置data
     * @param response JSONArray
     */
    public void setPayStyleArray(JSONArray response) {
        mPayStyleArray = response;
        // All three state views are cleared before the data is checked, so only one of them can
        // end up visible.
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);

        stopLoadingAnim();

        // A null or zero-length array shows the empty view and returns before any adapter is
        // created.
        if (mPayStyleArray == null || mPayStyleArray.length() == 0) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // Each call builds a new adapter from the array it is given, replacing any list shown
        // before.
        PayStyleAdapter adapter = new PayStyleAdapter(mPayStyleArray);
        mListView.setAdapter(adapter);
    }

    /**
     * 显示加载失败
     */
    public void showFailed() {
        // The failed view is shown without removing the list adapter.
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        stopLoadingAnim();
        mLayoutFailed.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空列表
     */
    public void showEmpty() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);
        stopLoadingAnim();
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the JSONObject of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(JSONObject jItem);
    }
}
