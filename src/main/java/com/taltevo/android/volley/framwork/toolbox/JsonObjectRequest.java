/*
 * Sends an optional JSON body and parses the reply body into a JSONObject, with cache metadata
 * taken from the reply headers. The request body is serialized once, when the request is built.
 * Parse failures become a VolleyError, which Request routes to the error listener.
 */
package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A request for retrieving a {@link JSONObject} response body at a given URL, allowing for an
 * optional {@link JSONObject} to be passed in as part of the request body.
 */
public class JsonObjectRequest extends Request<JSONObject> {
    public static final String PROTOCOL_CHARSET = "utf-8";

    public final Response.Listener<JSONObject> mListener;
    public final String mRequestBody;

    /**
     * POST when jsonRequest is non-null, GET otherwise.
     */
    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // The method follows from the body: a non-null jsonRequest means POST, null means GET.
        super(jsonRequest == null ? Method.GET : Method.POST, url, errorListener);
        mListener = listener;
        // The JSON is turned into text here, so later edits to jsonRequest do not change the body
        // that is sent.
        mRequestBody = jsonRequest == null ? null : jsonRequest.toString();
    }

    @Override
    public void deliverResponse(JSONObject response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + PROTOCOL_CHARSET;
    }

    @Override
    public byte[] getBody() {
        try {
            // A GET has no body, so null is returned, and Volley then writes no body.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            return null;
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the reply's Content-Type header, with utf-8 used when none is
            // given.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // parseCacheHeaders may return null, and Response.success accepts a null entry.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // An unknown charset or malformed JSON is wrapped as the error's cause, so errorCode
            // stays 0.
            return Response.error(new VolleyError(e));
        }
    }
}
