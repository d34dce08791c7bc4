package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Uploads one file (a path, or a content/file uri) as multipart/form-data to the content server
 * (the server base before sign-in gives one) at /upload, with the token; an image is first
 * scaled down and re-compressed when needCompress is set. The reply is an UploadRestResponse,
 * reported through the UploadRestCallback.
 */
public class UploadRequest extends Request<UploadRestResponse> {

    /**
     * Threshold in pixels for choosing the decode sample size in readFile.
     */
    public static final int MAX_IMAGE_SIDE = 1280;

    public final Context context;
    public final String filePath;
    public final UploadRestCallback callback;
    /**
     * A random per-request boundary, such as "----" followed by 32 hex digits, so file bytes are
     * unlikely to contain it by chance.
     */
    public final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    public boolean needCompress;
    public int id;

    public UploadRequest(Context context, String filePath, final UploadRestCallback callback) {
        // The URL is fixed at construction, so a later change to the stored server or token does
        // not reach this request. No error listener is passed, because deliverError is overridden
        // below.
        super(Method.POST, uploadUrl(context), null);
        this.context = context;
        this.filePath = filePath;
        this.callback = callback;
    }

    public static String uploadUrl(Context context) {
        String base = Preferences.getPref(context).getString(Preferences.PREF_KEY_CONTENT_SERVER, null);
        if (TextUtils.isEmpty(base)) {
            base = VolleyTrigger.getServerBase();
        } else if (!base.startsWith("http://") && !base.startsWith("https://")) {
            base = "http://" + base;
        }
        // The token is percent-encoded by Uri.encode so it stays a single query value.
        return base + "/upload?token=" + Uri.encode(Preferences.getToken(context));
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void call() {
        // Hands the request to RestRequestManager, which queues it with the given context.
        RestRequestManager.addRequest(this, context);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        try {
            byte[] data = readFile();
            // The multipart filename is the last path segment of the path or uri; the rest of the
            // path is not sent.
            String name = Uri.parse(filePath).getLastPathSegment();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // One part named upload_file, followed by the closing boundary with its trailing "--".
            // CRLF line ends are required by the multipart format.
            body.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"upload_file\"; filename=\"" + name + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(data);
            body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            return body.toByteArray();
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, because getBody here declares no
            // checked exception.
            throw new IllegalStateException("cannot read " + filePath, e);
        }
    }

    private byte[] readFile() throws IOException {
        // content: and file: strings go through the ContentResolver. Anything else is opened as a
        // plain filesystem path.
        InputStream in = filePath.startsWith("content:") || filePath.startsWith("file:")
                ? context.getContentResolver().openInputStream(Uri.parse(filePath))
                : new FileInputStream(filePath);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int n;
            // Stops when read returns -1 at end of stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        byte[] data = out.toByteArray();
        if (!needCompress) {
            return data;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first decode reads only the dimensions, without allocating pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            // not an image: sent as it is
            return data;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still leaves the longer side at or above
        // MAX_IMAGE_SIDE. A 4000x3000 image checks 4000/2=2000 (so the size becomes 2), then
        // 4000/4=1000 (stop), and decodes near 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // If the full decode fails, the original bytes are sent unchanged.
        if (bitmap == null) {
            return data;
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        // Always re-encodes as JPEG at quality 80, whatever the source format, so transparency is
        // lost. The bitmap is recycled at once because only the bytes are needed.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, compressed);
        bitmap.recycle();
        return compressed.toByteArray();
    }

    @Override
    public Response<UploadRestResponse> parseNetworkResponse(NetworkResponse response) {
        // The reply is decoded as UTF-8, whatever charset the headers give.
        UploadRestResponse parsed = GsonHelper.fromJson(new String(response.data, StandardCharsets.UTF_8), UploadRestResponse.class);
        if (parsed == null) {
            // When GsonHelper returns null, the raw reply is kept in the error, so errorCode
            // carries the HTTP status.
            return Response.error(new VolleyError(response));
        }
        // No cache entry is made for uploads.
        return Response.success(parsed, null);
    }

    @Override
    public void deliverResponse(UploadRestResponse response) {
        if (callback == null) {
            return;
        }
        Integer code = response.getErrorCode();
        // Only an error code of 0 or 200 counts as success. A missing code or any other value
        // reports the server's description as a failure.
        if (code != null && (code == 0 || code == 200)) {
            callback.onUploadComplete(this, response);
        } else {
            callback.onUploadFailed(this, response.getErrorDescription());
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Network and parse errors reach the callback only as the exception message, which may be
        // null.
        if (callback != null) {
            callback.onUploadFailed(this, error.getMessage());
        }
    }
}
