package com.taltevo.android.volley.vendor.impl;

import android.text.TextUtils;

import com.taltevo.android.utils.Logger;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.AuthFailureError;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.util.StringHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sends a RestRequestBase's command to serverBase + api (an api that is a whole http URL is used
 * as it is): the command's fields, the token and, when signed, a timestamp, nonce and signature go
 * as form parameters (as the query string for GET). The reply is parsed into the request's
 * response class; a reply that does not parse is delivered as its text.
 */
public class GsonRequest<T> extends Request<T> {

    public static final String TAG = GsonRequest.class.getSimpleName();

    public final RestRequestBase restRequest;
    public final Response.Listener<T> mListener;
    public final boolean isSignature;
    public Map<String, String> mParams;

    public GsonRequest(int method, RestRequestBase restRequest, Response.Listener<T> listener,
            Response.ErrorListener errorListener, boolean isSignature) {
        super(method, buildUrl(restRequest.getApi()), errorListener);
        this.restRequest = restRequest;
        this.mListener = listener;
        this.isSignature = isSignature;
    }

    public GsonRequest(RestRequestBase restRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(restRequest.method, restRequest, listener, errorListener, restRequest.isSignature());
    }

    public static String buildUrl(String api) {
        if (api != null && (api.startsWith("http://") || api.startsWith("https://"))) {
            return api;
        }
        return VolleyTrigger.getServerBase() + api;
    }

    @Override
    public String getUrl() {
        if (getMethod() != Method.GET) {
            return super.getUrl();
        }
        Map<String, String> params = buildParams();
        String query = new String(encodeParameters(params, getParamsEncoding()));
        if (query.isEmpty()) {
            return super.getUrl();
        }
        return super.getUrl() + (super.getUrl().contains("?") ? "&" : "?") + query;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return buildParams();
    }

    public synchronized Map<String, String> buildParams() {
        if (mParams == null) {
            Map<String, String> params = new HashMap<>();
            StringHelper.toStringMap(null, restRequest.getCommand(), params);
            if (!restRequest.isTokenBanned() && !TextUtils.isEmpty(restRequest.getToken())) {
                params.put("token", restRequest.getToken());
            }
            if (isSignature) {
                params.put("timestamp", String.valueOf(System.currentTimeMillis()));
                params.put("nonce", UUID.randomUUID().toString().replace("-", ""));
                params.put("signature", SignatureHelper.computeSignature(params));
            }
            mParams = params;
        }
        return mParams;
    }

    @Override
    public byte[] getBody() {
        if (getMethod() == Method.GET) {
            return null;
        }
        return encodeParameters(buildParams(), getParamsEncoding());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(VolleyTrigger.getUserAgent())) {
            headers.put("User-Agent", VolleyTrigger.getUserAgent());
        }
        if (!TextUtils.isEmpty(VolleyTrigger.getDeviceId())) {
            headers.put("X-Device-Id", VolleyTrigger.getDeviceId());
        }
        return headers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        String json;
        try {
            json = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            json = new String(response.data);
        }
        if (VolleyTrigger.isDebuggable()) {
            Logger.i(TAG, getUrl() + " <- " + json);
        }
        Object parsed = GsonHelper.fromJson(json, restRequest.getRestResponseClazz());
        return Response.success((T) (parsed != null ? parsed : json),
                com.taltevo.android.volley.framwork.toolbox.HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
