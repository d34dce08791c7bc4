/*
 * Resolves the file manager's folders once, when the class loads, and creates them; it also holds
 * the shared worker pool. Loading the class needs the ModuleApplication context to be available
 * already.
 */
package com.taltevo.android.oa.filemanager;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.ThreadPool;

import java.io.File;

/**
 * Folders and the worker pool of the file manager. Downloads are kept encrypted in the cache
 * folder, decrypted into the external cache to be opened, and saved into the downloads folder.
 */
public class FileManagerConstants {

    public static final String FILE_MANAGER_EXTERNAL_CACHE_PATH = dir(ModuleApplication.getContext().getExternalCacheDir(), "filemanager");

    /**
     * The external folder calls can return null when external storage is unavailable; dir then
     * falls back to the internal cache folder.
     */
    public static final String FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH = dir(ModuleApplication.getContext().getExternalFilesDir(null), "filemanager/cache");

    public static final String FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_DOWNLOADS_PATH = dir(ModuleApplication.getContext().getExternalFilesDir(null), "filemanager/downloads");

    public static final ThreadPool FILE_MANAGER_THREAD_POOL = new ThreadPool();

    private static String dir(File base, String name) {
        if (base == null) {
            base = ModuleApplication.getContext().getCacheDir();
        }
        File dir = new File(base, name);
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
