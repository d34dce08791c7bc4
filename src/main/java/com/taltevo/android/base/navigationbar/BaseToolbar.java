/*
 * Builds a screen's toolbar from the core_base_toolbar layout and keeps its look in step with the
 * settings given to it. getView or initToolbar must run first, since both call inflate, which
 * finds the views and wires the back and title clicks. Setters called earlier only store values,
 * because applyType returns early while there is no toolbar. applyType turns the type into one
 * content colour; that colour tints the back arrow and drop-down mark, and it colours the title
 * unless a title colour is set. Back clicks go to the listener, or to the activity when no
 * listener is set.
 */
package com.taltevo.android.base.navigationbar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.bean.Parameter;

/**
 * A screen's own toolbar, put into a container of its layout: back arrow, centred title (which
 * can be clickable, with a drop-down mark), divider line. Type 0 is the light bar with dark
 * content, type 1 the dark or transparent bar with white content.
 */
public class BaseToolbar {

    /**
     * Callbacks for the toolbar's back and title taps; onTitleClick fires only while the title is
     * clickable and a listener is set.
     */
    public interface OnToolbarClickListener {
        void onBackClick();

        void onTitleClick(String title);
    }

    public static final int TYPE_LIGHT = 0;
    public static final int TYPE_DARK = 1;

    private final AppCompatActivity mActivity;
    private View mView;
    private Toolbar mToolbar;
    private TextView mTitle;
    private ImageView mDropDown;
    private View mDivider;
    private OnToolbarClickListener mListener;
    /**
     * False by default, so title taps do nothing until setTitleClickable(true) is called.
     */
    private boolean mTitleClickable;
    /**
     * Back arrow resource used when no drawable is set; applyType loads it again on each call.
     */
    private int mBackArrowRes = R.drawable.core_ic_back;
    /**
     * A drawable set here wins over mBackArrowRes; setBackArrow(int) clears it so the resource
     * takes effect.
     */
    private Drawable mBackArrow;
    /**
     * Null means the title takes the type's content colour; once set, it overrides that colour in
     * every applyType.
     */
    private Integer mTitleColor;
    /**
     * Kept so applyType can put it back for the dark type; null there means transparent.
     */
    private Integer mBackgroundColor;
    private int mType = TYPE_LIGHT;

    public BaseToolbar(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Puts the toolbar into the container and makes it the screen's action bar.
     */
    public View getView(ViewGroup container) {
        // The layout is inflated without attaching, so index 0 puts the toolbar before the
        // container's other children.
        inflate(container);
        container.addView(mView, 0);
        // The action bar's built-in title is hidden so that only the centred title view shows.
        mActivity.setSupportActionBar(mToolbar);
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        return mView;
    }

    /**
     * Makes the toolbar alone, not in the container and not the action bar: the caller adds
     * getToolbar() where it wants it, and the background is the toolbar's own.
     */
    public View initToolbar(ViewGroup container) {
        // The toolbar is then taken out of the inflated root so the caller can add it elsewhere.
        // It copies the root's background, and mView points to the toolbar from then on, so later
        // background changes land on it.
        inflate(container);
        ((ViewGroup) mToolbar.getParent()).removeView(mToolbar);
        mToolbar.setBackground(mView.getBackground());
        mView = mToolbar;
        return mView;
    }

    private void inflate(ViewGroup container) {
        // The container only supplies layout params here; adding it is left to getView.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.core_base_toolbar, container, false);
        mToolbar = mView.findViewById(R.id.core_toolbar);
        mTitle = mView.findViewById(R.id.core_toolbar_title);
        mDropDown = mView.findViewById(R.id.core_toolbar_drop_down);
        mDivider = mView.findViewById(R.id.core_toolbar_divider);
        // An empty Toolbar title keeps the built-in title blank, because the centred TextView
        // carries the title.
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener takes over back presses entirely; without one, the activity's normal
                // back handling runs.
                if (mListener != null) {
                    mListener.onBackClick();
                } else {
                    mActivity.onBackPressed();
                }
            }
        });
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleClickable && mListener != null) {
                    mListener.onTitleClick(mTitle.getText().toString());
                }
            }
        });
        // Applies the type, arrow and colours that setters may have stored before the views
        // existed.
        applyType();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Puts the view into the toolbar in place of the title (e.g. a search box).
     */
    public void setCustomView(View view) {
        // Before inflate there is no toolbar to hold the view, so the call is dropped, not kept
        // for later.
        if (mToolbar == null) {
            return;
        }
        // GONE rather than INVISIBLE, so the title takes no room and the added view fills the
        // toolbar.
        mTitle.setVisibility(View.GONE);
        mToolbar.addView(view, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContainerTitleVisiable(boolean visible) {
        if (mTitle != null) {
            mTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnToolbarClickListener(OnToolbarClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTitleColor(int color) {
        // Stored first so that a later applyType keeps this colour instead of the type's.
        mTitleColor = color;
        if (mTitle != null) {
            mTitle.setTextColor(color);
        }
    }

    public void setTitleClickable(boolean clickable) {
        mTitleClickable = clickable;
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where) {
        if (mTitle != null) {
            mTitle.setEllipsize(where);
        }
    }

    public void setDropDownBox(boolean show) {
        if (mDropDown != null) {
            mDropDown.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setShowDivide(boolean show) {
        if (mDivider != null) {
            mDivider.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setBackArrow(int drawableRes) {
        mBackArrowRes = drawableRes;
        mBackArrow = null;
        applyType();
    }

    public void setBackArrow(Drawable drawable) {
        mBackArrow = drawable;
        applyType();
    }

    public void setBackgroundColor(int color) {
        // Stored so that applyType keeps it for the dark type; the view gets it now if it exists.
        mBackgroundColor = color;
        if (mView != null) {
            mView.setBackgroundColor(color);
        }
    }

    public void setType(int type) {
        mType = type;
        applyType();
    }

    public void setParameter(Parameter parameter) {
        // The type is set directly and applied once at the end, after the background and drop-down
        // mark.
        mType = parameter.type;
        if (parameter.backgroundColor != null) {
            setBackgroundColor(parameter.backgroundColor);
        }
        setDropDownBox(parameter.dropDownBox);
        applyType();
    }

    private void applyType() {
        if (mToolbar == null) {
            return;
        }
        // TYPE_DARK picks core_toolbar_content_dark and any other value picks the light colour, so
        // an unknown type acts as light.
        int content = ContextCompat.getColor(mActivity, mType == TYPE_DARK ? R.color.core_toolbar_content_dark : R.color.core_toolbar_content_light);
        Drawable arrow = mBackArrow != null ? mBackArrow : ContextCompat.getDrawable(mActivity, mBackArrowRes);
        if (arrow != null) {
            // mutate gives this drawable its own state, so the tint does not reach other users of
            // the same resource.
            arrow = arrow.mutate();
            arrow.setColorFilter(content, PorterDuff.Mode.SRC_IN);
        }
        mToolbar.setNavigationIcon(arrow);
        mTitle.setTextColor(mTitleColor != null ? mTitleColor : content);
        mDropDown.setColorFilter(content, PorterDuff.Mode.SRC_IN);
        // Only the dark type sets the background here; the light type keeps whatever the layout or
        // setBackgroundColor gave it.
        if (mType == TYPE_DARK) {
            mView.setBackgroundColor(mBackgroundColor != null ? mBackgroundColor : ContextCompat.getColor(mActivity, android.R.color.transparent));
        }
    }
}
