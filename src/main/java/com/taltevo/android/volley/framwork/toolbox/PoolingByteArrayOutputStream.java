package com.taltevo.android.volley.framwork.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A variation of {@link java.io.ByteArrayOutputStream} that uses a pool of byte[]. On {@link
 * #close}, the buffer is returned to the pool rather than being GCed.
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * If the {@link #PoolingByteArrayOutputStream(ByteArrayPool)} constructor is called, this
     * is the default size to which the {@code byte[]} buffer is set. The {@code byte[]} will
     * expand as needed.
     */
    public static final int DEFAULT_SIZE = 256;

    public final ByteArrayPool mPool;

    /**
     * Constructs a new {@code PoolingByteArrayOutputStream} with a default size of 256
     * bytes. If more than 256 bytes are written to this instance, the underlying {@code
     * byte[]} will expand.
     *
     * @param pool the {@link ByteArrayPool} from which to obtain the {@code byte[]} buffer
     */
    public PoolingByteArrayOutputStream(final ByteArrayPool pool) {
        this(pool, DEFAULT_SIZE);
    }

    /**
     * Constructs a new {@code PoolingByteArrayOutputStream} with a default size of
     * {@code size} bytes. If more than {@code size} bytes are written to this instance,
     * the underlying {@code
     * byte[]} will expand.
     *
     * @param pool the {@link ByteArrayPool} from which to obtain the {@code byte[]} buffer
     */
    public PoolingByteArrayOutputStream(final ByteArrayPool pool, final int size) {
        mPool = pool;
        // The buffer is never smaller than DEFAULT_SIZE. For example, a requested size of 100
        // still asks the pool for 256 bytes.
        buf = mPool.getBuf(Math.max(size, DEFAULT_SIZE));
    }

    @Override
    public void close() throws IOException {
        mPool.returnBuf(buf);
        // After close the buffer belongs to the pool again. A later write reaches expand with a
        // null buf and throws.
        buf = null;
        super.close();
    }

    @Override 
    public void finalize() {
        mPool.returnBuf(buf);
    }
    
    /**
     * Grows the buffer to twice the needed length. For example, count 300 plus 10 bytes asks the
     * pool for 620. The old buffer goes back to the pool only after its bytes have been copied.
     */
    private void expand(int i) {
        /* Can the buffer handle @i more bytes, if not expand it */
        if (count + i <= buf.length) {
            return;
        }
        byte[] newbuf = mPool.getBuf((count + i) * 2);
        System.arraycopy(buf, 0, newbuf, 0, count);
        mPool.returnBuf(buf);
        buf = newbuf;
    }
    
    @Override 
    public synchronized void write(byte[] buffer, int offset, int len) {
        expand(len);
        super.write(buffer, offset, len);
    }
    
    @Override
    public synchronized void write(int oneByte)  {
        expand(1);
        super.write(oneByte);
    }
    
}
