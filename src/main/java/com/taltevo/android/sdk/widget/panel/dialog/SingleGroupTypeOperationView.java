/*
 * Shows one action-panel group as a title above a five-column grid of items. Each constructor
 * inflates the layout and sets up the grid, spacing and adapter. setGroup then stores the group
 * and pushes its title and items to the views. The listener, dismiss flag and close-activity
 * callback are only stored by their setters; they reach the adapter inside updateUi, so they must
 * be set before setGroup.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

public class SingleGroupTypeOperationView extends FrameLayout {
    public TextView tvGroupTitle;
    public RecyclerView recyclerView;
    public GroupTypeOperationItemAdapter adapter;

    public ActionPanelDialog.Group group;
    public OnActionPanelItemClickListener itemClickListener;
    public boolean dismissAfterClick;
    public BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;

    public SingleGroupTypeOperationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SingleGroupTypeOperationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleGroupTypeOperationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. The layout is inflated straight into this FrameLayout, so
     * both child views can be found right away.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_action_panel_group, this, true);
        tvGroupTitle = findViewById(R.id.tv_group_title);
        recyclerView = findViewById(R.id.recycler_view);

        // Stops drags inside the grid from being sent as nested scrolls to an enclosing scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // The params object is changed in place, so the margins apply at the first layout. The 4dp
        // side margins plus the 4dp left and right item offsets leave 8dp between neighbouring
        // cells.
        params.leftMargin = params.rightMargin = StaticUtils.dpToPixel(4);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
                int position = parent.getChildAdapterPosition(view);
                outRect.left = outRect.right = StaticUtils.dpToPixel(4);
                // First row gets bottom spacing only, last row top spacing only
                if (position < 5) {
                    outRect.bottom = StaticUtils.dpToPixel(12);
                } else if (position > parent.getAdapter().getItemCount()-1-5) {
                    outRect.top = StaticUtils.dpToPixel(12);
                } else {
                    outRect.top = outRect.bottom = StaticUtils.dpToPixel(12);
                }
            }
        });

        adapter = new GroupTypeOperationItemAdapter(context);
        recyclerView.setAdapter(adapter);

    }

    /**
     * A null group hides both views. Otherwise a null or empty title hides only the title. An
     * empty item list hides only the grid and leaves the adapter's earlier items untouched.
     */
    private void updateUi() {
        if (group != null) {

            if (!Utils.isNullString(group.getTitle())) {
                tvGroupTitle.setText(group.getTitle());
                tvGroupTitle.setVisibility(VISIBLE);
            } else {
                tvGroupTitle.setVisibility(GONE);
            }

            if (CollectionUtils.isEmpty(group.getItems())) {
                recyclerView.setVisibility(GONE);
            } else {
                recyclerView.setVisibility(VISIBLE);
                // The three settings are copied from the fields at this moment; later setter calls
                // do not reach the adapter until setGroup runs again.
                adapter.setItems(group.getItems());
                adapter.setItemClickListener(itemClickListener);
                adapter.setDismissAfterClick(dismissAfterClick);
                adapter.setOnCloseActivityCallback(onCloseActivityCallback);
            }
        } else {
            tvGroupTitle.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
        }
    }

    public void setGroup(ActionPanelDialog.Group group) {
        this.group = group;
        updateUi();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }
}
