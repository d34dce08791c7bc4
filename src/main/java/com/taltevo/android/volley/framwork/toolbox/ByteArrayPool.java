/*
 * Exposes served Volley's byte-buffer pool under this package's name. Every call goes straight to
 * the wrapped pool.
 */
package com.taltevo.android.volley.framwork.toolbox;

/**
 * Pool of byte[] buffers handed to {@link PoolingByteArrayOutputStream}; the served Volley pool
 * does the work.
 */
public class ByteArrayPool {
    /**
     * The wrapped pool is public, so code that needs Volley's own pool type can take it from here.
     */
    public final com.android.volley.toolbox.ByteArrayPool mPool;

    public ByteArrayPool(int sizeLimit) {
        mPool = new com.android.volley.toolbox.ByteArrayPool(sizeLimit);
    }

    public byte[] getBuf(int len) {
        return mPool.getBuf(len);
    }

    public void returnBuf(byte[] buf) {
        mPool.returnBuf(buf);
    }
}
