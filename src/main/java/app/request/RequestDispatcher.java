/*
 * Runs a NetworkRequest synchronously and turns the outcome into a NetworkResponse instead of
 * throwing. dispatch picks plain, download or upload execution by request type, and each of these
 * calls RequestHelper. A null response becomes a connection error, a status of 400 or more becomes
 * a server error that still carries the response, and anything else becomes a success. ANError and
 * other exceptions are also turned into error responses.
 */
package app.request;

import app.common.NetworkRequest;
import app.common.NetworkResponse;
import okhttp3.Response;
import app.utils.NetworkUtils;
import app.utils.ResponseCloser;

import com.meizu.cloud.pushsdk.networking.common.ResponseType;
import com.meizu.cloud.pushsdk.networking.error.ANError;

public final class RequestDispatcher {

    public static <T> NetworkResponse<T> dispatch(NetworkRequest request) {
        // Request types 0, 1 and 2 select plain, download and upload; any other value falls
        // through to an ANError with no details set.
        switch (request.getRequestType()) {
            case 0:
                return executeRequest(request);

            case 1:
                return executeDownload(request);

            case 2:
                return executeUpload(request);

        }
        return new NetworkResponse<>(new ANError());
    }

    public static <T> NetworkResponse<T> executeRequest(NetworkRequest request) {
        Response response = null;
        try {
            response = RequestHelper.executeMethod(request);
            // A null response is reported as a connection error.
            if (response == null) {
                ANError anError = new ANError();
                NetworkUtils.setConnectionError(anError);
                return new NetworkResponse<>(anError);
            }
            // Callers asking for the raw OkHttp response get it back whatever the status code,
            // without parsing.
            if (request.getResponseType() == ResponseType.OK_HTTP_RESPONSE) {
                NetworkResponse okHttpResponse = new NetworkResponse<>(response);
                okHttpResponse.setResponse(response);
                return okHttpResponse;
            }
            // Only 400 and above count as failures, so a 304, for example, goes to parseResponse.
            if (response.code() >= 400) {
                ANError anError = new ANError(response);
                NetworkUtils.setServerError(anError, request, response.code());
                NetworkResponse<T> errorResponse = new NetworkResponse<>(anError);
                errorResponse.setResponse(response);
                return errorResponse;
            } else {
                NetworkResponse successResponse = request.parseResponse(response);
                successResponse.setResponse(response);
                return successResponse;
            }
        } catch (ANError ae) {
            // An ANError from RequestHelper wraps an IOException; here it is wrapped again and
            // marked as a connection error.
            ANError anError = new ANError(ae);
            NetworkUtils.setConnectionError(anError);
            return new NetworkResponse<>(anError);

        } catch (Exception e) {
            // Any other exception, such as one thrown by parseResponse, is converted by
            // NetworkUtils.
            ANError anError = NetworkUtils.fromException(e);
            return new NetworkResponse<>(anError);
        } finally {
            // Runs on every return and exception path; response is still null if the call never
            // produced one.
            ResponseCloser.close(response, request);
        }
    }

    public static <T> NetworkResponse<T> executeDownload(NetworkRequest request) {
        try {
            // downloadFile has already saved the body to disk by the time it returns.
            Response response = RequestHelper.downloadFile(request);
            if (response == null) {
                ANError anError = new ANError();
                NetworkUtils.setConnectionError(anError);
                return new NetworkResponse<>(anError);
            }
            if (response.code() >= 400) {
                ANError anError = new ANError(response);
                NetworkUtils.setServerError(anError, request, response.code());
                NetworkResponse<T> errorResponse = new NetworkResponse<>(anError);
                errorResponse.setResponse(response);
                return errorResponse;
            } else {
                // Success carries the fixed string "success" instead of a parsed body, since the
                // body has gone to the file.
                NetworkResponse successResponse = new NetworkResponse<>("success");
                successResponse.setResponse(response);
                return successResponse;
            }
        } catch (ANError ae) {
            ANError anError = new ANError(ae);
            NetworkUtils.setConnectionError(anError);
            return new NetworkResponse<>(anError);

        } catch (Exception e) {
            ANError anError = NetworkUtils.fromException(e);
            return new NetworkResponse<>(anError);
        }
    }



    public static <T> NetworkResponse<T> executeUpload(NetworkRequest request) {
        Response response = null;
        try {
            // Upload always goes out as a POST with progress reporting; see
            // RequestHelper.uploadBody.
            response = RequestHelper.uploadBody(request);
            if (response == null) {
                ANError anError = new ANError();
                NetworkUtils.setConnectionError(anError);
                return new NetworkResponse<>(anError);
            }
            if (request.getResponseType() == ResponseType.OK_HTTP_RESPONSE) {
                NetworkResponse okHttpResponse = new NetworkResponse<>(response);
                okHttpResponse.setResponse(response);
                return okHttpResponse;
            }
            if (response.code() >= 400) {
                ANError anError = new ANError(response);
                NetworkUtils.setServerError(anError, request, response.code());
                NetworkResponse<T> errorResponse = new NetworkResponse<>(anError);
                errorResponse.setResponse(response);
                return errorResponse;
            } else {
                NetworkResponse successResponse = request.parseResponse(response);
                successResponse.setResponse(response);
                return successResponse;
            }
        } catch (ANError ae) {
            // Unlike the other two paths, the caught ANError itself is marked and returned rather
            // than wrapped in a new one.
            NetworkUtils.setConnectionError(ae);
            return new NetworkResponse<>(ae);

        } catch (Exception e) {
            ANError anError = NetworkUtils.fromException(e);
            return new NetworkResponse<>(anError);
        } finally {
            ResponseCloser.close(response, request);
        }
    }
}
