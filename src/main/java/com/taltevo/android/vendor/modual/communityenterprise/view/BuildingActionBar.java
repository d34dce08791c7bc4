/*
 * Builds a custom action bar from view_building_actionbar with two rows: a title row with a back
 * button and a tappable title, and a search row built on a SearchView. The constructor finds the
 * views and then attaches listeners, so initViews must run before initListener. openSearch and
 * closeSearch swap the rows and enable or disable the keyword field. Keyword edits reach the
 * registered OnKeywordChangeListener only while the bar is searchable. Callers also set listeners
 * for the search close button and title taps, and can show or hide an arrow beside the title.
 */
package com.taltevo.android.vendor.modual.communityenterprise.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

public class BuildingActionBar {
    public static final String TAG = "ContactsActionBar";

    public Activity mActivity;
    public ActionBar mActionBar;

    public View mCustomView;

    public SearchView mSvSearchView;
    public EditText mEtSearchKeyword;
    public ImageView mIvBack;

    public RelativeLayout mRlTitleContainer;
    public RelativeLayout mRlSearchContainer;
    public TextView mTvTitle;

    /**
     * Controls both openSearch and the forwarding of keyword changes; setSearchable can change it
     * at any time.
     */
    public boolean mIsSearchable;

    public OnKeywordChangeListener mOnKeywordChangeListener;
    public OnCloseListener mOnCloseListener;
    public OnTitleClickListener mOnTitleClickListener;

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }

    /**
     * The bar starts non-searchable, so openSearch does nothing until setSearchable(true).
     */
    public BuildingActionBar(Activity activity, ActionBar actionBar) {
        this(activity, actionBar, false);
    }

    public BuildingActionBar(Activity activity, ActionBar actionBar, boolean isSearchable) {
        this.mActivity = activity;
        this.mActionBar = actionBar;

        this.mIsSearchable = isSearchable;

        initViews();
        initListener();
        initData();
    }

    private void initListener() {
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener's boolean result is ignored.
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onTitleClick();
                }
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the hosting activity directly, with no listener involved.
                mActivity.finish();
            }
        });

        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each of the three callbacks checks the listener and the searchable flag at the
                // moment of the change, so text set while the bar is not searchable is never
                // reported.
                if (mOnKeywordChangeListener != null && mIsSearchable) {
                    mOnKeywordChangeListener.beforeKeywordChanged(charSequence, i, i1, i2);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mOnKeywordChangeListener != null && mIsSearchable) {
                    mOnKeywordChangeListener.onKeywordChanged(charSequence, i, i1, i2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (mOnKeywordChangeListener != null && mIsSearchable) {
                    mOnKeywordChangeListener.afterKeywordChanged(editable);
                }
            }
        });

        // search_close_btn and search_src_text are the ids of the SearchView's own close button
        // and text field. mOnCloseListener is called without a null check, so a close listener
        // must be set before the close button can be pressed.
        View view = mSvSearchView.findViewById(R.id.search_close_btn);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mOnCloseListener.onClose();
            }
        });
    }

    private void initViews() {
        mActionBar.setCustomView(R.layout.view_building_actionbar);
        // Every later lookup goes through this custom view; if none is set, findViewById returns
        // null for every id.
        mCustomView = mActionBar.getCustomView();

        mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);
        mSvSearchView.setIconified(false);//让控件不缩小，直接显示出来。
        mSvSearchView.setQueryHint("搜索");//默认关键字。
        mSvSearchView.clearFocus();//清除焦点。
        mSvSearchView.onActionViewCollapsed();//通知可以取消

        mEtSearchKeyword = (EditText) mSvSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_008));
        // The field starts disabled and becomes editable only in openSearch.
        mEtSearchKeyword.setEnabled(false);

        mRlTitleContainer = (RelativeLayout) findViewById(R.id.relative_title_container);
        mRlSearchContainer = (RelativeLayout) findViewById(R.id.relative_search_container);

        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mIvBack = (ImageView) findViewById(R.id.iv_back);
    }

    private View findViewById(int id) {
        if (mCustomView == null) {
            return null;
        } else {
            return mCustomView.findViewById(id);
        }
    }

    private void initData() {
    }

    public boolean isSearchable() {
        return mIsSearchable;
    }

    public void setSearchable(boolean isSearchable) {
        this.mIsSearchable = isSearchable;
    }

    public void openSearch() {
        // A non-searchable bar keeps its title row showing.
        if (!mIsSearchable) {
            return;
        }

        mRlTitleContainer.setVisibility(View.GONE);
        mRlSearchContainer.setVisibility(View.VISIBLE);
        mEtSearchKeyword.setEnabled(true);
        mSvSearchView.onActionViewExpanded();//显示为打开状态
    }

    public void closeSearch() {
        // Unlike openSearch, this runs whether or not the bar is searchable. It clears focus and
        // collapses the SearchView before it hides the search row.
        mSvSearchView.clearFocus();
        mSvSearchView.onActionViewCollapsed();//通知可以取消
        mEtSearchKeyword.setEnabled(false);

        mRlSearchContainer.setVisibility(View.GONE);
        mRlTitleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题
     */
    public void setTitle(@NonNull String title) {
        mTvTitle.setText(title);
    }

    public void setKeyword(String key) {
        mEtSearchKeyword.setText(key);
    }

    public void setOnKeywordChangeLisetener(OnKeywordChangeListener listener) {
        mOnKeywordChangeListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mOnCloseListener = listener;
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }


    public void setQueryHint(String hint) {
        mSvSearchView.setQueryHint(hint);
    }

    public interface OnKeywordChangeListener {
        public void beforeKeywordChanged(CharSequence s, int start, int count, int after);

        public void onKeywordChanged(CharSequence s, int start, int before, int count);

        public void afterKeywordChanged(Editable s);
    }

    public interface OnCloseListener {
        public void onClose();
    }

    public interface OnTitleClickListener {
        public boolean onTitleClick();
    }

    /**
     * Places the unfold icon to the right of the title, 5 dp from the text.
     */
    public void upwardArrow() {
        Drawable drawable = mActivity.getResources().getDrawable(
                R.drawable.ic_unfold_grey);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
        mTvTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    /**
     * Same as upwardArrow, but uses the fold icon.
     */
    public void downwardArrow() {
        Drawable drawable = mActivity.getResources().getDrawable(
                R.drawable.ic_fold_grey);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
        mTvTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    //取消显示箭头
    public void nonewardArrow() {
        // Removes whichever arrow upwardArrow or downwardArrow set and resets their padding.
        mTvTitle.setCompoundDrawables(null, null, null, null);
        mTvTitle.setCompoundDrawablePadding(0);
    }
}
