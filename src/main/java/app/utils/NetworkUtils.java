/*
 * Tags ANError objects with a code and one of three detail strings (connection, server or parse)
 * so failures can be told apart, and streams download bodies to disk.
 */
package app.utils;

import app.common.NetworkRequest;

import com.meizu.cloud.pushsdk.networking.error.ANError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Error marking and file saving for RequestDispatcher and RequestHelper.
 */
public final class NetworkUtils {

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    public static void setConnectionError(ANError anError) {
        // Code 0, since a connection failure brings no HTTP status with it.
        anError.setErrorCode(0);
        anError.setErrorDetail(CONNECTION_ERROR);
    }

    public static void setServerError(ANError anError, NetworkRequest request, int code) {
        // The HTTP status, for example 404, becomes the error code.
        anError.setErrorCode(code);
        anError.setErrorDetail(RESPONSE_FROM_SERVER_ERROR);
    }

    public static ANError fromException(Exception e) {
        // Wraps any exception and tags it PARSE_ERROR; the error code is left as ANError's
        // constructor sets it.
        ANError anError = new ANError(e);
        anError.setErrorDetail(PARSE_ERROR);
        return anError;
    }

    /**
     * Streams the response body to dirPath/fileName, creating the folder when needed.
     */
    public static void saveFile(Response response, String dirPath, String fileName) throws IOException {
        File dir = new File(dirPath);
        // mkdirs creates missing parents as well; an existing folder skips this step, and a failed
        // creation stops before the body is touched.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        // Checked before the output file is opened, so a response without a body leaves no empty
        // file behind.
        if (response.body() == null) {
            throw new IOException("empty response body");
        }
        byte[] buffer = new byte[2048];
        // try-with-resources closes both streams even when a read or write throws;
        // FileOutputStream truncates any existing file with the same name.
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            int len;
            // read returns -1 only at the end of the body; writing exactly len bytes keeps stale
            // bytes of a partly filled 2048-byte buffer out of the file.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
