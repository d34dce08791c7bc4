/*
 * Adapts served Volley's ImageLoader to this package's listener and error types. get forwards to
 * the wrapped loader and wraps its container. Each Volley callback is turned into an
 * ImageContainer or VolleyError of this package before the caller's listener runs.
 */
package com.taltevo.android.volley.framwork.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView.ScaleType;

import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.VolleyError;

/**
 * Loads and caches images for {@link NetworkImageView}; the served Volley image loader does the
 * work, and its results are handed back in this package's types.
 */
public class ImageLoader {
    public final com.android.volley.toolbox.ImageLoader mLoader;

    public ImageLoader(com.android.volley.toolbox.ImageLoader loader) {
        mLoader = loader;
    }

    /** Interface for the response handlers on image requests. */
    public interface ImageListener {
        void onErrorResponse(VolleyError error);

        /**
         * Listens for non-error changes to the loading of the image request. isImmediate is true
         * when the bitmap came from the memory cache, inside the get call.
         */
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    /**
     * Issues a bitmap request with the given URL if that image is not available in the cache, and
     * returns a bitmap container that contains all of the data relating to the request.
     */
    public ImageContainer get(String requestUrl, final ImageListener imageListener, int maxWidth, int maxHeight,
            ScaleType scaleType) {
        // A one-slot array, because the anonymous listener below needs a final handle to the
        // wrapper, which exists only once mLoader.get returns.
        final ImageContainer[] holder = new ImageContainer[1];
        com.android.volley.toolbox.ImageLoader.ImageContainer container = mLoader.get(requestUrl,
                new com.android.volley.toolbox.ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response,
                            boolean isImmediate) {
                        // A callback that runs inside mLoader.get, before it returns, finds the
                        // slot empty and gets a fresh wrapper. Later callbacks receive the same
                        // wrapper that get returned to the caller.
                        ImageContainer wrapped = holder[0] != null ? holder[0] : new ImageContainer(response);
                        imageListener.onResponse(wrapped, isImmediate);
                    }

                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        // Volley errors with a reply keep the status, data and headers. Errors
                        // without one become the cause of a new VolleyError.
                        VolleyError forkError = error.networkResponse == null ? new VolleyError(error)
                                : new VolleyError(new NetworkResponse(error.networkResponse.statusCode,
                                        error.networkResponse.data, error.networkResponse.headers,
                                        error.networkResponse.notModified));
                        imageListener.onErrorResponse(forkError);
                    }
                }, maxWidth, maxHeight, scaleType);
        // Filled only after mLoader.get returns, which is why the listener above checks it for
        // null.
        holder[0] = new ImageContainer(container);
        return holder[0];
    }

    /** Container object for all of the data surrounding an image request. */
    public static class ImageContainer {
        public final com.android.volley.toolbox.ImageLoader.ImageContainer mContainer;

        public ImageContainer(com.android.volley.toolbox.ImageLoader.ImageContainer container) {
            mContainer = container;
        }

        /**
         * Cancelling forwards to Volley's container, which drops this listener from the shared
         * image request.
         */
        public void cancelRequest() {
            mContainer.cancelRequest();
        }

        public Bitmap getBitmap() {
            return mContainer.getBitmap();
        }

        public String getRequestUrl() {
            return mContainer.getRequestUrl();
        }
    }
}
