/*
 * A bar of up to three tappable text actions with two dividers between them, set up from XML
 * attributes and then through setters. The constructor reads the attributes into the m* fields,
 * inflates the layout, attaches one shared click listener, applies visibility and divider style,
 * and finally sets the labels. The visibility flags and the divider style are shared state: each
 * change to either recomputes which dividers show. When all three actions are gone, the whole bar
 * hides. Taps are routed by view id to the three callbacks of the nested OnClickListener.
 */
package com.taltevo.android.oa.punch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

/**
 * 底部操作条
 */

public class ZlActionView extends LinearLayout {

    public TextView mTvFirst;
    public TextView mTvSecond;
    public TextView mTvThird;

    public View mDividerFirst;
    public View mDividerSecond;

    public String mFirstText;
    public String mSecondText;
    public String mThirdText;

    /**
     * This initializer is overwritten in initAttributes, whose fallback is None, so a view with no
     * divider_style attribute shows no dividers.
     */
    public int mDividerStyle = DividerStyle.GreyCenter;
    public boolean mFirstVisible = true;
    public boolean mSecondVisible = true;
    public boolean mThirdVisible = false;

    /**
     * Set only by setDividerStyle: false for None or any unknown style. While false,
     * updateDividers keeps both dividers GONE.
     */
    public boolean mDividerEnable = true;

    public OnClickListener mOnClickListener;

