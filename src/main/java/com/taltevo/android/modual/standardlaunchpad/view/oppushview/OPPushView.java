/*
 * Shows one launch-pad card group whose layout class is chosen by its style name and whose rows
 * come from a local cache. bindView builds the matching OPPushBaseView, reads item limits from the
 * group's instance config, subscribes to two cache URIs and calls updateData, which both queries
 * the cache through a CursorLoader and starts a network request. Rows reach the card only through
 * the loader: onLoadFinished hands the cursor to the card and sets the status, and a change on the
 * push cache URI restarts the loader. Network errors change the status only when no cached rows
 * are showing.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.LaunchPadMoreActionCache;
import com.taltevo.android.cache.LaunchPadOPPushCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.OPPushBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.view.UnSupportView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.rest.launchpadbase.ListOPPushCardsRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.ListOPPushCardsCommand;
import com.taltevo.rest.widget.OPPushInstanceConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class OPPushView extends LaunchPadBaseView implements RestCallback, ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, LaunchPadTitleViewController.OnClickListener {

    /**
     * The loader id comes from this instance's hash code, so separate card groups sharing the
     * activity's LoaderManager normally get separate loaders.
     */
    public final int LOADER = hashCode();
    public ListOPPushCardsRequest mRequest;
    public OPPushBaseView mOPPushView;

    public FrameLayout mRoot;

    public ChangeNotifier mObserver;
    public View mContentView;

    public OPPushInstanceConfig mConfig;

    /**
     * Row limit placed in the loader's sort clause; it stays 0 unless the config supplies one.
     */
    public int mNewsSize = 0;

    /**
     * The default of 5 is overwritten from the config and may become null; a value of 0 hides the
     * content and changes the spacing.
     */
    public Integer mItemShowNum = 5;

    /**
     * Last cursor delivered by the loader, which onLoadFailed checks to decide whether cached rows
     * are on screen.
     */
    public Cursor mCursor;

    public OPPushView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    private String getApiKey(){
        // Builds a throwaway request only to read its key, so the key depends on the same
        // launch-pad type, layout id and config as real requests.
        return newRequest().getApiKey();
    }

    private void loadFromCache(){
        // The first call uses initLoader; later calls use restartLoader so the query runs again
        // with the current api key and row limit instead of returning the old result.
        Loader<Cursor> cursor = mContext.getSupportLoaderManager().getLoader(LOADER);
        if (cursor == null){
            mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
        }else {
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }
    }

    private ListOPPushCardsRequest newRequest(){
        ListOPPushCardsCommand cmd = new ListOPPushCardsCommand();
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        cmd.setLayoutId(mLayoutId);

        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));

        ListOPPushCardsRequest request = new ListOPPushCardsRequest(mContext, cmd);
        return request;
    }

    @Override
    public View newView() {
        mRoot = (FrameLayout) mLayoutInflater.inflate(R.layout.launchpad_layout_oppush, null);
        return mRoot;
    }

    @Override
    public void onContentDirty(Uri uri) {

        // Notifications that arrive while the activity is finishing are dropped, so no loader is
        // restarted on it.
        if(mContext.isFinishing()) return;

        // A change in the push cache runs the query again, which is how new rows reach the card.
        if(uri == CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE){
            mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
        }else if(uri == CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION){
            mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());

            if(mLaunchPadMoreAction != null && mOPPushView != null){
                // mOPPushView may be null here, since bindView registers the observer even
                // when the view class fails to build.
                mOPPushView.setModuleId(mLaunchPadMoreAction.getModuleId());
            }

            // Unsupported styles get no title, matching the early return in bindView.
            if (!(mOPPushView instanceof UnSupportView))
                configAndShowTitleView(this);
        }
    }

    @Override
    public void bindView() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // getViewClassByStyle falls back to UnSupportView for unknown styles rather than returning
        // null.
        Class<?> viewClass = new ViewStyleMapping().getViewClassByStyle(mItemGroup.getStyle());


        if(viewClass != null){
            try {
                // Each card class needs a constructor that takes exactly an Activity. Without one,
                // NoSuchMethodException is caught below and mOPPushView is not assigned.
                Constructor<?> constructor = viewClass.getDeclaredConstructor(Activity.class);
                mOPPushView = (OPPushBaseView) constructor.newInstance(mContext);

                // mRoot comes from newView, so newView must run before bindView for the content to
                // be attached.
                mContentView = mOPPushView.getView(mLayoutInflater, mRoot);

                if (mRoot != null) {
                    mRoot.addView(mContentView, params);
                }

                // Unsupported styles stop here, so no observer, title, request or loader is set up
                // for them.
                if(mOPPushView instanceof UnSupportView){
                    updateStatus(2);
                    return;
                }

                // 配置
                if(mItemGroup != null){
                    // The group's generic config is round-tripped through JSON to read it as a
                    // typed OPPushInstanceConfig.
                    mConfig = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), OPPushInstanceConfig.class);

                    if(mConfig != null){
                        // A missing news size becomes 0, while a missing item show number is
                        // copied as null.
                        mNewsSize = mConfig.getNewsSize() == null ? 0 : mConfig.getNewsSize();
                        mItemShowNum = mConfig.getItemShowNum();
                    }

                }

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Registered only after the card has been built; onDestroy unregisters it.
        mObserver = new ChangeNotifier(mContext, new Uri[]{CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE, CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION}, this).register();

        mLaunchPadMoreAction = LaunchPadMoreActionCache.get(mContext, getApiKey());


        //设置moduleId
        if (mLaunchPadMoreAction != null && mOPPushView != null){
            mOPPushView.setModuleId(mLaunchPadMoreAction.getModuleId());
        }

        configAndShowTitleView(this);

        // Starts both the cache query and the network request; with no card it only sets status 3.
        updateData();

        //设置间距
        if (mItemShowNum != null && mItemShowNum == 0) {
            if (mBottomDivider != null) {
                mBottomDivider.setHeight(DensityUtils.dp2px(mContext, 8));
                RelativeLayout.LayoutParams bparams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mBottomDivider.getView().setLayoutParams(bparams);

                RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
                lparams.topMargin = mBottomDivider.getHeight();
                lparams.bottomMargin = 0;
                lparams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mContentLayout.setLayoutParams(lparams);
            }
        }

    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mCursor = data;

        if (mOPPushView != null){
            mOPPushView.changeCursor(data);
        }

        // A null or empty cursor sets status 4, and any row sets status 2.
        if(data == null || data.getCount() == 0){
            updateStatus(4);
        }else{
            updateStatus(2);
        }

        // The content is hidden only when the item show number is exactly 0; null or 5, for
        // example, leave it visible.
        mContentView.setVisibility(mItemShowNum == null || mItemShowNum != 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to release the cursor, so both this view and the card drop their
        // references to it.
        mCursor = null;
        if (mOPPushView != null) {
            mOPPushView.changeCursor(null);
        }
    }

    @Override
    public void onDestroy() {

        mRoot = null;

        // The observer is unregistered before the base teardown, so no further onContentDirty
        // calls arrive.
        if(mObserver != null){
            mObserver.unregister();
        }

        super.onDestroy();
    }

    @Override
    public void onViewMoreClicked() {

        // Does nothing until a more-action entry has been read from the cache.
        if(mLaunchPadMoreAction != null){
            ModuleDispatchingController.forward(mContext, null, mLaunchPadMoreAction.getRouter());
        }

    }

    @Override
    public void updateData() {
        super.updateData();

        if(mOPPushView != null){

            // Cached rows are queried first, then the network request is sent.
            loadFromCache();

            // Any earlier request is cancelled, so each view has at most one request in flight.
            cancelUpdateData();

            mRequest = newRequest();
            mRequest.setRestCallback(this);
            mRequestHandler.call(mRequest.call());

        }else{
            updateStatus(3);
        }

    }

    @Override
    public void cancelUpdateData() {

        if(mRequest != null){
            // The callback is cleared before cancelling, so a response that still arrives cannot
            // reach this view.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }

        super.cancelUpdateData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Nothing is done with the response here, since the card is filled only from the loader's
        // cursor.
        return true;
    }

    private void onLoadFailed(){
        // Status 3 is set only when no cached rows are displayed, so a failed refresh leaves
        // existing content in place.
        if(mCursor == null || mCursor.getCount() == 0){
            updateStatus(3);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDesc) {
        onLoadFailed();
        ELog.logForIconLoad(OPPushView.class.getSimpleName(), request.getApi() + " error:" + errorCode + "\nerrDesc:" + errorDesc, null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
        // A quit request is handled the same way as an error.
        case QUIT:
            onLoadFailed();
            ELog.logForIconLoad(OPPushView.class.getSimpleName(), request.getApi() + " request quit!!!", null);
            break;
        default:
            break;
        }
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Rows are filtered to this view's api key. The sort clause carries the row limit, so a
        // news size of 3 gives "_id LIMIT 3".
        String selection = "api_key = '"+ getApiKey() +"'";
        String sortOrder = "_id LIMIT "+mNewsSize;
        return new CursorLoader(mContext, CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE, LaunchPadOPPushCache.PROJECTION, selection, null, sortOrder);
    }
}
