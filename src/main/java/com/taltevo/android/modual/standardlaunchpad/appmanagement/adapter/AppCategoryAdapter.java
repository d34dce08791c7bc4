/*
 * Drives an app-management screen as a RecyclerView. Position 0 is a header showing the apps
 * already added, and each later position is one category grid of apps that can be added. Selection
 * lives in three adapter-level lists: the selected AppDTO list and parallel lists of its entry ids
 * and item ids. Both holder types and their AppItemAdapter instances share these lists by
 * reference. A tap in any grid goes through onAppClick, which either opens the app or, in manage
 * mode, adds or removes it and then rebinds everything. The header's edit button, or a long press
 * on a category grid, switches manage mode and reports it through OnManageListener, while dragging
 * in the header grid reorders the selected list in place.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.navigator.DragAndDropGridView;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.widget.CollectionWithMoreIconView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.gather.ZlGatherUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

public class AppCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; only
     * position 0 gets the header type.
     */
    public int VIEWTYPE_HEADER = 0x0;
    public int VIEWTYPE_ITEM = 0x1;

    public Activity mContext;
    public List<LaunchPadCategoryDTO> mDatas; // 非已加入项
    public List<AppDTO> mSelectedApps; // 已加入项
    /**
     * Entry ids and item ids of mSelectedApps, rebuilt by refresh(). The same list objects are
     * handed to every AppItemAdapter, so changes here alter the selection marks those grids draw
     * on their next bind.
     */
    public List<Long> mSelectedEntryIds = new ArrayList<>();
    public List<Long> mSelectedItemIds = new ArrayList<>();

    public Vibrator mVibrator;
    public OnManageListener mOnManageListener;
    /**
     * When false a tap launches the app; when true a tap toggles the app in the selection. The
     * value is pushed into each AppItemAdapter on bind.
     */
    public boolean mManageEnable = false;
    /**
     * Cap on the size of mSelectedApps when adding; 0 or less means no cap. With 8 and eight apps
     * selected, a ninth tap shows a toast and adds nothing.
     */
    public int mMaxAddCount = 0;

    /**
     * Null lists are replaced with empty ones so later loops need no null checks. A non-null
     * selectedApps is kept by reference, so the caller's list sees every add, remove and reorder
     * made here.
     */
    public AppCategoryAdapter(Activity context, List<LaunchPadCategoryDTO> datas, List<AppDTO> selectedApps, int maxAddCount) {
        this.mContext = context;
        this.mDatas = datas;
        this.mSelectedApps = selectedApps;
        this.mMaxAddCount = maxAddCount;

        if (this.mDatas == null) {
            this.mDatas = new ArrayList<>();
        }

        if (mSelectedApps == null) {
            mSelectedApps = new ArrayList<>();
        }

        // Derives the id lists from the selected apps before the first bind, since selection marks
        // are tested against ids rather than objects.
        refresh();

        // Used only for the short buzz on long press; each use checks it for null.
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        // The header takes position 0, so category rows are shifted by one against mDatas.
        if (position == 0) {
            // head view
            return VIEWTYPE_HEADER;
        } else {
            // item view
            return VIEWTYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == VIEWTYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_header_appmanagement, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_apps_by_category, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Adapter position n binds mDatas.get(n - 1); for example, position 3 binds the third
        // category.
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).updateUI();
        } else if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).bindData(mDatas.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per category; with no categories only the header shows.
        return mDatas != null ? 1 + mDatas.size() : 1;
    }

    /**
     * Membership is tested by item id when the current launchpad type is 2, otherwise by entry id.
     * A null app or a missing id counts as not selected.
     */
    private boolean isAppSelected(AppDTO app) {
        if (ContextHelper.getCurrentLaunchpadType() == 2) {
            if (mSelectedItemIds == null || app == null || app.getItemId() == null)
                return false;

            long itemId = app.getItemId();
            return mSelectedItemIds.contains(itemId);
        } else {
            if (mSelectedEntryIds == null || app == null || app.getEntryId() == null)
                return false;

            long entryId = app.getEntryId();
            return mSelectedEntryIds.contains(entryId);
        }

    }

    /**
     * The single tap handler for both holder types. Outside manage mode it routes to the app and
     * records the click.
     */
    private void onAppClick(AppDTO appDTO) {
        if (!mManageEnable) {
            if (appDTO != null) {
                ModuleDispatchingController.forward(mContext, appDTO.getAccessControlType(), appDTO.getRouter());
                ZlGatherUtils.trackLaunchpadAppClicked(mContext, appDTO);
            }
        } else {
            // 管理模式下，点击新增，删除移除操作
            if (isAppSelected(appDTO)) {
                // The ids are boxed Long values, so List.remove(Object) is chosen and the matching
                // value is removed, not an index.
                if (appDTO.getEntryId() != null) {
                    mSelectedEntryIds.remove(appDTO.getEntryId());
                }
                if (appDTO.getItemId() != null) {
                    mSelectedItemIds.remove(appDTO.getItemId());
                }

                // Matches are collected first so that mSelectedApps is not changed while it is
                // being iterated. An app matches on an equal non-zero entry id or on an equal item
                // id; if it matches on both it enters toDelete twice, which removeAll tolerates.
                List<AppDTO> toDelete = new ArrayList<>();
                for (AppDTO app : mSelectedApps) {
                    if (app == null)
                        continue;
                    if (app.getEntryId() != null && app.getEntryId() != 0 && appDTO.getEntryId() != null) {
                        if (app.getEntryId().longValue() == appDTO.getEntryId().longValue()) {
                            toDelete.add(app);
                        }
                    }
                    if (app.getItemId() != null && appDTO.getItemId() != null) {
                        if (app.getItemId().longValue() == appDTO.getItemId().longValue()) {
                            toDelete.add(app);
                        }
                    }
                }
                mSelectedApps.removeAll(toDelete);
                // Rebinds the header and every category so that badges and the header strip
                // reflect the removal.
                AppCategoryAdapter.this.notifyDataSetChanged();
            } else {
                // The limit applies only when adding; removing always proceeds.
                if (mMaxAddCount > 0 && mSelectedApps != null && mSelectedApps.size() >= mMaxAddCount) {
                    ToastManager.show(mContext, mContext.getString(R.string.appmanagement_add_count_limit, mMaxAddCount));
                    return;
                }
                // Ids are added even when null. isAppSelected ignores null ids, and refresh()
                // rebuilds the lists without them.
                mSelectedEntryIds.add(appDTO.getEntryId());
                mSelectedItemIds.add(appDTO.getItemId());
                mSelectedApps.add(appDTO);
                AppCategoryAdapter.this.notifyDataSetChanged();
            }
        }
    }

    /**
     * One category row: a title and a grid whose AppItemAdapter reads appDTOS, a list this holder
     * refills on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemLongClickListener, AppItemAdapter.OnItemClickListener {

        public TextView tvCategoryName;
        public DragAndDropGridView gridView;
        public AppItemAdapter adapter;

        public List<AppDTO> appDTOS = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);

            tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
            gridView = (DragAndDropGridView) itemView.findViewById(R.id.grid_view);

            // The grid adapter shares appDTOS and both selection id lists by reference, so
            // refilling appDTOS and then notifying is enough to redraw.
            adapter = new AppItemAdapter(mContext, appDTOS, mSelectedEntryIds, mSelectedItemIds);
            gridView.setAdapter(adapter);

            initListeners();
        }

        private void initListeners() {
            adapter.setOnItemClickListener(this);
            // Checked once, when the holder is created; a holder built while logged out never gets
            // the long-press handler.
            if (LocalPreferences.isLoggedIn(mContext)) {
                gridView.setOnItemLongClickListener(this);
            }
        }

        public void bindData(LaunchPadCategoryDTO launchPadCategoryDTO) {
            // Falls back to a fixed title when the category is null or its name is empty.
            tvCategoryName.setText(launchPadCategoryDTO == null || Utils.isNullString(launchPadCategoryDTO.getName()) ? "更多应用" : launchPadCategoryDTO.getName());
            appDTOS.clear();
            // A null category or a null app list leaves the grid empty.
            if (launchPadCategoryDTO != null && launchPadCategoryDTO.getAppDtos() != null) {
                appDTOS.addAll(launchPadCategoryDTO.getAppDtos());
            }
            // The manage flag is pushed before the notify so the rebuilt cells show or hide their
            // edit layer.
            adapter.setManageEnable(mManageEnable);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClick(View view, int position, AppDTO appDTO) {
            onAppClick(appDTO);
        }

        /**
         * Starts a drag on every long press. It returns true so the long press is consumed and not
         * also treated as a click.
         */
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (mVibrator != null) {
                mVibrator.vibrate(5);
            }
            // 长按进入管理模式
            if (!mManageEnable) {
                setManageEnable(true);
                if (mOnManageListener != null) {
                    mOnManageListener.onManage(true);
                }
            }
            gridView.startDragAndDrop();
            return true;
        }
    }

    /**
     * The header row: a compact icon strip of the selected apps in view mode and a draggable grid
     * of them in edit mode, both reading mSelectedApps directly.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemLongClickListener, AppItemAdapter.OnItemClickListener, DragAndDropGridView.DragAndDropListener {

        public View mLayoutViewMode;
        public View mLayoutEditMode;
        public CollectionWithMoreIconView mCollectionWithMoreButtonView;
        public Button mBtnEdit;
        public DragAndDropGridView gridView;
        public AppItemAdapter adapter;
        public CollectionAdapter collectionAdapter;
        /**
         * Spacing and padding for the header grid; it can use mContext because the holder is an
         * inner class of the adapter.
         */
        public int divider = mContext.getResources().getDimensionPixelOffset(R.dimen.divider_tiny);

        public HeaderViewHolder(View itemView) {
            super(itemView);

            mLayoutViewMode = itemView.findViewById(R.id.layout_view_mode);
            mLayoutEditMode = itemView.findViewById(R.id.layout_edit_mode);

            mCollectionWithMoreButtonView = (CollectionWithMoreIconView) itemView.findViewById(R.id.imagelistview);

            mBtnEdit = (Button) itemView.findViewById(R.id.btn_edit);
            mBtnEdit.setOnClickListener(mildClickListener);
            mBtnEdit.setVisibility(View.VISIBLE);

            gridView = (DragAndDropGridView) itemView.findViewById(R.id.grid_view);
            collectionAdapter = new CollectionAdapter(mSelectedApps);
            mCollectionWithMoreButtonView.setAdapter(collectionAdapter);

            // Header cells get a white background and, through setIsAppAddToLaunchpad(true), show
            // the delete badge for selected apps.
            adapter = new AppItemAdapter(mContext, mSelectedApps, mSelectedEntryIds, mSelectedItemIds, ContextCompat.getColor(mContext, R.color.sdk_color_white));
            adapter.setIsAppAddToLaunchpad(true);
            gridView.setAdapter(adapter);
            gridView.setLineSpacing(divider);
            gridView.setColumnSpacing(divider);
            gridView.setPadding(divider, divider, divider, divider);

            initListener();
        }

        /**
         * Field initializers run right after super(itemView) and before the constructor body, so
         * this listener already exists when the constructor attaches it to mBtnEdit. The toggle
         * proceeds only after AccessController grants Access.AUTH, and the listener then receives
         * the new mode.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!AccessController.verify(mContext, Access.AUTH)) {
                    return;
                }

                setManageEnable(!mManageEnable);
                if (mOnManageListener != null) {
                    mOnManageListener.onManage(mManageEnable);
                }
            }
        };

        private void initListener() {
            adapter.setOnItemClickListener(this);
            gridView.setOnItemLongClickListener(this);
            gridView.setDragAndDropListener(this);
        }

        @Override
        public void onDragNotTriggered() {

        }

        /**
         * Unlike the category rows, a long press here only vibrates and starts a drag; manage mode
         * stays unchanged.
         */
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (mVibrator != null) {
                mVibrator.vibrate(5);
            }
            gridView.startDragAndDrop();
            return true;
        }

        @Override
        public boolean isDragAndDropEnabled(int pos) {
            return true;
        }

        @Override
        public void onDraggingItem(int position, int position2) {

        }

        /**
         * Moves the dragged app within mSelectedApps. For example, start 0 and end 2 on [A,B,C,D]
         * removes A, giving [B,C,D], then inserts it at 2, giving [B,C,A,D]. The id lists are not
         * touched, since their use here is only contains checks.
         */
        @Override
        public void onDropItem(int startPosition, int endPosition) {
            if (startPosition != endPosition) {
                mSelectedApps.add(endPosition, mSelectedApps.remove(startPosition));
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDragItem(int position) {

        }

        /**
         * A new CollectionAdapter is built on every bind so the strip reflects the current
         * selection; manage mode swaps which layout is visible.
         */
        public void updateUI() {
            collectionAdapter = new CollectionAdapter(mSelectedApps);
            mCollectionWithMoreButtonView.setAdapter(collectionAdapter);
            mLayoutViewMode.setVisibility(mManageEnable ? View.GONE : View.VISIBLE);
            mLayoutEditMode.setVisibility(mManageEnable ? View.VISIBLE : View.GONE);
            adapter.setManageEnable(mManageEnable);
            adapter.notifyDataSetChanged();
            mCollectionWithMoreButtonView.invalidate();
        }

        @Override
        public void onItemClick(View view, int position, AppDTO app) {
            onAppClick(app);
        }

        /**
         * Feeds the header strip one 20dp network icon per selected app, reading the shared list
         * live.
         */
        public class CollectionAdapter extends CollectionWithMoreIconView.BaseAdapter {
            public List<AppDTO> appDTOS;

            public CollectionAdapter(List<AppDTO> appDTOS) {
                this.appDTOS = appDTOS;
            }

            @Override
            public int getCount() {
                return appDTOS == null ? 0 : appDTOS.size();
            }

            @Override
            public AppDTO getItem(int position) {
                return appDTOS.get(position);
            }

            @Override
            public View getView(int position) {
                AppDTO appDTO = getItem(position);

                NetworkImageView imageView = new NetworkImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20)));
                RequestManager.applyPortrait(imageView, R.drawable.uikit_default_icon, appDTO.getIconUrl());
                return imageView;
            }
        }

    }

    /**
     * Rebuilds both id lists from mSelectedApps and rebinds. Call it after changing mSelectedApps
     * from outside this adapter.
     */
    public void refresh() {
        getSelectedAppEntryIds();
        getSelectedItemIds();
        notifyDataSetChanged();
    }

    public List<AppDTO> getSelectedApps() {
        return mSelectedApps;
    }

    /**
     * Rebuilds the shared list in place, skipping null apps and null ids, so adapters that hold
     * the list stay in sync. It returns a copy, so callers' changes do not reach the shared list.
     */
    public List<Long> getSelectedAppEntryIds() {
        mSelectedEntryIds.clear();
        if (mSelectedApps != null) {
            for (AppDTO app : mSelectedApps) {
                if (app == null)
                    continue;
                if (app.getEntryId() != null) {
                    mSelectedEntryIds.add(app.getEntryId());
                }
            }
        }

        return new ArrayList<>(mSelectedEntryIds);
    }

    /**
     * Same in-place rebuild and copy as getSelectedAppEntryIds, using item ids.
     */
    public List<Long> getSelectedItemIds() {
        mSelectedItemIds.clear();
        if (mSelectedApps != null) {
            for (AppDTO app : mSelectedApps) {
                if (app == null)
                    continue;
                if (app.getItemId() != null) {
                    mSelectedItemIds.add(app.getItemId());
                }
            }
        }
        return new ArrayList<>(mSelectedItemIds);
    }

    public void setOnManageListener(OnManageListener onManageListener) {
        this.mOnManageListener = onManageListener;
    }

    /**
     * Rebinds every row, which pushes the flag into each holder's grid adapter and flips the
     * header layouts.
     */
    public void setManageEnable(boolean manageEnable) {
        this.mManageEnable = manageEnable;
        notifyDataSetChanged();
    }

    public interface OnManageListener {
        void onManage(boolean isManageEnable);
    }
}
