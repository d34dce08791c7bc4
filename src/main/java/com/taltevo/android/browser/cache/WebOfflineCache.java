/*
 * Static helpers for the offline web app archives: download saves a URL into a folder, deleteCache
 * removes a realm's folder, and unZip writes an archive's entries below a target folder. They
 * share copy for streaming and delete for recursive removal, and they report failure by returning
 * false instead of throwing IOException.
 */
package com.taltevo.android.browser.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.Enumeration;

/**
 * Fetches and unpacks the archives of offline web apps.
 */
public class WebOfflineCache {

    /**
     * Downloads the URL into {@code dir}, under the last segment of the URL's path.
     *
     * @return true when the whole file arrived
     */
    public static boolean download(String dir, String url) {
        File target = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A non-200 answer returns before any file is made.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
            return true;
        } catch (IOException e) {
            // Removes the partly written file so no incomplete download is left under the
            // archive's name.
            target.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Removes the unpacked files of a realm (its folder {@code cacheDir}) before the new archive
     * {@code zipFile} is unpacked.
     */
    public static void deleteCache(File zipFile, String cacheDir) {
        // Only cacheDir is removed, together with everything under it.
        delete(new File(cacheDir));
    }

    /**
     * Unpacks the archive into {@code targetDir}; entries that would land outside it are refused.
     */
    public static boolean unZip(File zipFile, String targetDir) {
        File root = new File(targetDir);
        try (ZipFile zip = new ZipFile(zipFile)) {
            String rootPath = root.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(root, entry.getName());
                // An entry such as ../x resolves outside the root; unpacking stops at the first
                // such entry and returns false.
                if (!file.getCanonicalPath().startsWith(rootPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Entries may arrive without their directory entries, so the parent folders are
                // made first.
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file, which ends the recursion; children go first
        // because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