    /**
     * One instance serves all three text views and picks the callback by view id. A tap is dropped
     * when no listener has been set.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_first){
                if (mOnClickListener != null){
                    mOnClickListener.onFirstActionClick((TextView) v);
                }
            } else if (v.getId() == R.id.tv_second){
                if (mOnClickListener != null){
                    mOnClickListener.onSecondActionClick((TextView) v);
                }
            } else if (v.getId() == R.id.tv_third){
                if (mOnClickListener != null){
                    mOnClickListener.onThirdActionClick((TextView) v);
                }
            }
        }
    };


    public ZlActionView(Context context) {
        this(context, null);
    }

    public ZlActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the attributes must be read before initViews applies them, and the labels can
     * only be set once inflation has created the text views.
     */
    public ZlActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs, defStyleAttr);
        initViews();
        initText();
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.ZlActionView, defStyleAttr, 0);

        // getResourceId returns 0 when the attribute is a literal string or absent. The literal is
        // then read with getString, which yields null when the attribute is absent.
        int firstTextId = typedArray.getResourceId(R.styleable.ZlActionView_first_text, 0);
        if (firstTextId > 0){
            mFirstText = getResources().getText(firstTextId).toString();
        } else {
            mFirstText = typedArray.getString(R.styleable.ZlActionView_first_text);
        }

        int secondTextId = typedArray.getResourceId(R.styleable.ZlActionView_second_text, 0);
        if (secondTextId > 0){
            mSecondText = getResources().getText(secondTextId).toString();
        } else {
            mSecondText = typedArray.getString(R.styleable.ZlActionView_second_text);
        }

        int thirdTextId = typedArray.getResourceId(R.styleable.ZlActionView_third_text, 0);
        if (thirdTextId > 0){
            mThirdText = getResources().getText(thirdTextId).toString();
        } else {
            mThirdText = typedArray.getString(R.styleable.ZlActionView_third_text);
        }

        mDividerStyle = typedArray.getInt(R.styleable.ZlActionView_divider_style, DividerStyle.None);
        mFirstVisible = typedArray.getBoolean(R.styleable.ZlActionView_first_visible, true);
        mSecondVisible = typedArray.getBoolean(R.styleable.ZlActionView_second_visible, true);
        mThirdVisible = typedArray.getBoolean(R.styleable.ZlActionView_third_visible, false);

        typedArray.recycle();
    }

    private void initViews(){
        // With attachToRoot true, the layout's children are added straight into this view, which
        // the findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zl_action_view, this, true);

        mTvFirst = (TextView) findViewById(R.id.tv_first);
        mTvSecond = (TextView) findViewById(R.id.tv_second);
        mTvThird = (TextView) findViewById(R.id.tv_third);

        mDividerFirst = findViewById(R.id.divider_first);
        mDividerSecond = findViewById(R.id.divider_second);

        initListeners();
        // These calls run updateDividers while mDividerEnable still holds its initializer true.
        // The setDividerStyle call that follows settles the dividers for the real style, hiding
        // both for None.
        setVisibility(Position.FIRST, mFirstVisible);
        setVisibility(Position.SECOND, mSecondVisible);
        setVisibility(Position.THIRD, mThirdVisible);

        setDividerStyle(mDividerStyle);
    }

    private void initListeners() {
        mTvFirst.setOnClickListener(mMildClickListener);
        mTvSecond.setOnClickListener(mMildClickListener);
        mTvThird.setOnClickListener(mMildClickListener);
    }

    private void initText(){
        mTvFirst.setText(mFirstText);
        mTvSecond.setText(mSecondText);
        mTvThird.setText(mThirdText);
    }

    private void updateDividers(){
        // The first divider shows when the first action is visible and any later one is. Example:
        // first and third visible, second gone gives the first divider only, so exactly one
        // divider separates the two. WhiteFill uses INVISIBLE, so the divider keeps its space but
        // draws nothing.
        if (this.mDividerEnable && this.mFirstVisible && (this.mSecondVisible || this.mThirdVisible)){
            mDividerFirst.setVisibility(mDividerStyle == DividerStyle.WhiteFill ? INVISIBLE : VISIBLE);
        } else {
            mDividerFirst.setVisibility(GONE);
        }

        // The second divider needs both the second and third actions. Example: first gone, second
        // and third visible shows only this one.
        if (this.mDividerEnable && this.mSecondVisible && this.mThirdVisible){
            mDividerSecond.setVisibility(mDividerStyle == DividerStyle.WhiteFill ? INVISIBLE : VISIBLE);
        } else {
            mDividerSecond.setVisibility(GONE);
        }

    }

    /**
     * Null-safe lookup shared by the per-position setters.
     */
    public TextView getTextViewByPosition(Position position){
        if (null == position){
            return null;
        }
        switch (position){
            case FIRST:
                return mTvFirst;
            case SECOND:
                return mTvSecond;
            case THIRD:
                return mTvThird;
            default:
                return null;
        }
    }

    public void setBackgroundColor(Position position, int color){
        // A color of 0 is ignored, so fully transparent black cannot be set here.
        if (position == null || color == 0){
            return;
        }

        TextView view = getTextViewByPosition(position);
        if (view != null){
            view.setBackgroundColor(color);
        }
    }

    public void setDividerStyle(int style){
        this.mDividerStyle = style;
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        switch (style){
            case DividerStyle.WhiteFill:
                mDividerEnable = true;
                break;
            // GreyFill clears the vertical margins so the dividers span the full height, while
            // GreyCenter insets them top and bottom by margin_small. The casts require the
            // dividers' layout params to be FrameLayout params.
            case DividerStyle.GreyFill:
                mDividerEnable = true;
                ((FrameLayout.LayoutParams) mDividerFirst.getLayoutParams()).setMargins(0, 0, 0 ,0);
                ((FrameLayout.LayoutParams) mDividerSecond.getLayoutParams()).setMargins(0, 0, 0 ,0);
                break;
            case DividerStyle.GreyCenter:
                mDividerEnable = true;
                ((FrameLayout.LayoutParams) mDividerFirst.getLayoutParams()).setMargins(0, margin, 0 ,margin);
                ((FrameLayout.LayoutParams) mDividerSecond.getLayoutParams()).setMargins(0, margin, 0 ,margin);
                break;
            // None and unknown values hide both dividers directly and return before
            // updateDividers. Later visibility changes keep them hidden because mDividerEnable is
            // now false.
            case DividerStyle.None:
            default:
                mDividerEnable = false;
                mDividerFirst.setVisibility(View.GONE);
                mDividerSecond.setVisibility(View.GONE);
                return;
        }
        updateDividers();
    }

    /**
     * This overload takes the nested interface, not View.OnClickListener, so clicks on the bar
     * itself are left as they were.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setTag(Position position, Object tag){
        if (position == null)
            return;
        TextView view = getTextViewByPosition(position);
        if (view != null){
            view.setTag(tag);
        }
    }

    /**
     * A resid of 0 is ignored. An id that does not exist makes getString throw
     * Resources.NotFoundException.
     */
    public void setText(Position position, int resid){
        if (resid == 0){
            return;
        }
        setText(position, getResources().getString(resid));

    }

    public void setText(Position position, String content){
        // Content rejected by Utils.isNullString is ignored, so this method cannot clear a label.
        if (position == null || Utils.isNullString(content)){
            return;
        }
        TextView view = getTextViewByPosition(position);
        if (view != null){
            view.setText(content);
        }
    }

    public void setTextColor(Position position, int color){
        if (position == null || color == 0){
            return;
        }
        TextView view = getTextViewByPosition(position);
        if (view != null){
            view.setTextColor(color);
        }
    }

    /**
     * Overloads View.setVisibility(int) and keeps the flag in step with the child view, because
     * updateDividers reads the flags.
     */
    public void setVisibility(Position position, boolean visible){
        if (position == null)
            return;
        switch (position){
            case FIRST:
                mFirstVisible = visible;
                mTvFirst.setVisibility(visible ? VISIBLE : GONE);
                break;
            case SECOND:
                mSecondVisible = visible;
                mTvSecond.setVisibility(visible ? VISIBLE : GONE);
                break;
            case THIRD:
                mThirdVisible = visible;
                mTvThird.setVisibility(visible ? VISIBLE : GONE);
                break;
        }

        updateDividers();

        // Hides the whole bar when all three actions are gone, and shows it otherwise. The call
        // below is the View.setVisibility(int) overload, not recursion.
        if (mTvFirst.getVisibility() == GONE && mTvSecond.getVisibility() == GONE && mTvThird.getVisibility() == GONE){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

    }


    /**
     * Each callback receives the tapped TextView, so its text or tag can be read.
     */
    public interface OnClickListener{
        void onFirstActionClick(TextView view);

        void onSecondActionClick(TextView view);

        void onThirdActionClick(TextView view);
    }

    /**
     * Int constants compared with the integer read from divider_style. Any other value falls into
     * the None branch of setDividerStyle.
     */
    public interface DividerStyle{
        int None = 0;
        int WhiteFill = 1;
        int GreyFill = 2;
        int GreyCenter = 3;
    }


    /**
     * Maps the first, second and third slots to their text views in getTextViewByPosition and
     * setVisibility.
     */
    public enum Position{
        FIRST,
        SECOND,
        THIRD
    }

}
