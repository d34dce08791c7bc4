/*
 * Overlays a status page on a screen and swaps it with the content view. attach() inflates the
 * page hidden into the root and must run first; state calls made before it only record the state.
 * loading() and the blank states (empty, error, network) show the page, bring it to front and hide
 * the content with the chosen visibility; loadingSuccess() reverses that. mProgress holds the last
 * state and decides which callback the page button triggers.
 */
package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Loading / empty / error page laid over a screen's content. attach() puts it into the root view;
 * each state call shows the page for that state, and loadingSuccess() shows the content again.
 * The page's button tells the callback which state it was pressed in.
 */
public class UiProgress {

    /**
     * STATE_NONE is the value before any state call; getProgress() returns it until one is made.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_NETWORK_BLOCKED = 5;

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();

        /**
         * Optional hooks with empty defaults; UiProgress itself never calls them.
         */
        default void todoWhileNetworkBlocked() {
        }

        default void todoWhileSceneChanged() {
        }

        default void todoWhileReconnect() {
        }
    }

    private final Context mContext;
    private final Callback mCallback;
    private View mView;
    private View mLoading;
    private View mBlank;
    private ImageView mIcon;
    private TextView mText;
    private Button mButton;
    private View mContentView;
    /**
     * Defaults to INVISIBLE so hidden content keeps its layout space; GONE collapses it.
     */
    private int mContentHiddenVisibility = View.INVISIBLE;
    private int mProgress = STATE_NONE;
    /**
     * 0 by default; only 1 changes the look, giving the page a white background in attach().
     */
    private int mStyle;

    public UiProgress(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * @param style the page's look; the access-control detail screens pass 1 (a page that fills
     *              the screen over its coloured card)
     */
    public UiProgress(Context context, int style, Callback callback) {
        this(context, callback);
        mStyle = style;
    }

    public UiProgress attach(ViewGroup root, View contentView) {
        return attach(root, contentView, View.INVISIBLE);
    }

    /**
     * @param contentHiddenVisibility visibility of the content while the page shows
     *                                (View.INVISIBLE or View.GONE)
     */
    public UiProgress attach(ViewGroup root, View contentView, int contentHiddenVisibility) {
        mContentView = contentView;
        mContentHiddenVisibility = contentHiddenVisibility;
        // Inflated against root for its layout params but not attached yet; it is added at the
        // end, after setup.
        mView = LayoutInflater.from(mContext).inflate(R.layout.core_ui_progress, root, false);
        mLoading = mView.findViewById(R.id.core_progress_loading);
        mBlank = mView.findViewById(R.id.core_progress_blank);
        mIcon = mView.findViewById(R.id.core_progress_icon);
        mText = mView.findViewById(R.id.core_progress_text);
        mButton = mView.findViewById(R.id.core_progress_button);
        // The click reads mProgress at press time, so one listener serves all states; while
        // loading, after success or before any state it does nothing.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback == null) {
                    return;
                }
                switch (mProgress) {
                    case STATE_EMPTY:
                        mCallback.todoAfterEmpty();
                        break;
                    case STATE_ERROR:
                        mCallback.todoAfterError();
                        break;
                    case STATE_NETWORK_BLOCKED:
                        mCallback.todoAfterNetworkBlocked();
                        break;
                }
            }
        });
        // Starts hidden; the first state call shows it.
        mView.setVisibility(View.GONE);
        if (mStyle == 1) {
            mView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        }
        // Added last, so it draws above the content; showPage() also brings it to front for views
        // added later.
        root.addView(mView);
        return this;
    }

    public View getView() {
        return mView;
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Takes a colour resource id, not a colour, and only works after attach(); it also replaces
     * the white of style 1.
     */
    public void setThemeColor(int colorRes) {
        if (mView != null) {
            mView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        }
    }

    public void loading() {
        // The state is recorded even before attach(), so getProgress() and the button follow the
        // latest call.
        mProgress = STATE_LOADING;
        if (mView == null) {
            return;
        }
        showPage();
        mLoading.setVisibility(View.VISIBLE);
        mBlank.setVisibility(View.GONE);
    }

    public void loadingSuccess() {
        mProgress = STATE_SUCCESS;
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    public void loadingSuccessButEmpty() {
        loadingSuccessButEmpty(mContext.getString(R.string.core_progress_empty));
    }

    public void loadingSuccessButEmpty(String text) {
        loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, text, null);
    }

    /**
     * @param iconRes -1 for no icon
     * @param button  null for no button
     */
    public void loadingSuccessButEmpty(int iconRes, String text, String button) {
        showBlank(STATE_EMPTY, iconRes, text, button);
    }

    public void error() {
        error(R.drawable.uikit_blankpage_error_interface_icon, mContext.getString(R.string.core_progress_error),
                mContext.getString(R.string.core_progress_retry));
    }

    public void error(String text) {
        error(R.drawable.uikit_blankpage_error_interface_icon, text, mContext.getString(R.string.core_progress_retry));
    }

    public void error(int iconRes, String text, String button) {
        showBlank(STATE_ERROR, iconRes, text, button);
    }

    public void apiError() {
        showBlank(STATE_ERROR, R.drawable.uikit_blankpage_error_interface_icon,
                mContext.getString(R.string.core_progress_api_error), mContext.getString(R.string.core_progress_retry));
    }

    public void networkblocked() {
        networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, mContext.getString(R.string.core_progress_network_blocked),
                mContext.getString(R.string.core_progress_retry));
    }

    /**
     * The network-blocked page for a request that failed with the given error code.
     */
    public void networkblocked(int errorCode) {
        // The error code does not change the page; the default network-blocked page is shown.
        networkblocked();
    }

    public void networkblocked(int iconRes, String text, String button) {
        showBlank(STATE_NETWORK_BLOCKED, iconRes, text, button);
    }

    public void networkNo() {
        showBlank(STATE_NETWORK_BLOCKED, R.drawable.uikit_blankpage_no_wifi_icon,
                mContext.getString(R.string.core_progress_network_no), mContext.getString(R.string.core_progress_retry));
    }

    public void toBeContinued() {
        // Counted as an empty state but without a button, so no callback can fire.
        showBlank(STATE_EMPTY, R.drawable.uikit_blankpage_coming_soon_icon,
                mContext.getString(R.string.core_progress_to_be_continued), null);
    }

    private void showPage() {
        mView.setVisibility(View.VISIBLE);
        // bringToFront() moves the page to the top of its parent so it covers content added after
        // attach().
        mView.bringToFront();
        if (mContentView != null) {
            mContentView.setVisibility(mContentHiddenVisibility);
        }
    }

    private void showBlank(int state, int iconRes, String text, String button) {
        mProgress = state;
        if (mView == null) {
            return;
        }
        showPage();
        mLoading.setVisibility(View.GONE);
        mBlank.setVisibility(View.VISIBLE);
        // Only positive resource ids show an icon; -1 or 0 hide it.
        if (iconRes > 0) {
            mIcon.setImageResource(iconRes);
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }
        mText.setText(text);
        // Empty or null text hides the text view, and an empty or null label hides the button, so
        // each page shows only the parts it was given.
        mText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(button)) {
            mButton.setVisibility(View.GONE);
        } else {
            mButton.setText(button);
            mButton.setVisibility(View.VISIBLE);
        }
    }
}
