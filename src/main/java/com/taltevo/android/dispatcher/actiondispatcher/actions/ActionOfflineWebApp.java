/*
 * Runs an offline web app action: action() reads a realm and an entry URL from the action data,
 * versionCheck sends the version stored for that realm to the server, and the entry is opened when
 * the reply arrives, fails or quits. If the realm folder is missing or the reply's download URL
 * names a different version, a background task downloads the zip, clears the old cache, unzips it
 * and stores the new version. The realm and entry fields are set only by action(), so it must run
 * before any other step.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.OfflineWebAppActionData;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ActionOfflineWebApp extends ActionBase implements RestCallback {
    public static final String TAG = ActionOfflineWebApp.class.getSimpleName();
    /**
     * Key for the installed version JSON in LocalPreferences, and also the name of the unpacked
     * folder under the web file directory.
     */
    public String realm;
    public String entry;

    public ActionOfflineWebApp(Activity context, byte actionType, String actionData, String actionName, ArrayList<Access> accessInfo) {
        super(context, actionType, actionData, actionName, accessInfo);
    }

    /**
     * fileUrl: .../name-major-minor-revision.zip
     */
    private VersionDTO parseVersionDTO(String fileUrl) {
        if (Utils.isNullString(fileUrl))
            return null;

        // Keeps the last path segment without its extension. For example, .../app-1-2-3.zip
        // becomes app-1-2-3, which splits on '-' into app, 1, 2 and 3, giving major 1, minor 2 and
        // revision 3.
        fileUrl = fileUrl.substring(fileUrl.lastIndexOf("/")+1, fileUrl.lastIndexOf("."));
        Pattern pattern = Pattern.compile("-");
        String[] arr = pattern.split(fileUrl);

        VersionDTO dto = new VersionDTO();
        // With three or fewer parts, the DTO is returned with no version fields set.
        if (arr != null && arr.length > 3) {
            dto.setMajor(Integer.valueOf(arr[1]));
            dto.setMinor(Integer.valueOf(arr[2]));
            dto.setRevision(Integer.valueOf(arr[3]));
        }
        return dto;
    }

    private void versionCheck() {
        // A realm with nothing stored is reported as version 0.0.0.
        VersionDTO dto = GsonHelper.fromJson(LocalPreferences.getString(context, realm, ""), VersionDTO.class);
        if (dto == null) {
            dto = new VersionDTO();
            dto.setMajor(0);
            dto.setMinor(0);
            dto.setRevision(0);
        }

        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setRealm(realm);
        cmd.setCurrentVersion(dto);
        RestRequestBase request = new GetVersionUrlsRequest(context, cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), TAG);
    }

    private void download(final String url, final String targetDir, final VersionDTO dto) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDir);
        if (Utils.isNullString(url))
            return;
        if (dto == null)
            return;
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(context) {
            @Override
            public Object doInBackground(Object reference, Object... params) {
                File tempFile = null;
                try {
                    // Takes the name from the last '/' onward, slash included. A URL with no '/'
                    // makes substring throw, and the catch below handles that.
                    tempFile = FileManager.getTempFile(context, url.substring(url.lastIndexOf("/")));
                    ELog.d(TAG, "tempFile = " + tempFile);
                    boolean success = WebOfflineCache.download(FileManager.getTempFileDir(context).getAbsolutePath(), url);
                    if (success) {
                        // Clears the old content under targetDir plus realm before the new archive
                        // is unzipped into targetDir.
                        WebOfflineCache.deleteCache(tempFile, targetDir + realm);
                        success = WebOfflineCache.unZip(tempFile, targetDir);
                        if (success) {
                            // The version is saved only after a successful unzip. A failed
                            // download or unzip leaves the old value, so the next reply still sees
                            // a mismatch and downloads again.
                            LocalPreferences.saveString(context, realm, GsonHelper.toJson(dto));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    if (tempFile != null) {
                        tempFile.delete();
                        ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                    }
                }
                return null;
            }
        });
    }

    private void open() {
        UrlHandler.redirect(context, entry);
    }

    private String getTargetDir() {
        return FileManager.getWebFileDir(context).getAbsolutePath() + "/";
    }

    @Override
    public void action() {
        OfflineWebAppActionData data = GsonHelper.fromJson(actionData, OfflineWebAppActionData.class);
        if (data == null)
            return;

        realm = data.getRealm();
        entry = data.getEntryUrl();
        versionCheck();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response == null)
            return true;

        GetVersionUrlsRestResponse restResponse = (GetVersionUrlsRestResponse) response;
        String url = restResponse.getResponse().getDownloadUrl();
        VersionDTO dto = parseVersionDTO(url);
        String targetDir = getTargetDir();
        // Downloads when the realm folder is absent or the stored JSON differs from the JSON of
        // the version parsed from the URL. Both sides come from GsonHelper.toJson.
        if (!new File(targetDir + realm).exists()
                || !(LocalPreferences.getString(context, realm, "").equals(GsonHelper.toJson(dto)))) {
            download(url, targetDir, dto);
        }
        // Opens at once without waiting for the background download, so the entry loads whatever
        // content is already present.
        open();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String description) {
        // A failed version check still opens the entry.
        open();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        switch (state) {

            case QUIT:
                // On QUIT, the entry opens only if the realm folder exists. Otherwise, a toast
                // reports no network when neither mobile data nor Wi-Fi is connected.
                if (new File(getTargetDir() + realm).exists()) {
                    open();
                } else {
                    if (!(NetHelper.isMobileNetworkConnected(context)) &&
                            !(NetHelper.isWifiConnected(context))) {
                        ToastManager.toast(context, R.string.toast_net_un_connected);
                    }
                }
                break;
        }
    }
}
