package com.taltevo.android.oa.filemanager.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;

/**
 * Opens a file of the file manager: the route "file-management/preview-details" carries the
 * file, and the viewer page is chosen by whether the file can be shown here (it is downloaded
 * and shown) or only downloaded. operationType 1 allows saving the file to the phone.
 */
public class FileManagerViewerFragment {

    public static void openFileByRoute(Context context, String title, String fileName, String url, String uri,
                                       String iconUrl, long fileSize, byte operationType) {
        Router.open(new Route.Builder(context).path("zl://file-management/preview-details")
                .withParam("title", title)
                .withParam("fileName", fileName)
                .withParam("fileUrl", url)
                .withParam("fileUri", uri)
                .withParam("iconUrl", iconUrl)
                .withParam("fileSize", fileSize)
                .withParam("operationType", operationType)
                .build());
    }

    public static void launcherFragment(Context context, Bundle parameters) {
        Bundle args = new Bundle();
        String fileName = parameters.getString("fileName");
        args.putString("file_name", fileName);
        args.putString("file_url", parameters.getString("fileUrl"));
        args.putString("file_uri", parameters.getString("fileUri"));
        args.putString("file_icon_url", parameters.getString("iconUrl"));
        args.putLong("file_size", parameters.getLong("fileSize"));
        args.putBoolean("download_permision", parameters.getByte("operationType") == 1);
        args.putString("displayName", parameters.getString("title"));
        Class<?> page = FileManagerUtil.canOpen(fileName)
                ? FileManagerNotDownloadAndCanOpenFragment.class
                : FileManagerCanDownloadAndNotOpenFragment.class;
        FragmentLaunch.launch(context, page.getName(), args);
    }
}
