/*
 * Shows a list of text notices as pages that slide through a ViewFlipper, each page a
 * BulletinItemView filled with up to validCount consecutive notices. start clears the flipper and
 * fills the first page. It starts flipping only when there are more notices than fit on one page.
 * Each end of the in-animation advances mCurIndex and refills the page that will be shown next,
 * with at most three page views reused in turn by slot. Clicking a row reports that row's
 * ItemModule to the registered OnItemClickListener.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MarqueeView extends ViewFlipper {

    public Context mContext;
    /**
     * True only when the layout sets mvAnimDuration; otherwise the animation resources keep their
     * own durations.
     */
    public boolean isSetAnimDuration = false;
    public int interval = 2000;
    public int animDuration = 500;
    public int rowCount = 1;
    public int noticeCount = 1;
    /**
     * Index of the last notice already placed on a page. start resets it to -1 so the first page
     * begins at notice 0.
     */
    public int mCurIndex = 0;
    public List<ItemModule> notices;
    public OnItemClickListener onItemClickListener;
    public boolean isAnimStart = false;
    /**
     * Number of rows filled on the most recently prepared page; onAnimationEnd advances mCurIndex
     * by this amount.
     */
    public int validCount = 0;

    public int getValidCount() {
        return validCount;
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fills the page after the displayed one, in slot (displayed + 1) mod 3. When that slot is
     * empty a new page is built, appended and configured. A page is appended only while the slot
     * index is at or past the child count, so the flipper never holds more than three pages. Rows
     * take the notices after mCurIndex, wrapping around the list: with 5 notices, validCount 2 and
     * mCurIndex 3, the rows get notices 4 and 0.
     */
    private void addViewData(BulletinItemViewType viewType) {
        final int nextIndex = (getDisplayedChild() + 1) % 3;
        BulletinItemView bulletinItemView = (BulletinItemView) getChildAt(nextIndex);
        if (bulletinItemView == null) {
            bulletinItemView = getBulletinItemView(viewType);
            // Construction failed, so no page is added and the flipper keeps its current children.
            if (bulletinItemView == null) {
                return;
            }
            addView(bulletinItemView);
            bulletinItemView.setConfig(rowCount, noticeCount, notices.size());
            // When several rows are filled, each stays on one line. A lone row may wrap over all
            // rowCount lines of the page.
            if (bulletinItemView.getValidCount() > 1){
                bulletinItemView.setMaxLines(1);
            } else {
                bulletinItemView.setMaxLines(rowCount);
            }
        }
        validCount = bulletinItemView.getValidCount();
        for (int i = 0; i < validCount; i++){
            int index = (mCurIndex + 1 + i) % notices.size();
            // The anonymous listener captures this notice, so each row reports the notice it was
            // filled with until a later refill replaces the listener.
            ItemModule itemModule = notices.get(index);
            TextView textView = (TextView) bulletinItemView.getChildAt(i);
            if (textView != null){
                setTextContent(viewType, textView, itemModule.getContent());
                textView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(itemModule);
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates the page through the type's public constructor that takes a Context. Any failure,
     * including a class that is not a BulletinItemView, is printed and yields null.
     */
    private BulletinItemView getBulletinItemView(BulletinItemViewType viewType){
        BulletinItemView bulletinItemView = null;
        Class<?> clazz = viewType.getClazz();
        Constructor<?> instance = null;
        try {
            instance = clazz.getConstructor(Context.class);
            bulletinItemView = (BulletinItemView) instance.newInstance(mContext);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        return bulletinItemView;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }
        // Only mvInterval and mvAnimDuration are read. Absent values keep the field defaults of
        // 2000 and 500 milliseconds.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        isSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        typedArray.recycle();
        // set flipping time
        setFlipInterval(interval);
        // init anim
        initAnimSetting();
    }

    private void initAnimSetting() {
        // set in anim
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        // set out anim
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    private void setTextContent(BulletinItemViewType viewType, TextView textView, String item) {
        String content = (item != null) ? item : "";
        textView.setText(content);
        // The OA type shows plain text; every other type puts a dot drawable to the left of the
        // text.
        if(viewType.equals(BulletinItemViewType.OA_BULLETIN_ITEM_VIEW)){
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_black_light,0,0,0);
        }
    }

    /**
     * start display flipping.
     */
    public boolean start() {
        // The default type is not the OA type, so each row gets the dot drawable.
        return start(BulletinItemViewType.BULLETIN_ITEM_VIEW);
    }

    /**
     * set config.
     */
    public void setConfig(int rowCount, int noticeCount){
        // Affects only pages built later. Existing pages keep their rows until start removes and
        // rebuilds them.
        this.rowCount = rowCount;
        this.noticeCount = noticeCount;
    }

    public int getmCurIndex() {
        return mCurIndex;
    }

    public void setmCurIndex(int mCurIndex) {
        this.mCurIndex = mCurIndex;
    }

    /**
     * set the display items,and start flipping.
     * @param notices
     */
    public void startWithList(List<ItemModule> notices) {
        setNotices(notices);
        start();
    }

    /**
     * set the display items,and start flipping.
     *
     * @param notices
     * @param viewType
     */
    public void startWithList(List<ItemModule> notices, BulletinItemViewType viewType) {
        setNotices(notices);
        start(viewType);
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public void setNotices(List<ItemModule> notices) {
        this.notices = notices;
    }

    /**
     * init the first view
     * set the animation listener then can < isAnimStart > call cancel() before the start animation
     */
    public boolean start(BulletinItemViewType viewType) {
        // For a null or empty list it returns false after the old pages are already removed,
        // leaving the view empty. Otherwise it returns true whether or not it flips.
        clearAnimation();
        removeAllViews();
        mCurIndex = -1;
        int count = CollectionUtils.isEmpty(notices) ? 0 : notices.size();
        // Flips only when the notices outnumber one page; for example, 3 notices with noticeCount
        // 3 show one static page.
        boolean isFlipper = count > noticeCount;
        if (notices == null || notices.size() == 0){
            return false;
        }
        addViewData(viewType);
        if (isFlipper) {
            // The listener is set on the shared in-animation, so each start call replaces the
            // previous one.
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // cancel start anim when the anim had been started.
                    if (isAnimStart) {
                        animation.cancel();
                    } else {
                        isAnimStart = true;
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Moves past the notices just shown and wraps around. With 5 notices and
                    // validCount 2, mCurIndex goes from -1 to 1, then to 3, then to 0.
                    mCurIndex += validCount;
                    mCurIndex = mCurIndex % notices.size();
                    // add view for the next display.
                    addViewData(viewType);
                    // Cleared only after the next page is refilled, so an animation start arriving
                    // before then is cancelled.
                    isAnimStart = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startFlipping();
        } else {
            stopFlipping();
        }
        return true;
    }

    @Override
    public void stopFlipping() {
        // Clears any animation on the flipper itself before the automatic flipping stops.
        clearAnimation();
        super.stopFlipping();
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // An IllegalArgumentException from the superclass detach is swallowed, and flipping is
            // stopped instead.
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException ex) {
            stopFlipping();
        }
    }

    /**
     * One notice: its content fills a row, and the whole object is what the click listener
     * receives.
     */
    public static class ItemModule {
        public int position;
        public String content;

        public ItemModule(int position, String content) {
            this.position = position;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemModule item);
    }
}
