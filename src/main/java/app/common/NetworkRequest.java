/*
 * Holds the fields RequestDispatcher reads to build one HTTP call, and keeps the resulting Call
 * once setCall stores it. parseResponse reads a successful body into a String result, or turns a
 * read failure into an error result. Most fields are public and assigned directly; only userAgent
 * and call also have setters.
 */
package app.common;

import app.progress.ProgressListener2;

import com.meizu.cloud.pushsdk.networking.common.ResponseType;
import com.meizu.cloud.pushsdk.networking.error.ANError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What RequestDispatcher sends. requestType: 0 plain request, 1 download to dirPath/fileName, 2
 * upload of uploadBody. method: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 PATCH.
 */
public class NetworkRequest {

    public int requestType;
    /**
     * STRING by default; ResponseCloser leaves the body open only when this is OK_HTTP_RESPONSE.
     */
    public ResponseType responseType = ResponseType.STRING;
    public int method;
    public String url;
    public Headers headers;
    public String userAgent;
    public RequestBody requestBody;
    public RequestBody uploadBody;
    public ProgressListener2 uploadProgressListener;
    public String dirPath;
    public String fileName;
    /**
     * Null until setCall stores the call made for this request.
     */
    public Call call;

    public int getRequestType() {
        return requestType;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public RequestBody getUploadBody() {
        return uploadBody;
    }

    public ProgressListener2 getUploadProgressListener() {
        return uploadProgressListener;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    /**
     * Reads a successful response as text.
     */
    public NetworkResponse parseResponse(Response response) {
        try {
            // The result is always a String, and a null body gives "" rather than an error;
            // OkHttp's string() reads the whole body into memory and closes it.
            return new NetworkResponse<>(response.body() == null ? "" : response.body().string());
        } catch (IOException e) {
            // A read failure becomes an error response wrapping the IOException, with its code and
            // detail left as ANError's constructor sets them.
            return new NetworkResponse<>(new ANError(e));
        }
    }
}
