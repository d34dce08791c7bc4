/*
 * Keeps a full-size state layer over the page content and shows exactly one of the two. Each state
 * method sets progress and either hides the layer or fills its icon, text and buttons. attach must
 * run first, because it creates the views every other method touches. The state button reads
 * progress at click time, and the Callback tells the page's owner which recovery was asked for.
 */
package com.taltevo.android.browser.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The state page laid over a web view: nothing while the page loads or shows, else an icon, a
 * text and a button for an empty answer, an error or a blocked network. The button and the back
 * button report to the {@link Callback}.
 */
public class WebViewProgress {

    /**
     * These are the values of progress; only EMPTY, ERROR and NETWORK_BLOCKED give the state
     * button an action.
     */
    public static final int PROGRESS_LOADING = 1;
    public static final int PROGRESS_SUCCESS = 2;
    public static final int PROGRESS_EMPTY = 3;
    public static final int PROGRESS_ERROR = 4;
    public static final int PROGRESS_NETWORK_BLOCKED = 5;

    public interface Callback {
        void todoWhileNetworkBlocked();

        void todoAfterNetworkBlocked();

        void todoAfterEmpty();

        void todoWhileSceneChanged();

        void todoAfterError();

        void todoWhileReconnect();

        void onBack();
    }

    public final Activity activity;
    public final Callback callback;
    /**
     * Starts as LOADING, and attach sets it again through loading().
     */
    public int progress = PROGRESS_LOADING;
    public View content;
    public LinearLayout stateLayout;
    public ImageView stateIcon;
    public TextView stateText;
    public Button stateButton;
    public Button backButton;

    public WebViewProgress(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Lays the state page over {@code content} inside {@code root}. */
    public WebViewProgress attach(FrameLayout root, View content) {
        this.content = content;
        // The layer's views are built in code and stacked vertically in the order they are added:
        // icon, text, state button, back button.
        stateLayout = new LinearLayout(activity);
        stateLayout.setOrientation(LinearLayout.VERTICAL);
        stateLayout.setGravity(Gravity.CENTER);
        stateLayout.setBackgroundColor(activity.getResources().getColor(R.color.browser_progress_bg));
        // A clickable layer consumes the touches itself, so taps on it do not pass through to
        // views beneath it in root.
        stateLayout.setClickable(true);
        stateIcon = new ImageView(activity);
        stateText = new TextView(activity);
        stateText.setGravity(Gravity.CENTER);
        stateButton = new Button(activity);
        backButton = new Button(activity);
        backButton.setText(R.string.browser_progress_back);
        stateLayout.addView(stateIcon);
        stateLayout.addView(stateText);
        stateLayout.addView(stateButton);
        stateLayout.addView(backButton);
        stateButton.setOnClickListener(v -> {
            switch (progress) {
                case PROGRESS_NETWORK_BLOCKED:
                    callback.todoAfterNetworkBlocked();
                    break;
                case PROGRESS_EMPTY:
                    callback.todoAfterEmpty();
                    break;
                case PROGRESS_ERROR:
                    callback.todoAfterError();
                    break;
                default:
                    break;
            }
        });
        backButton.setOnClickListener(v -> callback.onBack());
        // Added last to root, so it draws above the children already there and fills the whole
        // frame.
        root.addView(stateLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts in the loading state, with the layer hidden and the content visible.
        loading();
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public void setBackEnable(boolean backEnable) {
        backButton.setVisibility(backEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * Loading and success look the same on screen; only progress tells them apart, both for the
     * state button and for getProgress.
     */
    public void loading() {
        progress = PROGRESS_LOADING;
        stateLayout.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    public void loadingSuccess() {
        progress = PROGRESS_SUCCESS;
        stateLayout.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /** @param button the button text; null shows no button */
    public void loadingSuccessButEmpty(int iconRes, String desc, String button) {
        // The empty state never shows the back button.
        progress = PROGRESS_EMPTY;
        show(iconRes, desc, button, false);
    }

    public void error(int iconRes, String desc, String button, boolean backEnable) {
        progress = PROGRESS_ERROR;
        show(iconRes, desc, button, backEnable);
    }

    public void networkblocked() {
        progress = PROGRESS_NETWORK_BLOCKED;
        show(R.drawable.uikit_blankpage_error_interface_icon, activity.getString(R.string.browser_progress_network_blocked),
                activity.getString(R.string.browser_progress_retry), false);
        // Called after the layer is shown, so the callback runs with the blocked state already on
        // screen.
        callback.todoWhileNetworkBlocked();
    }

    private void show(int iconRes, String desc, String button, boolean backEnable) {
        stateIcon.setImageResource(iconRes);
        stateText.setText(desc);
        stateButton.setText(button);
        // A null button text hides the state button, leaving only the icon and the text.
        stateButton.setVisibility(button == null ? View.GONE : View.VISIBLE);
        setBackEnable(backEnable);
        stateLayout.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }
}
