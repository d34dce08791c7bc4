/*
 * Hosts a ZLInputView comment bar in an undimmed, bottom-anchored dialog and keeps it just above
 * the soft keyboard. The input view is created from the owning activity and initialised with the
 * fragment when one is given. Its send-text and send-record events are forwarded to the
 * OnForumInputListener. From Android M on, show registers a global layout listener that recomputes
 * the window's y offset on every layout pass. dismiss unregisters that listener, resets the input
 * and hides the keyboard before closing. Most other methods delegate to mInputView.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.oa.base.utils.ScreenUtils;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

public class ForumInputDialog extends Dialog {
    public BaseFragmentActivity mActivity;
    public BaseFragment mFragment;
    public OnForumInputListener mOnForumInputListener;
    public ZLInputView mInputView;
    public View mView;

    public ForumInputDialog(BaseFragmentActivity activity, View rootView) {
        super(activity);
        this.mActivity = activity;
        this.mView = rootView;
        initViews();
    }

    /**
     * The fragment's activity is cast to BaseFragmentActivity, so the fragment must be hosted by
     * one or construction throws ClassCastException.
     */
    public ForumInputDialog(BaseFragment baseFragment, View rootView) {
        super(baseFragment.getContext());
        this.mFragment = baseFragment;
        this.mActivity = (BaseFragmentActivity) baseFragment.getActivity();
        this.mView = rootView;
        initViews();
    }

    /**
     * Puts the caret after the last character, so for "abc" the selection becomes 3.
     */
    public void setTextContent(CharSequence textContent) {
        mInputView.getEditText().setText(textContent);
        mInputView.getEditText().setFocusable(true);
        mInputView.getEditText().requestFocus();
        mInputView.getEditText().setSelection(mInputView.getEditText().length());
    }

    public String getTextContent(){
        return mInputView.getTextContent();
    }

    public EditText getEditText(){
        return mInputView.getEditText();
    }

    public void setFocusEdit(){
        if(mInputView != null){
            mInputView.setFocus();
        }
    }

    public void clearInput(String uuid) {
        mInputView.clearTextContent(uuid);
    }

    /**
     * mActivity must be set before this runs, because the input view and its hint string come from
     * it. The no-title feature is requested before setContentView.
     */
    private void initViews() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        // 设置点击外围解散
        this.setCanceledOnTouchOutside(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_transparent);
        // 更改其余部分透明度，0:透明
        getWindow().setDimAmount(0f);

        mInputView = new ZLInputView(mActivity) {
            @Override
            public void sendText() {
                if (mOnForumInputListener != null) {
                    mOnForumInputListener.sendText(mInputView.getTextContent());
                }
            }

            @Override
            public void sendRecord(String filePath, int time) {
                if (mOnForumInputListener != null) {
                    mOnForumInputListener.sendRecord(filePath, time);
                }
            }
        };

        // When a fragment is known, the input view is initialised with the fragment rather than
        // the activity.
        if (mFragment != null) {
            mInputView.init(mFragment, mView, TaltevoApp.getPlayVoice(), false, false, true);
        } else {
            mInputView.init(mActivity, mView, TaltevoApp.getPlayVoice(), false, false, true);
        }

        mInputView.setEditHintText(this.mActivity.getString(R.string.write_comment_hint));
        mInputView.setMinimumWidth(10000); // 设置允许的最小宽度
        setContentView(mInputView);
    }


    public void setOnForumInputListener(OnForumInputListener onForumInputListener) {
        this.mOnForumInputListener = onForumInputListener;
    }

    public void showPreviewImg(List<Image> imagePaths){
        if(null != mInputView ){
            mInputView.showPreviewImg(imagePaths);
        }
    }

    public void clearPreviewImg(){
        mInputView.clearPreviewImg();
    }

    public void inputRevert(){
        if(null != mInputView ){
            mInputView.inputRevert();
        }
    }

    public void inputHideAll(){
        if(null != mInputView ){
            mInputView.hideAll();
        }
    }

    /**
     * Reads the path straight from the input view's attachment view.
     */
    public String getCameraPicturePath(){
        return mInputView.mConversationAttachView.getCameraPicturePath();
    }

    public List<Image> getImages(){
        if(null != mInputView ){
            return  mInputView.getImages();
        }
        return null;
    }


    public interface OnForumInputListener {
        void sendText(String text);

        void sendRecord(String filePath, int time);
    }

    public ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Raises the dialog by the height that lies below the activity's visible frame. For a
        // 2340-pixel root view, a visible bottom of 1500 and a 120-pixel navigation bar, y becomes
        // 2340 - 1500 - 120 = 720.
        @Override
        public void onGlobalLayout() {
            WindowManager.LayoutParams wl = getWindow().getAttributes();

            Rect r = new Rect();
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
            int navigationBarHeight = DensityUtils.getNavigationBarHeight(mActivity);
            // On full-screen devices with the navigation bar turned off, the bar's height is not
            // subtracted.
            if(ScreenUtils.isAllScreenDevice(getContext()) && !ScreenUtils.isOpenNavigationBar(mActivity)) {
                navigationBarHeight = 0;
            }

            int originY = screenHeight - (r.bottom) - navigationBarHeight;
            wl.y = originY;
            onWindowAttributesChanged(wl);
        }
    };

    @Override
    public void show() {
        super.show();
        // The layout listener is added only from Android M on, the same condition dismiss uses
        // before removing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mInputView.getEditText().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    public void dismiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                mInputView.getEditText().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            } else {
                mInputView.getEditText().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        }
        // The input is reset before closing: panels are hidden, the input is reverted and the
        // keyboard is hidden if it is showing.
        needInput(false);
        super.dismiss();
    }

    /**
     * true shows the keyboard on the content field. false hides the panels, reverts the input, and
     * hides the keyboard only when it is up.
     */
    private void needInput(boolean needInput) {
        if (needInput) {
            SmileyUtils.showKeyBoard(this.mActivity, mInputView.mEtContent);
        } else {
            mInputView.hideAll();
            mInputView.inputRevert();
            if(SmileyUtils.isKeyBoardShow(this.mActivity)){
                SmileyUtils.hideSoftInput(this.mActivity, mInputView.mEtContent);
            }

        }
    }

    public void hideKeyBoard(){
        SmileyUtils.hideSoftInput(this.mActivity, mInputView.mEtContent);
    }

    public void showKeyBoard(){
        SmileyUtils.showKeyBoard(this.mActivity, mInputView.mEtContent);
    }

    public OnForumInputListener getOnForumInputListener() {
        return mOnForumInputListener;
    }
}
