package com.taltevo.android.oa.filemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerDirectoryFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerIndexFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.filemanager.fragment.IFileManagerListFragment;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.FileContentType;

/**
 * The file manager: the catalogs first; a catalog or folder opens its contents on top (back
 * goes up a level), and a file opens in the viewer, savable when its catalog allows downloads.
 */
public class FileManagerActivity extends BaseFragmentActivity {

    public FileCatalogDTO mCatalog;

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
        indexFragment.addOnItemClickListener((IFileManagerListFragment.OnItemClickListener<FileCatalogDTO>) catalog -> {
            mCatalog = catalog;
            Bundle bundle = new Bundle();
            bundle.putLong("catalog_id", catalog.getId() == null ? 0 : catalog.getId());
            openDirectory(bundle);
        });
        show(indexFragment, false);
    }

    private void openDirectory(Bundle bundle) {
        FileManagerDirectoryFragment directoryFragment = new FileManagerDirectoryFragment();
        directoryFragment.setParameters(bundle);
        directoryFragment.addOnItemClickListener(item -> {
            if (!(item instanceof FileContentDTO)) {
                return;
            }
            FileContentDTO content = (FileContentDTO) item;
            if (FileContentType.FOLDER.getCode().equalsIgnoreCase(content.getContentType())) {
                Bundle folder = new Bundle();
                folder.putLong("catalog_id", bundle.getLong("catalog_id"));
                folder.putLong("folder_id", content.getId() == null ? 0 : content.getId());
                openDirectory(folder);
            } else {
                byte download = mCatalog != null && mCatalog.getDownloadPermission() != null ? mCatalog.getDownloadPermission() : 0;
                FileManagerViewerFragment.openFileByRoute(this, content.getName(), content.getName(), content.getContentUrl(),
                        content.getContentUri(), content.getIconUrl(), content.getSize() == null ? 0 : content.getSize(), download);
            }
        });
        show(directoryFragment, true);
    }

    private void show(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_filemanager_host, fragment)
                    .addToBackStack(null).commit();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_filemanager_host, fragment).commitNow();
        }
        ((IFileManagerListFragment) fragment).load();
    }
}
