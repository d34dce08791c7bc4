/*
 * Hosts an action panel inside a half-height panel and renders it through one of three
 * BaseActionPanelLayout implementations chosen by type. Each setter stores its value and calls
 * update, which posts a short delayed redraw on the root view after cancelling any redraw still
 * pending, so a burst of setters produces one updateUI pass. updateUI builds or reuses the layout
 * matching the current type, pushes all stored values into it and asks it to refresh. Nothing is
 * drawn until onViewCreated has stored root and type is set.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;

import java.util.List;

public class ActionPanelFragment extends BasePanelHalfFragment {

    /**
     * Current layout; replaced only when type changes, otherwise reused across redraws.
     */
    public BaseActionPanelLayout actionPanelLayout;
    public OnActionPanelItemClickListener itemClickListener;
    public String title;
    public String subTitle;
    public ActionPanelDialog.ActionPanelType type;
    /**
     * Content view, set in onViewCreated; until then update does nothing, so values set earlier
     * are rendered by the update call at the end of onViewCreated.
     */
    public View root;
    public boolean dismissAfterClick = true;
    public ActionPanelDialog.Item confirmTypeItem;
    public List<ActionPanelDialog.Item> listTypeItems;
    public List<ActionPanelDialog.Group> groupTypeItems;
    public View customNavigatorView;

    /**
     * Kept as one instance so removeCallbacks can cancel a redraw that is already posted.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateUI();
        }
    };

    /**
     * Produces the panel builder used by ActionPanelDialog.show, naming this class and passing the
     * arguments through unchanged.
     */
    public static BasePanelHalfFragment.Builder newBuilder(Bundle arguments) {
        return new BasePanelHalfFragment.Builder()
                .setMinHeight(1)
                .setPanelArguments(arguments)
                .setPanelClassName(ActionPanelFragment.class.getName());
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_action_panel_layout;
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        return null;
    }

    @Override
    public void hide() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void show() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancels a pending redraw so updateUI does not run against a view that is being destroyed.
     */
    @Override
    public void onDestroyView() {
        if (root != null) {
            root.removeCallbacks(updateRunnable);
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // attachToRoot is false, so the header and footer are added only through addHeaderView and
        // addFooterView, while the parent still supplies their layout parameters.
        addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.fragment_action_panel_top_layout, (ViewGroup) view, false));
        addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.fragment_action_panel_bottom_layout, (ViewGroup) view, false));

        TextView tvCancel = findViewById(R.id.tv_action_panel_cancel);
        tvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                closeActivity();
            }
        });

        this.root = view;

        // Renders any values that were set before the view existed.
        update();
    }

    public void setConfirmTypeItem(ActionPanelDialog.Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
        update();
    }

    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
        update();
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        update();
    }

    public void setGroupTypeItems(List<ActionPanelDialog.Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
        update();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        update();
    }

    public void setListTypeItems(List<ActionPanelDialog.Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
        update();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        update();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        update();
    }

    public void setType(ActionPanelDialog.ActionPanelType type) {
        this.type = type;
        update();
    }

    /**
     * Debounce: with the 10 ms delay, the nine setter calls in a row from
     * ActionPanelDialog.onCreated each remove and repost the same runnable, leaving a single
     * updateUI run.
     */
    private void update() {
        if (root != null) {
            root.removeCallbacks(updateRunnable);
            root.postDelayed(updateRunnable, 10);
        }
    }

    private void updateUI() {
        if (type == null) {
            return;
        }

        if (root == null) {
            return;
        }

        // A new layout is built on the first draw or when type changes, for example LIST to GROUP;
        // the old layout object is simply replaced.
        if (actionPanelLayout == null || actionPanelLayout.getType() != type) {
            switch (type) {
                case CONFIRM:
                    actionPanelLayout = new ConfirmTypeActionPanelLayout(getContext(), root);
                    break;

                case LIST:
                    actionPanelLayout = new ListTypeActionPanelLayout(getContext(), root);
                    break;

                case GROUP:
                    actionPanelLayout = new GroupTypeActionPanelLayout(getContext(), root);
                    break;
            }
        }

        if (actionPanelLayout != null) {
            actionPanelLayout.setConfirmTypeItem(confirmTypeItem);
            actionPanelLayout.setListTypeItems(listTypeItems);
            actionPanelLayout.setGroupTypeItems(groupTypeItems);
            actionPanelLayout.setGroupTypeItems(groupTypeItems);
            actionPanelLayout.setCustomNavigatorView(customNavigatorView);
            actionPanelLayout.setItemClickListener(itemClickListener);
            actionPanelLayout.setTitle(title);
            actionPanelLayout.setSubTitle(subTitle);
            actionPanelLayout.setDismissAfterClick(dismissAfterClick);
            // The layout passes this callback on (the list layout hands it to its adapter) so it
            // can close the panel activity.
            actionPanelLayout.setOnCloseActivityCallback(new BaseActionPanelLayout.OnCloseActivityCallback() {
                @Override
                public void onCloseActivity() {
                    closeActivity();
                }
            });
            actionPanelLayout.update();
        }
    }
}
