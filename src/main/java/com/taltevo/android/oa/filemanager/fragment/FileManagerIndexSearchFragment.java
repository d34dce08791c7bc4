/*
 * Searches the organization's files by keyword within a set of catalogs and lists the matching
 * catalogs, folders and files. The host first calls setParameters with a keyword and the catalog
 * reply JSON; load() then sends a SearchFileCommand. onRestComplete puts the three result lists
 * into the adapter. It reports 1 when any list has entries and 2 otherwise. Errors report 0 and a
 * QUIT state reports -1, with no cached fallback. Taps on any row pass that row's object on to the
 * host listener.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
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
import com.taltevo.android.oa.filemanager.adapter.FileManagerListAdapter;
import com.taltevo.android.oa.filemanager.rest.SearchFilesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.ListFileCatalogResponse;
import com.taltevo.rest.filemanagement.SearchFileCommand;
import com.taltevo.rest.filemanagement.SearchFileResponse;
import com.taltevo.rest.filemanagement.SearchFilesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理搜索
 *
 */
public class FileManagerIndexSearchFragment extends BaseFragment implements IFileManagerListFragment, RestCallback, FileManagerListAdapter.OnFileManagerListItemClickListener {
    public static final String TAG = "FileManagerIndexSearchFragment";
    public RecyclerView mRvFileManagerList;

    public OnRequestCompeleteListener mOnRequestCompeleteListener;

    public FileManagerListAdapter mFileManagerListAdapter;
    public OnItemClickListener mOnItemClickListener;

    /**
     * Catalog ids to search within, rebuilt on every setParameters call and sent with each search.
     */
    public List<Long> mCatalogIdList = new ArrayList<>();

    public String mKeyword;

    @Override
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void addOnRequestCompeleteListener(OnRequestCompeleteListener onRequestCompeleteListener) {
        mOnRequestCompeleteListener = onRequestCompeleteListener;
    }

    @Override
    public void clear() {
        // Needs the adapter created in onViewCreated; all three result lists are set to null
        // before the redraw.
        mFileManagerListAdapter.setFileCatalogList(null);
        mFileManagerListAdapter.setFileDirectoryList(null);
        mFileManagerListAdapter.setFileFileList(null);
        mFileManagerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void load() {
        searchFiles();
    }

    @Override
    public void reload() {
        mFileManagerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setParameters(Bundle bundle) {
        // The bundle must be non-null. Example: catalog JSON holding catalogs with ids 3 and 7
        // leaves mCatalogIdList as [3, 7].
        mKeyword = bundle.getString("keyword");

        String catalogResponseString = bundle.getString("list_file_catalog_response");
        ListFileCatalogResponse listFileCatalogResponse = GsonHelper.fromJson(catalogResponseString, ListFileCatalogResponse.class);

        // Cleared first so that ids from an earlier call don't carry into the next search. If
        // GsonHelper yields no response, or the response has no catalogs, the list stays empty.
        mCatalogIdList.clear();
        if (listFileCatalogResponse != null) {
            List<FileCatalogDTO> catalogDTOS = listFileCatalogResponse.getCatalogs();

            if (catalogDTOS != null) {
                for (FileCatalogDTO fileCatalogDTO : catalogDTOS) {
                    mCatalogIdList.add(fileCatalogDTO.getId());
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_index_search, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRvFileManagerList = (RecyclerView) findViewById(R.id.rv_filemanager_list);
        mRvFileManagerList.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new adapter is made on each view creation, so results from before the view was
        // destroyed are not shown again until load() runs.
        mFileManagerListAdapter = new FileManagerListAdapter();
        mRvFileManagerList.setAdapter(mFileManagerListAdapter);
        mFileManagerListAdapter.setOnFileManagerListItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOnItemClickListener = null;
        mOnRequestCompeleteListener = null;
    }

    /**
     * 查询符合条件的文件
     */
    private void searchFiles() {
        // Uses whatever setParameters last stored; calling load() before it sends a null keyword
        // and an empty catalog id list.
        SearchFileCommand cmd = new SearchFileCommand();
        cmd.setKeywords(mKeyword);
        cmd.setCatalogIds(mCatalogIdList);
        cmd.setOwnerType("EhOrganizations");
        cmd.setOwnerId(WorkbenchHelper.getOrgId());

        RestRequestBase request = new SearchFilesRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onFileManagerListItemClick(View view, int type, Object object) {
        // Only the row object reaches the host; the clicked view and the row type are dropped.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(object);
        }
    }

    //=================================== RestCallback start ====================================

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Unlike the catalog index list, no cached results are used here.
        if (mOnRequestCompeleteListener != null) {
            mOnRequestCompeleteListener.onRequestCompelete(0);
        }

        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Assumes the request yields a SearchFilesRestResponse; any other subclass throws
        // ClassCastException here.
        SearchFileResponse searchFileResponse = ((SearchFilesRestResponse) response).getResponse();
        if (searchFileResponse != null) {
            List<FileCatalogDTO> catalogs = searchFileResponse.getCatalogs();
            List<FileContentDTO> folders = searchFileResponse.getFolders();
            List<FileContentDTO> files = searchFileResponse.getFiles();

            mFileManagerListAdapter.setFileCatalogList(catalogs);
            mFileManagerListAdapter.setFileDirectoryList(folders);
            mFileManagerListAdapter.setFileFileList(files);

            if (mOnRequestCompeleteListener != null) {
                // Example: no catalogs, a null folder list and one file report 1. All three null
                // or empty report 2.
                if ((catalogs == null || catalogs.size() <= 0) && (folders == null || folders.size() <= 0) && (files == null || files.size() <= 0)) {
                    mOnRequestCompeleteListener.onRequestCompelete(2);
                } else {
                    mOnRequestCompeleteListener.onRequestCompelete(1);
                }
            }
        } else {
            if (mOnRequestCompeleteListener != null) {
                mOnRequestCompeleteListener.onRequestCompelete(2);
            }
        }

        //刷新数据
        mFileManagerListAdapter.notifyDataSetChanged();

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        switch (state) {
            case QUIT:
                if (mOnRequestCompeleteListener != null) {
                    mOnRequestCompeleteListener.onRequestCompelete(-1);
                }
                break;
        }
    }

    //=================================== RestCallback end ====================================

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current results each time the fragment resumes; the adapter is null before
        // onViewCreated, hence the check.
        if(mFileManagerListAdapter!=null){
            mFileManagerListAdapter.notifyDataSetChanged();
        }
    }
}
