/*
 * Lists the folders and files of one catalog folder, optionally filtered by a keyword, in a
 * RecyclerView, and keeps a local cache of each listing. The host calls setParameters and then
 * load; the request's result comes back through the RestCallback methods. A successful response
 * replaces the cached rows for the (catalog, folder) pair in the background and fills the adapter
 * at once. On a REST error or a QUIT state with no keyword, the cached rows are read instead and
 * passed through the same parseResponse. The outcome goes to OnRequestCompeleteListener as 1
 * (items), 2 (empty or null response), 0 (error with nothing cached, or a keyword set) or -1 (quit
 * with nothing cached).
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
import com.taltevo.android.oa.filemanager.adapter.FileManagerListAdapter;
import com.taltevo.android.oa.filemanager.rest.ListFileContentsRequest;
import com.taltevo.android.oa.filemanager.utils.FileManagerCacheUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.ListFileContentCommand;
import com.taltevo.rest.filemanagement.ListFileContentResponse;
import com.taltevo.rest.filemanagement.ListFileContentsRestResponse;

import java.util.List;

/**
 * Title: FileManagerDirectoryFragment.java
 * Description: 单独的文件夹
 */
public class FileManagerDirectoryFragment extends BaseFragment implements IFileManagerListFragment, FileManagerListAdapter.OnFileManagerListItemClickListener, RestCallback {

    public static final String TAG = "FileManagerDirectoryFragment";

    public RecyclerView mRvFileManagerList;
    public FileManagerListAdapter mFileManagerListAdapter;
    /**
     * Holds one listener; addOnItemClickListener replaces it rather than adding to it, and
     * onDestroyView clears it, so clicks after that are dropped.
     */
    public IFileManagerListFragment.OnItemClickListener mOnItemClickListener;
    /**
     * Single listener, replaced by addOnRequestCompeleteListener and cleared in onDestroyView;
     * every callback checks it for null first.
     */
    public IFileManagerListFragment.OnRequestCompeleteListener mOnRequestCompeleteListener;

    /**
     * 0 means unset: listFileContents sends null for 0 ids, and the cache calls use the raw
     * values.
     */
    public long mCatalogId;
    public long mFolderId;
    public String mKeyword;

    /**
     * Created lazily by whichever of onViewCreated, onRestError or onRestStateChanged runs first;
     * the cache fallback posts its results through it.
     */
    public Handler mHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filemanager_directory, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOnItemClickListener = null;
        mOnRequestCompeleteListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvFileManagerList = (RecyclerView) this.findViewById(R.id.rv_filemanager_list);
        mRvFileManagerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter outlives the view, so a rebuilt view shows the lists it already holds.
        if(mFileManagerListAdapter == null) {
            mFileManagerListAdapter = new FileManagerListAdapter();
        }
        mRvFileManagerList.setAdapter(mFileManagerListAdapter);
        mFileManagerListAdapter.setOnFileManagerListItemClickListener(this);

