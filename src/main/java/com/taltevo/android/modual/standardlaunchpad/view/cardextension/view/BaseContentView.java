/*
 * Abstract base for launchpad card content views. It holds the context, the inflater, the extras
 * and configuration supplied through setters, and it declares the getView, refresh and destroy
 * lifecycle that subclasses implement. Subclasses report whether the card should be shown through
 * an OnContentViewListener.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;

import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;

public abstract class BaseContentView {
    /**
     * Boxed so it can stay null when a subclass never assigns a colour.
     */
    public @ColorInt Integer mContentBackgroundColor; //卡片容器背景色
    public Context mContext;
    public LayoutInflater mInflater;
    public Bundle mExtras;
    public ItemGroupDTO mItemGroup;
    public OnContentViewListener mOnContentViewListener;
    public CardExtension mCardExtension;
    public Long mLayoutId;

    /**
     * Subclasses call this first; the inflater is built from the given context.
     */
    public BaseContentView(Context context, Bundle extras) {
        this.mContext = context;
        this.mExtras = extras;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public Integer getContentBackgroundColor() {
        return mContentBackgroundColor;
    }

    public OnContentViewListener getOnContentViewListener() {
        return mOnContentViewListener;
    }

    /**
     * Subclasses build and return the card's root view here.
     */
    public abstract View getView();

    public abstract void refresh();

    public abstract void destroy();

    public void setCardExtension(CardExtension cardExtension) {
        this.mCardExtension = cardExtension;
    }

    /**
     * Subclasses may override this to adjust the group after storing it.
     */
    public void setItemGroup(ItemGroupDTO itemGroup){
        this.mItemGroup = itemGroup;
    }

    public void setLayoutId(Long layoutId) {
        this.mLayoutId = layoutId;
    }

    /**
     * must be called before request data
     * */
    public void setOnContentViewListener(OnContentViewListener onContentViewListener) {
        this.mOnContentViewListener = onContentViewListener;
    }

    /**
     * Callbacks from a content view to its host card.
     */
    public interface OnContentViewListener{

        /**
         * Called when load data result is zero.
         * */
        void onViewHided();

        /**
         * Called when load data result is non-zero and view finish inflate.
         * */
        void onViewShowed();

        /**
         * Called when receive news notice or updated data.
         * */
        void onViewUpdate();
    }
}
