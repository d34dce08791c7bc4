/*
 * Base for an action panel body of one type. The constructor clears the page's title and content
 * containers, inflates the subclass's title and content layouts into them and calls initViews. The
 * dialog then fills the public fields through the setters and calls update, which picks the title
 * view and has the subclass draw its values in updateUI. Taps go through onItemClick, which
 * reports the item and may close the activity.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;

import java.util.List;

/**
 * The body of an action panel of one type, built into the panel page: a title (the type's own, or
 * the caller's custom navigator view in its place) above the type's content. The page hands it the
 * dialog's values and calls update to draw them.
 */
public abstract class BaseActionPanelLayout {

    /**
     * Closes the panel activity (after an item is tapped, when the dialog says so).
     */
    public interface OnCloseActivityCallback {
        void onCloseActivity();
    }

    public Context context;
    public ViewGroup layoutTitle;
    public ViewGroup layoutContentContainer;
    public View layoutDefaultTitle;
    public View layoutContent;

    public String title;
    public String subTitle;
    public ActionPanelDialog.Item confirmTypeItem;
    public List<ActionPanelDialog.Item> listTypeItems;
    public List<ActionPanelDialog.Group> groupTypeItems;
    public View customNavigatorView;
    public OnActionPanelItemClickListener itemClickListener;
    public OnCloseActivityCallback onCloseActivityCallback;
    /**
     * True by default, so any tap closes the panel unless the dialog turns that off.
     */
    public boolean dismissAfterClick = true;

    public BaseActionPanelLayout(Context context, View rootView) {
        this.context = context;
        layoutTitle = rootView.findViewById(R.id.layout_action_panel_title);
        layoutContentContainer = rootView.findViewById(R.id.layout_action_panel_content);
        // Clears whatever a previous layout put into the same page views, so only this type's
        // title and content remain.
        layoutTitle.removeAllViews();
        layoutContentContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added by hand below, so the default title stays
        // referenced and can be added back by update.
        layoutDefaultTitle = inflater.inflate(getDefaultTitleLayoutId(), layoutTitle, false);
        layoutContent = inflater.inflate(getContentLayoutId(), layoutContentContainer, false);
        layoutTitle.addView(layoutDefaultTitle);
        layoutContentContainer.addView(layoutContent);
        // Runs inside the superclass constructor, before any subclass constructor body, so
        // subclasses must find their views here rather than in their own constructors.
        initViews();
    }

    public abstract int getContentLayoutId();

    public abstract int getDefaultTitleLayoutId();

    public abstract ActionPanelDialog.ActionPanelType getType();

    public abstract void initViews();

    public abstract void updateUI();

    /**
     * Values set through the setters show only after update; call it again after changing them.
     */
    public void update() {
        layoutTitle.removeAllViews();
        if (customNavigatorView != null) {
            // A view can have only one parent, so the custom navigator is first detached from
            // wherever it sits, including this title container on a repeated update.
            if (customNavigatorView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customNavigatorView.getParent()).removeView(customNavigatorView);
            }
            layoutTitle.addView(customNavigatorView);
        } else {
            // Without a custom navigator the default title is put back, since the line above
            // removed it.
            layoutTitle.addView(layoutDefaultTitle);
        }
        updateUI();
    }

    /**
     * Hands the tap to the listener and closes the panel when the dialog dismisses on a tap.
     */
    public void onItemClick(ActionPanelDialog.Item item) {
        // The listener hears the tap before the panel closes.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
        if (dismissAfterClick && onCloseActivityCallback != null) {
            onCloseActivityCallback.onCloseActivity();
        }
    }

    public void setConfirmTypeItem(ActionPanelDialog.Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
    }

    public void setListTypeItems(List<ActionPanelDialog.Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
    }

    public void setGroupTypeItems(List<ActionPanelDialog.Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
    }

    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCloseActivityCallback(OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }
}
