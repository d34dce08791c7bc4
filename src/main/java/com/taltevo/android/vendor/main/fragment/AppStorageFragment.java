/*
 * Shows the combined size of the internal and external cache folders, and empties both on a button
 * tap. updateCacheSize sums them through the recursive sizeOf, and the clear button runs delete on
 * each folder before recounting.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.io.File;

/**
 * 存储空间: how much the app's caches take, with a button that empties them.
 */
public class AppStorageFragment extends BaseFragment {

    public TextView mTvCacheSize;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_app_storage, container, false);
        setTitle(R.string.settings_storage);

        mTvCacheSize = (TextView) layout.findViewById(R.id.tv_cache_size);
        layout.findViewById(R.id.btn_clear_cache).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                delete(getContext().getCacheDir(), false);
                // The external cache folder can be null when shared storage is unavailable; delete
                // and sizeOf treat null as nothing.
                delete(getContext().getExternalCacheDir(), false);
                // Recounting after deletion shows whatever is left, for example files that could
                // not be deleted.
                updateCacheSize();
            }
        });
        updateCacheSize();
        return layout;
    }

    private void updateCacheSize() {
        long size = sizeOf(getContext().getCacheDir()) + sizeOf(getContext().getExternalCacheDir());
        mTvCacheSize.setText(getString(R.string.app_storage_cache_size, Formatter.formatFileSize(getContext(), size)));
    }

    /**
     * Size in bytes of a file, or the sum over a folder's tree. A missing path, or a folder whose
     * listFiles returns null, adds 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the folder holds, and the folder itself when deleteSelf; the top call keeps
     * the cache folders so they stay usable.
     */
    private static void delete(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a folder that is not empty.
                delete(child, true);
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }
}
