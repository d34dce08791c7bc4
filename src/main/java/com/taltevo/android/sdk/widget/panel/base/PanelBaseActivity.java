/*
 * Runs one panel dialog. onCreate reads the flag and draggable setting from the intent, lets the
 * subclass lay out the panel container and adds the first page by class name. Later pages are
 * pushed onto the fragment back stack and popped by back. EventBus carries the flag-tagged events:
 * expanded on first resume, collapsed when finishing, top-page-created for the first page. The
 * activity finishes on a matching close event. Keyboard height is watched only between onResume
 * and onPause and goes to the current page.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity behind a panel dialog: a dimmed screen with the panel at its bottom, holding a stack
 * of panel pages. It tells its dialog (by the dialog's flag, on EventBus) when it has opened, when
 * its first page exists and when it has closed, and closes when the dialog asks.
 */
public abstract class PanelBaseActivity extends AppCompatActivity implements KeyboardHeightObserver {

    public static final String KEY_FLAG = "panel_flag";
    public static final String KEY_DRAGGABLE = "panel_draggable";
    public static final String KEY_PANEL_CLASS_NAME = "panel_class_name";
    public static final String KEY_PANEL_FRAGMENT_ARGUMENTS = "panel_fragment_arguments";

    /**
     * Posted when the first page of the panel of this flag has its views.
     */
    public static class OnTopPanelFragmentCreatedEvent {
        private final int flag;
        private final BasePanelFragment fragment;

        public OnTopPanelFragmentCreatedEvent(int flag, BasePanelFragment fragment) {
            this.flag = flag;
            this.fragment = fragment;
        }

        public int getFlag() {
            return flag;
        }

        public BasePanelFragment getFragment() {
            return fragment;
        }
    }

    /**
     * Defaults to 0 when the intent has no flag, so dialogs left at 0 share a flag and one close
     * event closes all of them.
     */
    public int flag;
    public boolean draggable;
    public FrameLayout layoutRoot;
    public FrameLayout layoutPanel;
    public KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Stays true once set, so the expanded event is posted on the first resume only, not on every
     * return to the foreground.
     */
    private boolean mExpanded;

    /**
     * Lays the panel container into the root: how tall, what background.
     */
    public abstract void setupPanel(FrameLayout root, FrameLayout panel);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = getIntent().getIntExtra(KEY_FLAG, 0);
        draggable = getIntent().getBooleanExtra(KEY_DRAGGABLE, false);
        // The transparent window background lets the screen underneath show around the panel.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layoutRoot = new FrameLayout(this);
        layoutPanel = new FrameLayout(this);
        // The generated id names the fragment container for add, replace and findFragmentById.
        layoutPanel.setId(View.generateViewId());
        // A clickable panel takes taps on itself, so they don't reach the root, whose click closes
        // a half panel.
        layoutPanel.setClickable(true);
        // The subclass attaches the panel to the root here, before the root becomes the content
        // view.
        setupPanel(layoutRoot, layoutPanel);
        setContentView(layoutRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Registered from onCreate until onDestroy, so close events reach the activity even while
        // it is paused.
        EventBus.getDefault().register(this);
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        // After recreation the fragment manager restores the pages itself, so the first page is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra(KEY_PANEL_CLASS_NAME);
            // A missing class name (for example, an intent built with a null builder) finishes the
            // activity, which then posts its collapsed event.
            if (className == null) {
                finish();
                return;
            }
            Fragment fragment = instantiate(className, getIntent().getBundleExtra(KEY_PANEL_FRAGMENT_ARGUMENTS));
            getSupportFragmentManager().beginTransaction().add(layoutPanel.getId(), fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard tracking runs only while the activity is resumed.
        keyboardHeightProvider.start();
        if (!mExpanded) {
            mExpanded = true;
            EventBus.getDefault().post(new PanelDialogExpandedEvent(flag));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        keyboardHeightProvider.close();
        // close cleared the observer, so it is set again here for the next start in onResume to
        // report to this activity.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A destroy for a configuration change isn't a close, so the collapsed event is posted
        // only when the activity is finishing.
        if (isFinishing()) {
            EventBus.getDefault().post(new PanelDialogCollapsedEvent(flag));
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the activity closes with no exit animation.
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePanelDialogEvent(ClosePanelDialogEvent event) {
        // MAIN thread mode makes finish run on the UI thread, and the flag check leaves other
        // panels open.
        if (event != null && event.getFlag() == flag) {
            finish();
        }
    }

    private Fragment instantiate(String className, Bundle arguments) {
        // Creates the page through the fragment factory from its class name; null arguments leave
        // the page with none.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Opens the next page over the current one; back returns to it.
     */
    public void pushPanel(BasePanelFragment.Builder<?> builder) {
        // A null builder or one without a class name opens nothing.
        if (builder == null || builder.panelClassName == null) {
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(layoutPanel.getId());
        // The current page hears hide before it is replaced, and back later sends it show.
        if (current instanceof BasePanelFragment) {
            ((BasePanelFragment) current).hide();
        }
        // addToBackStack lets onBackPressed restore the page being replaced.
        getSupportFragmentManager().beginTransaction()
                .replace(layoutPanel.getId(), instantiate(builder.panelClassName, builder.toArguments()))
                .addToBackStack(null)
                .commit();
    }

    public boolean isTopLevelPanel(BasePanelFragment fragment) {
        // Decided by the back stack alone: with no entries, the page is the first one added in
        // onCreate.
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    void onPanelFragmentCreated(BasePanelFragment fragment) {
        // Only the first page is announced to the dialog; every page, first or pushed, is then
        // shown.
        if (isTopLevelPanel(fragment)) {
            EventBus.getDefault().post(new OnTopPanelFragmentCreatedEvent(flag, fragment));
        }
        fragment.show();
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // The immediate pop makes the restored page current at once, so the lookup below finds
            // it and not the page just removed.
            manager.popBackStackImmediate();
            Fragment current = manager.findFragmentById(layoutPanel.getId());
            if (current instanceof BasePanelFragment) {
                ((BasePanelFragment) current).show();
            }
        } else {
            // With no pushed pages, back closes the whole panel.
            finish();
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Only the current page hears the change, as a visible flag (height above 0) plus the
        // height.
        Fragment current = getSupportFragmentManager().findFragmentById(layoutPanel.getId());
        if (current instanceof BasePanelFragment) {
            ((BasePanelFragment) current).onKeyboardHeightChanged(height > 0, height);
        }
    }

    /**
     * The intent that opens a panel activity on the page its builder names.
     */
    static Intent intentFor(android.content.Context context, Class<?> activityClass, int flag, boolean draggable,
                            BasePanelFragment.Builder<?> builder) {
        // Callers add their own extras to this intent before starting it.
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(KEY_FLAG, flag);
        intent.putExtra(KEY_DRAGGABLE, draggable);
        // A null builder leaves out the class name, so the activity finishes in onCreate.
        if (builder != null) {
            intent.putExtra(KEY_PANEL_CLASS_NAME, builder.panelClassName);
            intent.putExtra(KEY_PANEL_FRAGMENT_ARGUMENTS, builder.toArguments());
        }
        return intent;
    }
}
