/*
 * Shows the organization's file catalogs in a list and keeps a local copy of them. load() sends a
 * ListFileCatalogsCommand for the current organization, and the reply goes through parseResponse.
 * When the request errors or quits, the cached catalogs go through parseResponse instead.
 * parseResponse fills the adapter, replaces the cache in the background, reports a status code to
 * the host listener and saves the reply as JSON in LocalPreferences. Status codes are 1 for a
 * non-empty list and 2 for a reply with no catalogs; when the cache is also empty, an error gives
 * 0 and a quit gives -1. Item taps are forwarded from the adapter to the registered
 * OnItemClickListener.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.filemanager.adapter.FileManagerIndexAdapter;
import com.taltevo.android.oa.filemanager.rest.ListAvailableFileContentsRequest;
import com.taltevo.android.oa.filemanager.utils.FileManagerCacheUtil;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.ListFileCatalogResponse;
import com.taltevo.rest.filemanagement.ListFileCatalogsCommand;
import com.taltevo.rest.filemanagement.ListFileCatalogsRestResponse;

import java.util.List;

/**
 * 文件管理目录
 *
 */
public class FileManagerIndexFragment extends BaseFragment implements IFileManagerListFragment, RestCallback, FileManagerIndexAdapter.OnFileManagerIndexItemClickListener {

    public static final String TAG = "FileManagerIndexFragment";
    public RecyclerView mRvFileManagerCatalogs;
    /**
     * Host callback for request outcomes. It is null until addOnRequestCompeleteListener runs and
     * again after onDestroyView, so every use checks it first.
     */
    public OnRequestCompeleteListener mOnRequstCompeleteListener;

    public FileManagerIndexAdapter mFileManagerIndexAdapter;
    public OnItemClickListener<FileCatalogDTO> mItemClickListener;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates it. The background
     * cache reads post through it so that the adapter and listener are touched on that thread, not
     * on the worker.
     */
    public Handler mHandler;

    @Override
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    @Override
    public void addOnRequestCompeleteListener(OnRequestCompeleteListener onRequestCompeleteListener) {
        mOnRequstCompeleteListener = onRequestCompeleteListener;
    }

    @Override
    public void clear() {
        // Needs the adapter that initViews creates; before onViewCreated the field is null and
        // this call would throw. It hands the adapter a null list and then redraws.
        mFileManagerIndexAdapter.setDataList(null);
        mFileManagerIndexAdapter.notifyDataSetChanged();
    }

    @Override
    public void load() {
        listAvailableFileContents();
    }

    @Override
    public void reload() {
        // Only redraws the adapter's current data; unlike load(), no request is sent.
        mFileManagerIndexAdapter.notifyDataSetChanged();
    }

    @Override
    public void setParameters(Bundle bundle) {
        //暂无需要的参数
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parseArgument();

        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_filemanager_idnex, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run before initListener, because initListener registers this fragment on
        // the adapter that initViews creates.
        initViews();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callbacks makes delayed cache Runnables and later REST callbacks skip
        // notifying a host whose view is gone.
        mOnRequstCompeleteListener = null;
        mItemClickListener = null;
    }

    private void parseArgument() {
    }

    private void initData() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    private void initListener() {
        mFileManagerIndexAdapter.setOnFileManagerIndexItemClickListener(this);
    }

    private void initViews() {
        mRvFileManagerCatalogs = (RecyclerView) findViewById(R.id.rv_filemanager_catalogs);
        mRvFileManagerCatalogs.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter outlives the view, so a recreated view shows the catalogs loaded earlier
        // without a new request.
        if (mFileManagerIndexAdapter == null) {
            mFileManagerIndexAdapter = new FileManagerIndexAdapter();
        }

        mRvFileManagerCatalogs.setAdapter(mFileManagerIndexAdapter);
    }

    /**
     * 列出可获取的文件内容
     */
    private void listAvailableFileContents() {
        // Catalogs are requested for the organization from WorkbenchHelper.getOrgId(), with the
        // owner type fixed to "EhOrganizations". Because this fragment is the callback, the
        // outcome arrives in onRestComplete, onRestError or onRestStateChanged.
        ListFileCatalogsCommand cmd = new ListFileCatalogsCommand();
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setOwnerType("EhOrganizations");

        RestRequestBase request = new ListAvailableFileContentsRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 解析列出可获取的文件内容返回的结果
     *
     * @param response
     */
    private void parseResponse(final ListFileCatalogResponse response) {
        // A null response skips the adapter and cache updates. It still reports status 2 and
        // stores an empty string in preferences.
        if (response != null) {
            final List<FileCatalogDTO> catalogs = response.getCatalogs();
            // Guards against a null adapter; a fresh one created here is not attached to any
            // RecyclerView.
            if (mFileManagerIndexAdapter == null) {
                mFileManagerIndexAdapter = new FileManagerIndexAdapter();
            }
            mFileManagerIndexAdapter.setDataList(catalogs);
            mFileManagerIndexAdapter.notifyDataSetChanged();

            // Deleting before inserting means this reply's catalogs replace the cache rather than
            // being added to it. The error and quit paths read that cache back. The work runs off
            // the calling thread.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                @Override
                public Object doInBackground(Object o, Object... objects) {
                    //删除旧缓存
                    FileManagerCacheUtil.deleteCatalog();

                    //更新新缓存
                    FileManagerCacheUtil.insertCatalogList(catalogs);

                    return null;
                }
            });
        }

