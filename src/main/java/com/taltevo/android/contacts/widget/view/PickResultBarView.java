/*
 * Builds the bottom bar of a picker: a horizontal strip of round avatars, one per chosen element,
 * and a confirm button whose label shows how many are chosen. Each avatar view is tagged with its
 * element, so removal finds it by that tag, and every add or remove recounts the strip through
 * updateConfirmView. Tapping the button calls onConfirm; tapping an avatar removes it and calls
 * onDelElement. The caller places the root view from getView in its own layout.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * 选择器底栏
 */
public class PickResultBarView {

    public Context mContext;
    /**
     * Both ids are read once in initViews, so reassigning them affects only bars constructed
     * afterwards.
     */
    public static int neChoosenContainerLayout = R.layout.ne_choosen_container;
    public static int containerLayoutId = R.id.container_layout;
    public LinearLayout mContainerLayout;
    public TextView mTvConfirm;
    public HorizontalScrollView mLayoutHorizontalScrollView;
    public OnPickBarListener mOnPickBarListener;
    public View mView;
    /**
     * Custom confirm label; when empty by Utils.isNullString the button_confirm string is used
     * instead.
     */
    public String mComfirmBottonText;

    public String TAG_DEFAULT = "default";
    public boolean mOnlyShowOnSelected;
    public int defaultImage = R.drawable.user_avatar_icon;

    public PickResultBarView(Context context) {
        mContext = context;

        // initViews must run first, since initListeners attaches the listener to mTvConfirm, which
        // initViews looks up.
        initViews();
        initListeners();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initListeners attaches it.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_confirm:
                    if (mOnPickBarListener != null) {
                        mOnPickBarListener.onConfirm();
                    }
                    break;
            }
        }
    };

    private void initListeners() {
        mTvConfirm.setOnClickListener(mMildClickListener);
    }

    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(neChoosenContainerLayout, null);
        mLayoutHorizontalScrollView = (HorizontalScrollView)mView.findViewById(R.id.layout_horizontalscrollview);
        mContainerLayout = (LinearLayout)mView.findViewById(containerLayoutId);
        mTvConfirm = (TextView)mView.findViewById(R.id.tv_confirm);
        addDefaultItem();
        // At construction mOnlyShowOnSelected is still false, so this only sets the label without
        // a count.
        updateConfirmView(0);
    }

    private void addDefaultItem() {
    }

    public void addElement(final Object element, String url, int defaultImage, int errorImage) {
        if (element == null) {
            return;
        }

        CircleImageView imgView = (CircleImageView) LayoutInflater.from(mContext).inflate(R.layout.merge_image_view, null);
        imgView.setConfig(new NetworkImageView.Config(1));

        setImageView(imgView, element, url, defaultImage, errorImage);
        mContainerLayout.addView(imgView);

        // Once an element avatar is in the strip, any child tagged TAG_DEFAULT is dropped so the
        // count below covers only element avatars.
        View defaultView = mContainerLayout.findViewWithTag(TAG_DEFAULT);
        if (defaultView != null) {
            mContainerLayout.removeView(defaultView);
        }

        // Example: two avatars already shown plus this one give childCount 3, so the button reads
        // the confirm text followed by (3).
        int childCount = mContainerLayout.getChildCount();
        updateConfirmView(childCount);
    }

    private void setImageView(NetworkImageView imgView, final Object element, String url, int defaultImage, int errorImage) {
        // An errorImage of 0 means none was given, and the defaultImage field, user_avatar_icon,
        // is used instead.
        RequestManager.applyPortrait(imgView, defaultImage, errorImage == 0 ? this.defaultImage : errorImage, url);

        Context context = ModuleApplication.getContext();
        int size = context.getResources().getDimensionPixelSize(R.dimen.contacts_avatar_height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_transmit_image_margin);
        layoutParams.setMargins(margin, 0, margin, 0);
        imgView.setLayoutParams(layoutParams);

        imgView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passing true makes a removal by tap report back through onDelElement.
                delElement(element, true);
            }
        });
        // The element itself is the tag; findViewWithTag matches tags with equals, so adding an
        // equal element twice leaves two avatars and each delElement removes only the first one
        // found.
        imgView.setTag(element);
    }

    /**
     * Removals requested by the caller pass false, so onDelElement fires only for a tap on an
     * avatar.
     */
    public void delElement(Object element) {
        delElement(element, false);
    }

    private void delElement(Object element, boolean forceOnDelElement) {
        // 选择的人
        View view = mContainerLayout.findViewWithTag(element);
        if (view == null) {
            return;
        }

        mContainerLayout.removeView(view);

        int childCount = mContainerLayout.getChildCount();

        updateConfirmView(childCount);

        if (childCount == 0) {
            addDefaultItem();
        }
        if (mOnPickBarListener != null && forceOnDelElement) {
            mOnPickBarListener.onDelElement(element);
        }
    }

    public void clearElements() {
        // Only the avatars are removed; the label and visibility keep the old count until the next
        // add or delete calls updateConfirmView.
        mContainerLayout.removeAllViews();
    }

    private void updateConfirmView(int childCount) {
        if (childCount >= 0) {
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme));
        } else {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setBackgroundColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.bg_green_transparent));
        }

        // A positive count shows the bar even after hide() or setOnlyShowOnSelected(true), and
        // appends the count in parentheses to the label.
        if (childCount > 0) {
            if (mView.getVisibility() != View.VISIBLE) {
                mView.setVisibility(View.VISIBLE);
            }
            if (Utils.isNullString(mComfirmBottonText)) {
                mTvConfirm.setText(ModuleApplication.getContext().getResources().getString(R.string.button_confirm) + "(" + childCount + ")");
            } else {
                mTvConfirm.setText(mComfirmBottonText + "(" + childCount + ")");
            }
        } else {
            // With no elements the bar either hides, when it is set to appear only with a
            // selection, or shows the label without a count.
            if (mOnlyShowOnSelected) {
                mView.setVisibility(View.GONE);
            } else {
                if (Utils.isNullString(mComfirmBottonText)) {
                    mTvConfirm.setText(ModuleApplication.getContext().getResources().getString(R.string.button_confirm));
                } else {
                    mTvConfirm.setText(mComfirmBottonText);
                }
            }
        }
    }

    public View getView() {
        return mView;
    }

    public void setOnPickBarListener(OnPickBarListener listener) {
        mOnPickBarListener = listener;
    }

    /**
     * 响应监听器
     */
    public interface OnPickBarListener {
        void onConfirm();

        void onDelElement(Object element);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void setComfirmBottonText(String text) {
        // The new text shows without a count until the next add or delete rebuilds the label.
        mTvConfirm.setText(text);
        mComfirmBottonText = text;
    }

    public void setComfirmBottonWidth(int width) {
        ViewGroup.LayoutParams params = mTvConfirm.getLayoutParams();
        params.width = width;
        mTvConfirm.setLayoutParams(params);
    }

    public void setOnlyShowOnSelected(boolean onlyShowOnSelected) {
        mOnlyShowOnSelected = onlyShowOnSelected;

        // Visibility is applied at once regardless of how many elements are present; the next add
        // or delete brings it back in line with the count.
        if (mOnlyShowOnSelected) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
        }
    }
}
