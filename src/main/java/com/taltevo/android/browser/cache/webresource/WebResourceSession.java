/*
 * Maps a page's request URL to a file under the runtime's web folder: the URL's host names the
 * realm folder and its path names the file. A URL found once is kept with its file in a concurrent
 * map, so later requests skip the path checks. After destroy, every request gets null.
 */
package com.taltevo.android.browser.cache.webresource;

import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The resource cache of one web view: a GET of {@code http(s)://<realm>/<path>} is answered from
 * {@code <web dir>/<realm>/<path>} when that offline web app is unpacked there. Each URL it
 * answers is remembered until {@link #clearRequest}, and its client hears of it.
 */
public class WebResourceSession {

    private final WebResourceRuntime runtime;
    private final WebResourceConnectionConfig config;
    private final Map<String, File> requests = new ConcurrentHashMap<>();
    private WebResourceSessionClientImpl client;
    private boolean destroyed;

    WebResourceSession(WebResourceRuntime runtime, WebResourceConnectionConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public void bindSessionClient(WebResourceSessionClientImpl client) {
        this.client = client;
    }

    public WebResourceResponse requestResource(String url) {
        // Returning null tells the caller that this request is not answered here.
        if (destroyed || !config.offlineEnabled) {
            return null;
        }
        File file = requests.get(url);
        if (file == null) {
            Uri uri = Uri.parse(url);
            if (uri.getHost() == null || uri.getPath() == null) {
                return null;
            }
            File realm = new File(runtime.getWebDir(), uri.getHost());
            file = new File(realm, uri.getPath());
            // The canonical check refuses paths such as /../other/x that leave the realm, and
            // isFile refuses folders and missing files.
            if (!isInside(realm, file) || !file.isFile()) {
                return null;
            }
            requests.put(url, file);
        }
        try {
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // A file whose extension MimeTypeMap does not know is served as text/html.
            WebResourceResponse response = new WebResourceResponse(mimeType == null ? "text/html" : mimeType, "UTF-8", new FileInputStream(file));
            if (client != null) {
                client.onResourceServed(url, file);
            }
            return response;
        } catch (IOException e) {
            // If the remembered file has gone, opening it throws FileNotFoundException; dropping
            // the entry makes the next request check the path again.
            requests.remove(url);
            return null;
        }
    }

    public void clearRequest() {
        requests.clear();
    }

    private static boolean isInside(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public void destroy() {
        destroyed = true;
        requests.clear();
        client = null;
    }
}
