/*
 * Configures and launches a half-height action panel in one of three layouts: a single confirm
 * item, a flat list of items, or titled groups of items. Callers fill the fields directly, through
 * the setters, or through the nested Builder, then call show, which opens a PanelHalfActivity
 * hosting an ActionPanelFragment built with no arguments. The panel contents reach that fragment
 * only through onCreated, which copies every stored field into it and keeps it in the fragment
 * field. While that reference is held, setters also forward new values so an open panel updates;
 * onDismiss drops the reference and detaches any custom navigator view.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;

import java.util.List;

public class ActionPanelDialog extends BasePanelDialog<BasePanelHalfFragment.Builder> {

    /**
     * Live fragment between onCreated and onDismiss, null otherwise; setters forward to it only
     * while it is non-null.
     */
    public ActionPanelFragment fragment;
    public OnActionPanelItemClickListener itemClickListener;
    public String title;
    public String subTitle;
    public ActionPanelType type;
    public Item confirmTypeItem;
    public List<Item> listTypeItems;
    public List<Group> groupTypeItems;
    /**
     * When true, the default, the fragment is told to close the panel after an item click.
     */
    public boolean dismissAfterClick = true;

    /**
     * Caller-supplied view handed to the fragment; it is detached on dismiss so the same view can
     * be added to a parent again.
     */
    public View customNavigatorView;

    public enum ActionPanelType {
        CONFIRM,
        LIST,
        GROUP,
    }

    /**
     * Confirm items carry only text and style; id stays 0 and no icon is set.
     */
    public static Item createConfirmTypeItem(String operation, Item.OperationStyle style) {
        return new Item().setOperation(operation).setOperationStyle(style);
    }

    /**
     * Fills id, text, description and both icon sources, leaving the style at NORMAL.
     */
    public static Item createListTypeItem(long id, String operation, String operationDesc, String iconUrl, int iconResId) {
        return new Item().setId(id)
                .setOperation(operation)
                .setOperationDesc(operationDesc)
                .setIconUrl(iconUrl)
                .setIconResId(iconResId);
    }

    /**
     * Same as a list item but without a description, for use inside a Group.
     */
    public static Item createGroupTypeItem(long id, String operation, String iconUrl, int iconResId) {
        return new Item().setId(id)
                .setOperation(operation)
                .setIconUrl(iconUrl)
                .setIconResId(iconResId);
    }

    public ActionPanelDialog(Activity activity) {
        super(activity);
    }

    /**
     * The cast is guarded, so a fragment of any other class is ignored and the field stays null.
     * All values set before the fragment existed, including those from Builder.show, are applied
     * here, the only point where customNavigatorView reaches the fragment.
     */
    @Override
    public void onCreated(BasePanelFragment fragment) {
        if (fragment instanceof ActionPanelFragment) {
            this.fragment = (ActionPanelFragment) fragment;
            this.fragment.setConfirmTypeItem(confirmTypeItem);
            this.fragment.setListTypeItems(listTypeItems);
            this.fragment.setGroupTypeItems(groupTypeItems);
            this.fragment.setCustomNavigatorView(customNavigatorView);
            this.fragment.setTitle(title);
            this.fragment.setSubTitle(subTitle);
            this.fragment.setItemClickListener(itemClickListener);
            this.fragment.setDismissAfterClick(dismissAfterClick);
            this.fragment.setType(type);
        }
    }

    @Override
    public void onDismiss() {
        // A View can have only one parent, so removing it here lets a later panel reuse the same
        // navigator view instead of failing when it is added again.
        if (customNavigatorView != null && customNavigatorView.getParent() != null) {
            ((ViewGroup)customNavigatorView.getParent()).removeView(customNavigatorView);
        }

        // Clearing the reference stops the setters from pushing values into a fragment that is
        // going away.
        fragment = null;
    }

    /**
     * Stores the value for a later onCreated and, if a fragment is live, applies it now; the
     * setters below follow the same pattern.
     */
    public void setConfirmTypeItem(Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
        if (fragment != null) {
            fragment.setConfirmTypeItem(confirmTypeItem);
        }
    }

    /**
     * Unlike the other setters this one only stores, so a change after the panel is created is not
     * seen until the next show.
     */
    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        if (fragment != null) {
            fragment.setDismissAfterClick(dismissAfterClick);
        }
    }

    public void setGroupTypeItems(List<Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
        if (fragment != null) {
            fragment.setGroupTypeItems(groupTypeItems);
        }
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (fragment != null) {
            fragment.setItemClickListener(itemClickListener);
        }
    }

    public void setListTypeItems(List<Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
        if (fragment != null) {
            fragment.setListTypeItems(listTypeItems);
        }
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if (fragment != null) {
            fragment.setSubTitle(subTitle);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (fragment != null) {
            fragment.setTitle(title);
        }
    }

    /**
     * Chooses which layout the fragment builds; this setter, unlike the Builder's item setters, is
     * the only way the dialog's type changes.
     */
    public void setType(ActionPanelType type) {
        this.type = type;
        if (fragment != null) {
            fragment.setType(type);
        }
    }

    @Override
    public void show(Activity activity) {
        // Null arguments mean the fragment carries no panel data of its own and relies on
        // onCreated to supply it. The panel is fixed in place (not draggable), closes on outside
        // touches, and reuses the flag held by the base dialog.
        super.show(activity);

        BasePanelHalfFragment.Builder builder = ActionPanelFragment.newBuilder(null);
        new PanelHalfActivity.Builder(activity)
                .setDraggable(false)
                .setOutsideTouchable(true)
                .setFlag(flag)
                .setPanelFragmentBuilder(builder)
                .show();
    }

    /**
     * Mutable entry shown as one operation row; the private constructor limits creation to this
     * outer class, in practice the three factory methods. Setters return this for chaining.
     */
    public static class Item {

        public int iconResId;
        public String iconUrl;
        public long id;
        public String operation;
        public String operationDesc;
        /**
         * Defaults to NORMAL so items built without a style render as ordinary operations.
         */
        public OperationStyle operationStyle = OperationStyle.NORMAL;

        private Item() {}

        public enum OperationStyle {
            NORMAL,
            WARN,
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public long getId() {
            return id;
        }

        public String getOperation() {
            return operation;
        }

        public String getOperationDesc() {
            return operationDesc;
        }

        public OperationStyle getOperationStyle() {
            return operationStyle;
        }

        public Item setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Item setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Item setId(long id) {
            this.id = id;
            return this;
        }

        public Item setOperation(String operation) {
            this.operation = operation;
            return this;
        }

        public Item setOperationDesc(String operationDesc) {
            this.operationDesc = operationDesc;
            return this;
        }

        public Item setOperationStyle(OperationStyle operationStyle) {
            this.operationStyle = operationStyle;
            return this;
        }
    }

    /**
     * A titled section of items for the GROUP layout; the list is kept as passed, not copied.
     */
    public static class Group {
        public String title;
        public List<Item> items;

        public Group(String title, List<Item> items) {
            this.title = title;
            this.items = items;
        }

        public List<Item> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public Group setItems(List<Item> items) {
            this.items = items;
            return this;
        }

        public Group setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Collects options, then builds, configures and shows an ActionPanelDialog in one call.
     */
    public static class Builder {

        public Activity activity;
        public OnDialogStatusListener onDialogStatusListener;
        public String title;
        public String subTitle;
        public ActionPanelType type;
        public Item confirmTypeItem;
        public List<Item> listTypeItems;
        public List<Group> groupTypeItems;
        public OnActionPanelItemClickListener itemClickListener;
        /**
         * Copied to the dialog in show; stays true unless changed.
         */
        public boolean dismissAfterClick = true;
        public View customNavigatorView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each of the three item setters also selects the matching type, so the last one called
         * wins: setListTypeItems then setConfirmTypeItem leaves type CONFIRM, while the list items
         * are still passed along.
         */
        public Builder setConfirmTypeItem(Item confirmTypeItem) {
            this.confirmTypeItem = confirmTypeItem;
            this.type = ActionPanelType.CONFIRM;

            return this;
        }

        public Builder setCustomNavigatorView(View customNavigatorView) {
            this.customNavigatorView = customNavigatorView;
            return this;
        }

        public Builder setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
            return this;
        }

        public Builder setGroupTypeItems(List<Group> groupTypeItems) {
            this.groupTypeItems = groupTypeItems;
            this.type = ActionPanelType.GROUP;

            return this;
        }

        public Builder setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setListTypeItems(List<Item> listTypeItems) {
            this.listTypeItems = listTypeItems;
            this.type = ActionPanelType.LIST;

            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The new dialog has no fragment yet, so each setter only stores its value; show then
         * opens the panel and onCreated applies them. The returned dialog can be used to change
         * contents after the panel appears, since its setters forward to the live fragment.
         */
        public ActionPanelDialog show() {
            ActionPanelDialog dialog = new ActionPanelDialog(activity);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.setCustomNavigatorView(customNavigatorView);
            dialog.setTitle(title);
            dialog.setSubTitle(subTitle);
            dialog.setType(type);
            dialog.setConfirmTypeItem(confirmTypeItem);
            dialog.setListTypeItems(listTypeItems);
            dialog.setGroupTypeItems(groupTypeItems);
            dialog.setItemClickListener(itemClickListener);
            dialog.setDismissAfterClick(dismissAfterClick);
            dialog.show(activity);

            return dialog;
        }
    }
}
