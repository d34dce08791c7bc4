/*
 * Builds OkHttp requests from a NetworkRequest and runs them synchronously on one shared
 * OkHttpClient. Each entry point sets the URL, applies headers through applyHeaders, picks the
 * method, stores the new Call on the request and blocks on execute; an IOException becomes an
 * ANError. downloadFile also saves the response body to a file, and uploadBody wraps the body in a
 * ProgressRequestBody.
 */
package app.request;

import app.common.NetworkRequest;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.utils.NetworkUtils;

import com.meizu.cloud.pushsdk.networking.error.ANError;

import java.io.File;
import java.io.IOException;

public final class RequestHelper {

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    /**
     * Fallback User-Agent that applyHeaders uses when a request has none of its own.
     */
    public static String userAgent = null;
    // 执行Request
    public static Response executeMethod(NetworkRequest request) throws ANError {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(request.getUrl());
            applyHeaders(builder, request);
            // Method codes 0 to 5 map to GET, POST, PUT, DELETE, HEAD and PATCH; any other code
            // leaves the builder's default, which is GET.
            switch (request.getMethod()) {
                case 0:
                    builder.get();
                    break;

                case 1:
                    builder.post(request.getRequestBody());
                    break;

                case 2:
                    builder.put(request.getRequestBody());
                    break;

                case 3:
                    builder.delete(request.getRequestBody());
                    break;

                case 4:
                    builder.head();
                    break;

                case 5:
                    builder.patch(request.getRequestBody());
                    break;
            }

            Request okHttpRequest = builder.build();
            // The Call is stored on the request before the blocking execute, so getCall can reach
            // it while the request runs.
            request.setCall(HTTP_CLIENT.newCall(okHttpRequest));
            return request.getCall().execute();

        } catch (IOException ioException) {
            throw new ANError(ioException);
        }
    }

    public static Response uploadBody(NetworkRequest request) throws ANError {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(request.getUrl());
            applyHeaders(builder, request);
            final RequestBody body = request.getUploadBody();
            // A null progress listener leaves the wrapper without a handler, so the body is sent
            // with no progress messages.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(body, request.getUploadProgressListener());
            builder.post(progressRequestBody);
            Request okHttpRequest = builder.build();
            request.setCall(HTTP_CLIENT.newCall(okHttpRequest));
            return request.getCall().execute();

        } catch (IOException ioException) {
            throw new ANError(ioException);
        }
    }

    // 下载文件
    public static Response downloadFile(NetworkRequest request) throws ANError {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(request.getUrl());
            applyHeaders(builder, request);
            builder.get();
            Request okHttpRequest = builder.build();
            request.setCall(HTTP_CLIENT.newCall(okHttpRequest));
            Response response = request.getCall().execute();
            NetworkUtils.saveFile(response, request.getDirPath(), request.getFileName());
            return response;

        } catch (IOException ioException) {
            try {
                // After an IOException, any file at dirPath/fileName is deleted; an error while
                // deleting is only printed, and the original IOException is rethrown.
                File destinationFile = new File(request.getDirPath() + File.separator + request.getFileName());
                if (destinationFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    destinationFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            throw new ANError(ioException);
        }
    }

    // 设置Header
    public static void applyHeaders(Request.Builder builder, NetworkRequest request) {
        // The request's own User-Agent wins; otherwise the static default is copied onto the
        // request, so later getUserAgent calls return it too.
        String userAgentHeaderValue = request.getUserAgent();
        if (userAgentHeaderValue != null) {
            builder.addHeader("User-Agent", userAgentHeaderValue);
        } else {
            if (userAgent != null) {
                request.setUserAgent(userAgent);
                builder.addHeader("User-Agent", userAgent);
            }
        }
        Headers headers = request.getHeaders();
        if (headers != null) {
            // headers() replaces everything set so far, including the User-Agent added above.
            builder.headers(headers);
            // The User-Agent is re-added unless the request's headers supply one; for example,
            // headers with only Accept end up as Accept plus the request's User-Agent.
            if (request.getUserAgent() != null && !headers.names().contains("User-Agent")) {
                builder.addHeader("User-Agent", request.getUserAgent());
            }
        }
    }
}
