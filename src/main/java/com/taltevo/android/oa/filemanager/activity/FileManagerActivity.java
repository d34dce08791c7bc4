/*
 * Hosts every file manager list in one frame and moves between them. The index fragment lists the
 * catalogs; opening a catalog shows a directory fragment, and folders inside it open further
 * directory fragments, each on the back stack. mCatalog tracks the catalog whose download
 * permission applies to the next file opened, and the directory and search listeners restore it
 * before opening content. Each fragment is told to load right after its transaction runs.
 */
package com.taltevo.android.oa.filemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerDirectoryFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerIndexFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerIndexSearchFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.filemanager.fragment.IFileManagerListFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.FileContentType;
import com.taltevo.rest.filemanagement.ListFileCatalogResponse;

/**
 * The file manager: the catalogs first; a catalog or folder opens its contents on top (back
 * goes up a level), and a file opens in the viewer, savable when its catalog allows downloads.
 * The search box searches the listed catalogs and shows the matches on top.
 */
public class FileManagerActivity extends BaseFragmentActivity {

    /**
     * The catalog whose download permission goes to the viewer; set when a catalog opens, restored
     * by each directory listener and looked up for search hits.
     */
    public FileCatalogDTO mCatalog;

    /**
     * The bundle's extras are copied onto the intent; null means no extras.
     */
    public static void actionActivity(Context context, Bundle parameters) {
        Intent intent = new Intent(context, FileManagerActivity.class);
        if (parameters != null) {
            intent.putExtras(parameters);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filemanager);
        FileManagerIndexFragment indexFragment = new FileManagerIndexFragment();
        // The cast fixes the listener's item type so that the method reference to openCatalog
        // matches it.
        indexFragment.addOnItemClickListener((IFileManagerListFragment.OnItemClickListener<FileCatalogDTO>) this::openCatalog);
        // The index is the root and is kept off the back stack, so pressing back from it leaves
        // the activity.
        show(indexFragment, false);
        EditText search = findViewById(R.id.et_filemanager_search);
        search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search; other actions return false so
            // default handling runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(v.getText().toString());
            return true;
        });
    }

    private void openCatalog(FileCatalogDTO catalog) {
        mCatalog = catalog;
        Bundle bundle = new Bundle();
        // A null catalog id becomes 0.
        bundle.putLong("catalog_id", catalog.getId() == null ? 0 : catalog.getId());
        openDirectory(bundle);
    }

    /** The catalogs to search are those the index fragment saved from its last answer. */
    private void search(String keyword) {
        FileManagerIndexSearchFragment searchFragment = new FileManagerIndexSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        String catalogs = LocalPreferences.getString(this, "list_file_catalog_response", "");
        bundle.putString("list_file_catalog_response", catalogs);
        searchFragment.setParameters(bundle);
        searchFragment.addOnItemClickListener(item -> {
            if (item instanceof FileCatalogDTO) {
                openCatalog((FileCatalogDTO) item);
            } else if (item instanceof FileContentDTO) {
                // The hit's catalog id is used both to find its catalog and to open folders within
                // it.
                Long catalogId = ((FileContentDTO) item).getCatalogId();
                // a found file is saved as its own catalog allows, not as the one opened last
                ListFileCatalogResponse response = GsonHelper.fromJson(catalogs, ListFileCatalogResponse.class);
                // Reset to null first, so a hit whose catalog is missing from the saved list opens
                // with no catalog and its download permission falls back to 0.
                mCatalog = null;
                if (response != null && response.getCatalogs() != null) {
                    for (FileCatalogDTO catalog : response.getCatalogs()) {
                        // A null catalogId never matches, since only non-null ids are compared.
                        if (catalog.getId() != null && catalog.getId().equals(catalogId)) {
                            mCatalog = catalog;
                        }
                    }
                }
                openContent((FileContentDTO) item, catalogId == null ? 0 : catalogId);
            }
        });
        show(searchFragment, true);
    }

    private void openDirectory(Bundle bundle) {
        FileManagerDirectoryFragment directoryFragment = new FileManagerDirectoryFragment();
        // Captured when the directory is created; a file opened from it later gets this catalog
        // back, even if a search or another directory has changed mCatalog since.
        FileCatalogDTO catalog = mCatalog;
        directoryFragment.setParameters(bundle);
        directoryFragment.addOnItemClickListener(item -> {
            if (item instanceof FileContentDTO) {
                mCatalog = catalog;
                // Nested folders reuse this directory's catalog_id, so they stay inside the same
                // catalog.
                openContent((FileContentDTO) item, bundle.getLong("catalog_id"));
            }
        });
        show(directoryFragment, true);
    }

    private void openContent(FileContentDTO content, long catalogId) {
        // The content type is compared case-insensitively with the folder code; anything else is
        // treated as a file.
        if (FileContentType.FOLDER.getCode().equalsIgnoreCase(content.getContentType())) {
            Bundle folder = new Bundle();
            folder.putLong("catalog_id", catalogId);
            // A null folder id becomes 0.
            folder.putLong("folder_id", content.getId() == null ? 0 : content.getId());
            openDirectory(folder);
        } else {
            // The catalog's download permission, or 0 when there is no catalog or it has no value.
            byte download = mCatalog != null && mCatalog.getDownloadPermission() != null ? mCatalog.getDownloadPermission() : 0;
            FileManagerViewerFragment.openFileByRoute(this, content.getName(), content.getName(), content.getContentUrl(),
                    content.getContentUri(), content.getIconUrl(), content.getSize() == null ? 0 : content.getSize(), download);
        }
    }

    private void show(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_filemanager_host, fragment)
                    .addToBackStack(null).commit();
            // commitNow cannot be used with addToBackStack, so the commit is forced through here;
            // either way the fragment is attached before load() runs.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_filemanager_host, fragment).commitNow();
        }
        ((IFileManagerListFragment) fragment).load();
    }
}
