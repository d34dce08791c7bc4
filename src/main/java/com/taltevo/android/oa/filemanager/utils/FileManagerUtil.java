package com.taltevo.android.oa.filemanager.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.oa.filemanager.fragment.FileManagerMusicPlayerFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerSuperFileFragment;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File manager helpers: sizes, icons, cache keys and which viewer opens a file.
 */
public class FileManagerUtil {

    private static final List<String> MUSIC_SUFFIXES = Arrays.asList("mp3", "wav", "amr", "aac", "m4a", "ogg");
    private static final List<String> DOCUMENT_SUFFIXES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public static String formatSize(long size) {
        return EnterpriseNoticeUtil.formatSize(size);
    }

    public static int getAttachmentTypeImageResId(String name) {
        return AttachmentUtils.getAttachmentTypeImageResId(name);
    }

    /** A file name made from the uri, the same uri always giving the same key. */
    public static String getKeyByUri(String uri) {
        if (uri == null) {
            return "";
        }
        return Integer.toHexString(uri.hashCode()) + "_" + uri.length();
    }

    public static void openFile(Activity activity, File file) {
        FileUtils.openFile(activity, file);
    }

    public static boolean isMusic(String name) {
        return MUSIC_SUFFIXES.contains(suffix(name));
    }

    /** Whether the file manager can show this file itself. */
    public static boolean canOpen(String name) {
        return isMusic(name) || DOCUMENT_SUFFIXES.contains(suffix(name));
    }

    /**
     * The viewer fragment for a decrypted file, or null when none can show it (the listener is
     * then told it is unsupported).
     */
    public static Fragment newInstanceOpenFragment(Context context, String path, String name, FileManagerOpenListener listener) {
        if (isMusic(name)) {
            return FileManagerMusicPlayerFragment.newInstance(path);
        }
        if (DOCUMENT_SUFFIXES.contains(suffix(name))) {
            return FileManagerSuperFileFragment.newInstance(path);
        }
        if (listener != null) {
            listener.unsupport();
        }
        return null;
    }

    private static String suffix(String name) {
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }
}