        if(mHandler == null) {
            mHandler = new Handler();
        }
    }

    @Override
    public void setParameters(Bundle bundle) {
        // Missing ids default to 0, which listFileContents turns into null; a missing keyword
        // stays null and turns on the cache fallback.
        mCatalogId = bundle.getLong("catalog_id", 0);
        mFolderId = bundle.getLong("folder_id", 0);
        mKeyword = bundle.getString("keyword");
    }

    @Override
    public void load() {
        // Only sends the request; the list changes when a RestCallback method reports back.
        listFileContents();
    }

    @Override
    public void reload() {
        // Redraws the adapter's current lists without sending a new request.
        mFileManagerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOnItemClickListener(IFileManagerListFragment.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void addOnRequestCompeleteListener(OnRequestCompeleteListener listener) {
        mOnRequestCompeleteListener = listener;
    }

    @Override
    public void onFileManagerListItemClick(View view, int position, Object object) {
        if(mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(object);
        }
    }

    /**
     * An empty keyword is sent as given, while the cache fallback treats null and empty alike
     * through Utils.isNullString.
     */
    private void listFileContents() {
        ListFileContentCommand command = new ListFileContentCommand();
        command.setCatalogId(mCatalogId == 0? null : mCatalogId);
        command.setContentId(mFolderId == 0? null : mFolderId);
        command.setKeywords(mKeyword);
        ListFileContentsRequest request = new ListFileContentsRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        // The result arrives in onRestComplete, onRestError or onRestStateChanged on this
        // fragment.
        executeRequest(request.call());
    }

    /**
     * Each list is cached and shown as received, e.g. 3 folders and 0 files report 1, and two
     * empty lists report 2.
     */
    private void parseResponse(Object response) {
        if(response != null) {
            ListFileContentResponse paramResponse = (ListFileContentResponse)response;
            final List folderList = paramResponse.getFolders();
            final List fileList = paramResponse.getFiles();
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                @Override
                public Object doInBackground(Object reference, Object... params) {
                    // Deletes before inserting, so items removed on the server do not survive in
                    // the cache for this folder.
                    FileManagerCacheUtil.deleteContent(mCatalogId, mFolderId);
                    FileManagerCacheUtil.insertContentList(folderList);
                    FileManagerCacheUtil.insertContentList(fileList);
                    return null;
                }
            });
            // The adapter may not exist yet if a response arrives before onViewCreated.
            if(mFileManagerListAdapter == null) {
                mFileManagerListAdapter = new FileManagerListAdapter();
            }
            // The adapter is filled on the calling thread while the cache write may still be
            // running.
            mFileManagerListAdapter.setFileDirectoryList(folderList);
            mFileManagerListAdapter.setFileFileList(fileList);
            if(mOnRequestCompeleteListener != null) {
                if((fileList != null && fileList.size() > 0)
                        || (folderList != null && folderList.size() > 0)) {
                    mOnRequestCompeleteListener.onRequestCompelete(1);
                } else {
                    mOnRequestCompeleteListener.onRequestCompelete(2);
                }
            }

        } else {
            // A null response leaves the adapter's previous lists in place; only the listener
            // hears 2.
            if(mOnRequestCompeleteListener != null) {
                mOnRequestCompeleteListener.onRequestCompelete(2);
            }
        }
        // Runs for both branches, so the list redraws even when nothing changed.
        mFileManagerListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if(mHandler == null) {
            mHandler = new Handler();
        }
        // Fall back to the cached contents when no keyword is set
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
            @Override
            public Object doInBackground(Object reference, Object... params) {
                // Keyword searches have no cache to fall back on, so they always report 0.
                if(Utils.isNullString(mKeyword)) {
                    final List folderList = FileManagerCacheUtil.queryFolderContentList(mCatalogId, mFolderId);
                    final List fileList = FileManagerCacheUtil.queryFileContentList(mCatalogId, mFolderId);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if((folderList != null && folderList.size() > 0)
                                    || (fileList != null && fileList.size() > 0)) {
                                if(mOnRequestCompeleteListener != null) {
                                    mOnRequestCompeleteListener.onRequestCompelete(1);
                                }
                                ListFileContentResponse paramResponse = new ListFileContentResponse();
                                paramResponse.setFolders(folderList);
                                paramResponse.setFiles(fileList);
                                // Reuses parseResponse, which rewrites the same rows into the
                                // cache and fills the adapter.
                                parseResponse(paramResponse);
                            } else {
                                if(mOnRequestCompeleteListener != null) {
                                    mOnRequestCompeleteListener.onRequestCompelete(0);
                                }
                            }
                        }
                    }, 500);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mOnRequestCompeleteListener != null) {
                                mOnRequestCompeleteListener.onRequestCompelete(0);
                            }
                        }
                    }, 500);
                }
                return null;
            }
        });

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if(mHandler == null) {
                    mHandler = new Handler();
                }
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                    @Override
                    public Object doInBackground(Object reference, Object... params) {
                        if(Utils.isNullString(mKeyword)) {
                            final List folderList = FileManagerCacheUtil.queryFolderContentList(mCatalogId, mFolderId);
                            final List fileList = FileManagerCacheUtil.queryFileContentList(mCatalogId, mFolderId);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if((folderList != null && folderList.size() > 0)
                                            || (fileList != null && fileList.size() > 0)) {
                                        if(mOnRequestCompeleteListener != null) {
                                            mOnRequestCompeleteListener.onRequestCompelete(1);
                                        }
                                        ListFileContentResponse paramResponse = new ListFileContentResponse();
                                        paramResponse.setFolders(folderList);
                                        paramResponse.setFiles(fileList);
                                        parseResponse(paramResponse);
                                    } else {
                                        if(mOnRequestCompeleteListener != null) {
                                            mOnRequestCompeleteListener.onRequestCompelete(-1);
                                        }
                                    }
                                }
                            }, 500);
                        } else {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(mOnRequestCompeleteListener != null) {
                                        mOnRequestCompeleteListener.onRequestCompelete(-1);
                                    }
                                }
                            }, 500);
                        }
                        return null;
                    }
                });
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast expects the response type of ListFileContentsRequest, the only request this
        // fragment sends.
        ListFileContentsRestResponse listFileContentsRestResponse = (ListFileContentsRestResponse)response;
        ListFileContentResponse listFileContentResponse = listFileContentsRestResponse.getResponse();

        // A null inner response goes to parseResponse's else branch and reports 2.
        parseResponse(listFileContentResponse);

        return true;
    }

    /**
     * Also resets the catalog list, which this fragment never fills, so the adapter ends up empty
     * whatever set it.
     */
    @Override
    public void clear() {
        mFileManagerListAdapter.setFileCatalogList(null);
        mFileManagerListAdapter.setFileDirectoryList(null);
        mFileManagerListAdapter.setFileFileList(null);
        mFileManagerListAdapter.notifyDataSetChanged();
    }
}
