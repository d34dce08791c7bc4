/*
 * Wraps an OkHttp request body so that each chunk written to the network sink is counted and
 * reported as progress. writeTo puts a buffered ForwardingSink around the real sink. Each write
 * passes the bytes on, adds them to a running total and posts a what-1 Progress message to the
 * ProgressHandler, which calls the listener on the main thread.
 */
package app.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Buffer;
import okio.Sink;
import okio.ForwardingSink;
import okio.Okio;
import app.progress.ProgressListener2;

import com.meizu.cloud.pushsdk.networking.model.Progress;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {

    public final RequestBody delegate;
    public BufferedSink sink;
    public ProgressHandler handler;

    public ProgressRequestBody(RequestBody delegate, ProgressListener2 listener) {
        this.delegate = delegate;
        if (listener != null) {
            handler = new ProgressHandler(listener);
        }
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo wraps the sink it is given, so a repeated writeTo (retry or redirect)
        // writes to the new request and counts progress from zero.
        this.sink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(this.sink);
        // Flush sends bytes still held in the Okio buffer, and with them the final progress
        // messages.
        this.sink.flush();
    }
    // 重要地方 在这里监听进度
    public final Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long totalBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is read on the first write and then cached; a content length of 0
                // would be read again on every write.
                if (totalBytes == 0) {
                    totalBytes = ProgressRequestBody.this.contentLength();
                }
                // For example, writes of 8192, 8192 and 3616 bytes of a 20000-byte body report
                // 8192, 16384 and 20000.
                bytesWritten += byteCount;
                if (handler != null) {
                    handler.obtainMessage(1, new Progress(bytesWritten, totalBytes)).sendToTarget();
                }
            }
        };
    }
}
