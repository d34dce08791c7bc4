package app.http;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP exchange for a built request, run on a client shared by all calls.
 */
public class HttpCall {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    public HttpCall(Request request) {
        this.request = request;
    }

    public Response execute() throws IOException {
        return CLIENT.newCall(request).execute();
    }
}