        if (mOnRequstCompeleteListener != null) {
            // Example: three catalogs report 1, while an empty or null catalog list, or a null
            // response, reports 2.
            if (response != null && response.getCatalogs() != null && response.getCatalogs().size() > 0) {
                mOnRequstCompeleteListener.onRequestCompelete(1);
            } else {
                mOnRequstCompeleteListener.onRequestCompelete(2);
            }
        }

        // The JSON saved here has the shape that FileManagerIndexSearchFragment.setParameters
        // parses from its bundle entry of the same key name, turning it into catalog ids to search
        // within.
        LocalPreferences.saveString(ModuleApplication.getContext(), "list_file_catalog_response", response == null ? "" : GsonHelper.toJson(response));
    }

    //=================================== RestCallback start ====================================

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        request.setRestCallback(null);

        if (mHandler == null) {
            mHandler = new Handler();
        }

        // Cache fallback: the query runs in the background, then after 500 ms the Runnable runs on
        // mHandler's thread. A non-empty cache is fed through parseResponse as if it were a reply.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
            @Override
            public Object doInBackground(Object o, Object... objects) {
                final List<FileCatalogDTO> fileCatalogDTOs = FileManagerCacheUtil.queryCatalog();

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: two cached catalogs report 1 and are shown and re-saved through
                        // parseResponse. Zero or null cached catalogs report 0, and the list shown
                        // is left untouched.
                        if (fileCatalogDTOs != null && fileCatalogDTOs.size() > 0) {
                            if (mOnRequstCompeleteListener != null) {
                                mOnRequstCompeleteListener.onRequestCompelete(1);
                            }

                            //缓存带过来的数组放入ListFileCatalogResponse
                            ListFileCatalogResponse listFileCatalogResponse = new ListFileCatalogResponse();
                            listFileCatalogResponse.setCatalogs(fileCatalogDTOs);

                            //解析
                            parseResponse(listFileCatalogResponse);
                        } else {
                            if (mOnRequstCompeleteListener != null) {
                                mOnRequstCompeleteListener.onRequestCompelete(0);
                            }
                        }
                    }
                }, 500);

                return null;
            }
        });

        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);
        // Assumes the request yields a ListFileCatalogsRestResponse; any other subclass throws
        // ClassCastException here.
        ListFileCatalogResponse response2 = ((ListFileCatalogsRestResponse) response).getResponse();
        parseResponse(response2);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        switch (state) {
            // QUIT takes the same cache fallback as onRestError, except that an empty cache
            // reports -1 instead of 0. Other states are ignored.
            case QUIT:
                request.setRestCallback(null);

                if (mHandler == null) {
                    mHandler = new Handler();
                }

                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                    @Override
                    public Object doInBackground(Object o, Object... objects) {
                        final List<FileCatalogDTO> fileCatalogDTOs = FileManagerCacheUtil.queryCatalog();

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (fileCatalogDTOs != null && fileCatalogDTOs.size() > 0) {
                                    if (mOnRequstCompeleteListener != null) {
                                        mOnRequstCompeleteListener.onRequestCompelete(1);
                                    }

                                    //缓存带过来的数组放入ListFileCatalogResponse
                                    ListFileCatalogResponse listFileCatalogResponse = new ListFileCatalogResponse();
                                    listFileCatalogResponse.setCatalogs(fileCatalogDTOs);

                                    //解析
                                    parseResponse(listFileCatalogResponse);
                                } else {
                                    if (mOnRequstCompeleteListener != null) {
                                        mOnRequstCompeleteListener.onRequestCompelete(-1);
                                    }
                                }
                            }
                        }, 500);

                        return null;
                    }
                });
                break;
        }
    }

    //=================================== RestCallback end ====================================

    @Override
    public void onFileManagerIndexItemClick(FileCatalogDTO fileCatalogDTO) {
        // Taps are passed on only while a host listener is registered.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(fileCatalogDTO);
        }
    }
}
