/*
 * Builds the bar from a layout and turns its raw view events into two optional listeners. Taps on
 * the title area go to OnTitleClickListener, and every change of the search field goes to
 * OnKeywordChangeListener through all three TextWatcher stages. Either listener may be unset, and
 * its events are then dropped. The arrow starts hidden, and callers show it pointing down or up
 * with downwardArrow and upwardArrow.
 */
package com.taltevo.android.contacts.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;

/**
 * The contacts screen's bar: the organization's name (a tap opens the department chooser, the
 * arrow tells whether it is open) and the search field.
 */
public class ContactsActionBar {

    public interface OnTitleClickListener {
        /** @return true when the tap was handled */
        boolean onTitleClick();
    }

    public interface OnKeywordChangeListener {
        void beforeKeywordChanged(CharSequence s, int start, int count, int after);

        void onKeywordChanged(CharSequence s, int start, int before, int count);

        void afterKeywordChanged(Editable s);
    }

    private final AppCompatActivity mActivity;
    private final View mView;
    private final TextView mTvTitle;
    private final ImageView mImgArrow;
    private final EditText mEtKeyword;
    private OnTitleClickListener mOnTitleClickListener;
    private OnKeywordChangeListener mOnKeywordChangeListener;

    public ContactsActionBar(AppCompatActivity activity) {
        mActivity = activity;
        // Inflated with no parent; the caller adds getView() to its own layout.
        mView = LayoutInflater.from(activity).inflate(R.layout.view_contacts_action_bar, null);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mImgArrow = mView.findViewById(R.id.img_arrow);
        mEtKeyword = mView.findViewById(R.id.et_keyword);
        mView.findViewById(R.id.layout_title).setOnClickListener(v -> {
            if (mOnTitleClickListener != null) {
                // The returned flag is ignored here.
                mOnTitleClickListener.onTitleClick();
            }
        });
        // Registered once for the bar's lifetime; the listener behind it can be swapped at any
        // time with setOnKeywordChangeLisetener.
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mOnKeywordChangeListener != null) {
                    mOnKeywordChangeListener.beforeKeywordChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnKeywordChangeListener != null) {
                    mOnKeywordChangeListener.onKeywordChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnKeywordChangeListener != null) {
                    mOnKeywordChangeListener.afterKeywordChanged(s);
                }
            }
        });
        // Stays hidden until a caller says whether a department chooser exists.
        nonewardArrow();
    }

    /** The bar's view, to put at the top of the screen. */
    public View getView() {
        return mView;
    }

    /**
     * Null when the activity has no support action bar.
     */
    public ActionBar getSupportActionBar() {
        return mActivity.getSupportActionBar();
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }

    public void setOnKeywordChangeLisetener(OnKeywordChangeListener listener) {
        mOnKeywordChangeListener = listener;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setQueryHint(String hint) {
        mEtKeyword.setHint(hint);
    }

    public void setKeyword(String keyword) {
        // Setting the text this way also runs the text watcher, so the keyword listener hears
        // about it just as it does for typed input.
        mEtKeyword.setText(keyword);
    }

    /** The department chooser is open. */
    public void upwardArrow() {
        mImgArrow.setVisibility(View.VISIBLE);
        // The same image rotated half a turn; downwardArrow turns it back to 0.
        mImgArrow.setRotation(180f);
    }

    /** The department chooser can be opened. */
    public void downwardArrow() {
        mImgArrow.setVisibility(View.VISIBLE);
        mImgArrow.setRotation(0f);
    }

    /** There is no department chooser. */
    public void nonewardArrow() {
        // GONE rather than INVISIBLE, so the arrow takes no space next to the title.
        mImgArrow.setVisibility(View.GONE);
    }
}
