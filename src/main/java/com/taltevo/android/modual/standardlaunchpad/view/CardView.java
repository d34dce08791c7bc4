/*
 * Shows a launchpad group's apps as a paged grid, with at most four columns and two rows on each
 * page. bindView turns the group's instance config into a Card and styles the view from it. It
 * then starts a cursor loader over the launchpad apps cache, filtered by the request's cache key,
 * registers a change observer on that cache and sends a network request. The REST success callback
 * does nothing with the response, so rows reach the screen only through the loader. Each
 * onLoadFinished rebuilds the pager adapter, the indicator and the status passed to updateStatus.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadAppsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.rest.launchpadbase.ListLaunchPadAppsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Card;

import java.util.ArrayList;
import java.util.List;

public class CardView extends LaunchPadBaseView implements LoaderManager.LoaderCallbacks<Cursor>, RestCallback, ChangeNotifier.ContentListener {

    public static final int mMaxColumnSize = 4;
    public static final int mMaxRowSize = 2;
    /**
     * Number of apps on one pager page: 4 columns × 2 rows = 8.
     */
    public static final int mPageSize = mMaxColumnSize * mMaxRowSize;

    /**
     * Uses this object's hash code as the loader id, so each CardView gets its own entry in the
     * activity-wide LoaderManager.
     */
    public final int LOADER = hashCode();

    public Card mCard;
    public TextView mTvTitle;
    public View mCoverHolder;
    public View mLayoutContent;
    public ViewPager mViewPager;
    public HorizontalStripeIndicator mIndicator;

    public int mHorizontalSpacing;
    public int mVerticalSpacing;
    /**
     * Number of grid rows the pager is sized for: the number of rows the loaded apps need, capped
     * at mMaxRowSize.
     */
    public int mCurrentRowCount = mMaxRowSize;
    /**
     * Zero means the pager height has not yet been set for the current data; onLoadFinished resets
     * it to zero so that the next measured cell sizes the pager again.
     */
    public int mViewPagerHeight;

    public Cursor mCursor;
    public ViewPagerAdapter mAdapter;
    public ChangeNotifier mObserver;

    public CardView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    /**
     * Needs the views found in newView. mLayoutContent may still report zero size here, which is
     * why newView also copies its size once layout has happened.
     */
    private void configView() {
        if (mCard == null) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLayoutContent.getWidth(), mLayoutContent.getHeight());
        mCoverHolder.setLayoutParams(params);

        mHorizontalSpacing = mCard.getColumnSpacing() == null?0:mCard.getColumnSpacing();
        mVerticalSpacing = mCard.getLineSpacing() == null?0:mCard.getLineSpacing();
        // Each spacing value is halved with integer division before the dp-to-pixel conversion, so
        // a config value of 10 becomes 5dp and a value of 5 becomes 2dp.
        mHorizontalSpacing = DensityUtils.dp2px(mContext, mHorizontalSpacing/2);
        mVerticalSpacing = DensityUtils.dp2px(mContext, mVerticalSpacing/2);

        try {
            String backgroundColor = mCard.getBackgroundColor();
            // A missing colour and the literal text "null" in any case both leave the background
            // unchanged.
            if (backgroundColor != null && !backgroundColor.equalsIgnoreCase("null")) {
                String colorString = backgroundColor;
                // Accepts colours given without the leading hash, so "FF0000" is parsed as
                // "#FF0000".
                if (!colorString.startsWith("#")) {
                    colorString = "#" + colorString;
                }
                mView.setBackgroundColor(Color.parseColor(colorString));
            }
        } catch (Exception e){
            // Any parse failure, such as a malformed colour string, falls back to the white colour
            // resource.
            mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
        }
    }

    /**
     * Builds a throwaway request from the same command that loadDatas sends, only to read its
     * cache key for the loader's filter.
     */
    private String getApiKey() {
        ListLaunchPadAppsRequest request = new ListLaunchPadAppsRequest(mContext, getCommand());
        return request.getApiKey();
    }

    private ListLaunchPadAppsCommand getCommand() {
        ListLaunchPadAppsCommand cmd = new ListLaunchPadAppsCommand();
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        cmd.setWidget(Widget.CARD.getCode());
        cmd.setLayoutId(mLayoutId);
        return cmd;
    }

    private void loadDatas() {
        final ListLaunchPadAppsRequest request = new ListLaunchPadAppsRequest(mContext, getCommand());
        // Results are handled through the RestCallback methods below; failures and a QUIT state
        // update the status, while success returns without touching the view.
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    private void onLoadFailed() {
        // On failure, status 3 is shown only if there is no cached data to display; otherwise
        // status 2 keeps the cached grid on screen.
        if (mCursor == null || mCursor.getCount() == 0) {
            updateStatus(3);
        } else {
            updateStatus(2);
        }
    }

    // Sizes the pager to the visible rows once per data load, then stretches the cover to the content.
    private void updateViewHeight(int height){
        if(mViewPagerHeight == 0){
            // With 2 rows, cells 100px tall and 8px vertical spacing, the pager height is 2*100 +
            // 1*8 = 208px.
            mViewPagerHeight = mCurrentRowCount*height+(mCurrentRowCount-1)*mVerticalSpacing;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mViewPagerHeight);
            mViewPager.setLayoutParams(params);

            // Measures with unspecified specs so the content's natural height, including the
            // resized pager, can be copied to the cover.
            mLayoutContent.measure(0, 0);
            LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams)mCoverHolder.getLayoutParams();
            coverParams.height = mLayoutContent.getMeasuredHeight();
            mCoverHolder.setLayoutParams(coverParams);
        }
    }

    @Override
    public void bindView() {
        try{
            // Serialising the generic instance config to JSON and parsing it back converts it into
            // a Card. If this fails, the error is only printed, and the title, loader and request
            // below still run.
            mCard = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), Card.class);
            configView();
        }
        catch(Exception e){
            e.printStackTrace();
        }

        if(Utils.isNullString(mItemGroup.getGroupName())){
            mTvTitle.setVisibility(View.GONE);
        }else{
            mTvTitle.setText(mItemGroup.getGroupName());
            mTvTitle.setVisibility(View.VISIBLE);
        }

        // If a loader with this id already exists, restarting it makes it run a fresh query with
        // this object as the callback.
        Loader<Cursor> loader = mContext.getSupportLoaderManager().getLoader(LOADER);
        if (loader == null) {
            mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
        } else {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }

        mObserver = new ChangeNotifier(mContext, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, this).register();

        // Status 1 is set before the request goes out. onLoadFinished or the REST failure paths
        // replace it later.
        updateStatus(1);
        loadDatas();
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_card, null);

        mTvTitle = (TextView)mView.findViewById(R.id.tv_title);
        mViewPager = (ViewPager)mView.findViewById(R.id.viewpager);
        mIndicator = (HorizontalStripeIndicator)mView.findViewById(R.id.indicator);
        mCoverHolder = mView.findViewById(R.id.cover_holder);
        mLayoutContent = mView.findViewById(R.id.layout_content);
        // Waits for the first layout pass that gives the content a non-zero width. It then copies
        // the content's size to the cover and removes itself, picking the listener-removal method
        // by API level.
        mLayoutContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int width = 0;

                    @Override
                    public void onGlobalLayout() {
                        width = mLayoutContent.getWidth();
                        if (width > 0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLayoutContent.getWidth(), mLayoutContent.getHeight());
                            mCoverHolder.setLayoutParams(params);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mLayoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                mLayoutContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the stripe indicator on the page the user has swiped to.
                mIndicator.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return mView;
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Skips loader restarts once the activity is finishing.
        if (mContext.isFinishing()) {
            return;
        }

        // Only a change to the launchpad apps cache URI causes the query to be run again.
        if (uri == CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE) {
            if (mContext.isFinishing()) {
                return ;
            }
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Limits the cursor to cache rows whose cache_key equals the key of this card's request,
        // quoted into the selection string.
        String where = String.format("cache_key = '%s'", getApiKey());
        return new CursorLoader(mContext, CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, LaunchPadAppsCache.PROJECTION, where, null, null);
    }

    @Override
    public void updateData() {
        loadDatas();
    }

    @Override
    public void onDestroy() {
        mRoot = null;
        // Stops change notifications before the base class tears the view down.
        mObserver.unregister();
        super.onDestroy();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the released cursor and gives the pager an empty adapter, so no page reads from it
        // afterwards.
        mCursor = null;
        mAdapter = new ViewPagerAdapter(mContext, null);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor cursor) {
        mCursor = cursor;
        synchronized (this) {
            // Rows needed = ceil(count / 4): 5 apps give 1 + 1 = 2 rows, 3 apps give 0 + 1 = 1
            // row, and a null cursor gives 0. The result is then capped at 2.
            mCurrentRowCount = cursor == null ? 0 : cursor.getCount()/mMaxColumnSize+(cursor.getCount()%mMaxColumnSize > 0 ? 1: 0);
            if(mCurrentRowCount > mMaxRowSize) {
                mCurrentRowCount = mMaxRowSize;
            }
            // The reset lets the first cell created by the new adapter resize the pager for the
            // new row count.
            mViewPagerHeight = 0;
            mAdapter = new ViewPagerAdapter(mContext, cursor);
            mViewPager.setAdapter(mAdapter);
        }
        mIndicator.setCount(mAdapter.getCount());
        mIndicator.setCurrentIndex(0);
        // The indicator is shown only when there is more than one page.
        mIndicator.setVisibility(mAdapter.getCount() > 1 ? View.VISIBLE:View.GONE);

        if (mCursor == null || mCursor.getCount() == 0) {
            // Status 4 marks a finished load with no rows; status 2 marks a load with data.
            updateStatus(4);
        } else {
            updateStatus(2);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is not read here and the view is not updated from it.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Updates the status first, then logs the API, error code and message.
        onLoadFailed();
        StringBuilder message2 = new StringBuilder();
        message2.append(request.getApi()).append(" error:").append(errorCode).append("\n").append("errDesc:").append(message);
        ELog.logForIconLoad(CardView.class.getSimpleName(), message2.toString(), null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled; it is treated as a failed load.
        switch (state) {
            case QUIT:
                onLoadFailed();
                ELog.logForIconLoad(CardView.class.getSimpleName(), request.getApi()+" request quit!!!", null);
                break;
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {

        public Context mContext;
        public List<LaunchPadApp> launchPadApps = new ArrayList<>();

        /**
         * Copies every cursor row into launchPadApps at construction time, so the pages never read
         * the cursor afterwards. An empty or null cursor gives an empty list.
         */
        public ViewPagerAdapter(Context context, Cursor cursor) {
            this.mContext = context;
            if(cursor != null && cursor.moveToFirst()){
                do{
                    LaunchPadApp app = LaunchPadAppsCache.build(cursor);
                    launchPadApps.add(app);
                }while(cursor.moveToNext());
            }
        }

        @Override
        public int getCount() {
            // Pages = ceil(apps / 8): 8 apps give 1 page, 9 apps give 2 pages, and 0 apps give 0
            // pages.
            return launchPadApps == null?0:(launchPadApps.size()/mPageSize+(launchPadApps.size()%mPageSize==0?0:1));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a new GridView over the shared list, starting at position * 8. Page 1
            // starts at app 8.
            GridView gridView = (GridView) View.inflate(container.getContext(), R.layout.layout_cardview_page, null);
            gridView.setNumColumns(mMaxColumnSize);
            gridView.setHorizontalSpacing(mHorizontalSpacing);
            gridView.setVerticalSpacing(mVerticalSpacing);
            gridView.setAdapter(new GridAdapter(mContext, launchPadApps, position*mPageSize));
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Pages are rebuilt on demand, so the view is simply removed from the pager.
            container.removeView((View)object);
        }

        public class GridAdapter extends BaseAdapter {

            public LayoutInflater mInflater;
            public List<LaunchPadApp> mLaunchPadApps;
            public int mStartIndex;
            public GridAdapter(Context context, List<LaunchPadApp> launchPadApps, int startIndex) {
                this.mLaunchPadApps = launchPadApps;
                mInflater = LayoutInflater.from(context);
                this.mStartIndex = startIndex;
            }

            @Override
            public int getCount() {
                // Shows the remainder on the last page and 8 on full pages. With 11 apps, page 1
                // (start 8) shows 11 - 8 = 3 cells.
                return mLaunchPadApps == null?0:mStartIndex+mPageSize>=mLaunchPadApps.size()?(mLaunchPadApps.size() - mStartIndex):mPageSize;
            }

            @Override
            public LaunchPadApp getItem(int position) {
                // Converts the grid position into an index in the shared list by adding the page's
                // start offset.
                return mLaunchPadApps.get(mStartIndex+position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    // Only newly inflated cells get a ViewHolder, and so only they are measured in
                    // its constructor.
                    convertView = mInflater.inflate(R.layout.cardview_item, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.bindView(getItem(position));

                return convertView;
            }

            public class ViewHolder {

                public NetworkImageView ivIcon;
                public TextView tvDesc;
                public LaunchPadApp launchPadApp;

                public ViewHolder(View root) {
                    ivIcon = (NetworkImageView) root.findViewById(R.id.img);
                    tvDesc = (TextView) root.findViewById(R.id.tv_desc);
                    root.setOnClickListener(mildClickListener);
                    // Measures the new cell and offers its height to updateViewHeight. Only the
                    // first call after each load changes the pager height, because that call sets
                    // mViewPagerHeight to a non-zero value.
                    root.measure(0, 0);
                    updateViewHeight(root.getMeasuredHeight());
                }

                public void bindView(LaunchPadApp launchPadApp) {
                    this.launchPadApp = launchPadApp;
                    RequestManager.applyPortrait(ivIcon, R.drawable.uikit_default_icon, launchPadApp.getIconUrl());
                    tvDesc.setText(launchPadApp.getName());
                }

                public MildClickListener mildClickListener = new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Taps on a cell that has not been bound yet do nothing. Otherwise the
                        // app's access control type and router are passed to the module
                        // dispatcher.
                        if(launchPadApp != null) {
                            ModuleDispatchingController.forward(mContext, launchPadApp.getAccessControlType(), launchPadApp.getRouter());
                        }
                    }
                };
            }
        }
    }

}
