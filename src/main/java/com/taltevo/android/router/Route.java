/*
 * Pairs a route URL with the Context that will open it. Builder assembles the URL from a path plus
 * query parameters, and Router.open or openForResult reads both.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/**
 * A route URL with its parameters and the Context that opens it; built with {@link Builder}.
 */
public class Route {

    private final Context context;
    private final String url;

    private Route(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {

        private final Context context;
        private Uri.Builder uriBuilder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder path(String path) {
            // path must be called before withParam, which uses the builder it creates. Calling
            // path again discards parameters added earlier.
            uriBuilder = Uri.parse(path).buildUpon();
            return this;
        }

        /** Adds a query parameter; a null value is left out. */
        public Builder withParam(String name, Object value) {
            if (value != null) {
                // String.valueOf turns the value into text, so 42 becomes "42", and
                // appendQueryParameter encodes it.
                uriBuilder.appendQueryParameter(name, String.valueOf(value));
            }
            return this;
        }

        public Route build() {
            // Without a path the URL is null, and Router.open then returns false.
            return new Route(context, uriBuilder == null ? null : uriBuilder.build().toString());
        }
    }
}
