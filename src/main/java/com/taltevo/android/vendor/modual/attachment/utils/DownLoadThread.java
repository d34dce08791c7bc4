/*
 * Downloads a URL to a local file on its own thread and reports progress to a listener through a
 * Handler. run posts a start event and calls downLoadFile. On success it posts a finish event; on
 * failure it deletes any partial file, then posts an error. downLoadFile first sends a one-byte
 * Range probe. If the reply carries Content-Range, the file is fetched in sequential ranged parts
 * with per-part retries; otherwise a plain 200 response body is streamed straight into the file.
 */
package com.taltevo.android.vendor.modual.attachment.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taltevo.android.developer.ELog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadThread extends Thread {
    public static final String TAG = DownLoadThread.class.getSimpleName();

    public String mDownloadUrl;
    public String mLocalSavePath;

    /**
     * Each notify method posts to this handler, so it must be non-null, and listener callbacks run
     * on its thread in the order they were posted.
     */
    public Handler mHandler;
    public FileDownloadListener mFileDownloadListener;


    /**
     * Only stores the arguments; the download begins when start() runs run on the new thread.
     */
    public DownLoadThread(Handler handler, String downloadUrl, String localSavePath, FileDownloadListener listener) {
        mHandler = handler;

        mDownloadUrl = downloadUrl;
        mLocalSavePath = localSavePath;
        mFileDownloadListener = listener;
    }


    /**
     * The listener is checked for null when the posted Runnable executes, not when it is posted.
     */
    private void notifyDownloadFinish() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadFinish();
                }
            }
        });
    }

    private void notifyDownloadLength(final int downloadlength, final int totalLength) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadSize(downloadlength, totalLength);
                }
            }
        });
    }

    private void notifyDownloadStart() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadStart();
                }
            }
        });
    }

    private void notifyDownloadError() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onDownloadError();
                }
            }
        });
    }


    /**
     * Returns true only after the whole body has been written. It returns false when external
     * storage is not mounted, when the parent directory is missing after mkdirs, on a bad length,
     * on a non-200 plain reply, when a part keeps failing, or on IOException or
     * NumberFormatException.
     */
    public boolean downLoadFile(String downloadUrl, String localSavePath) {
        ELog.d(TAG, "downLoadFile " + downloadUrl);
        try {
            String sdcardState = Environment.getExternalStorageState();
            if (!sdcardState.equals(Environment.MEDIA_MOUNTED)) {
                return false;
            }

            File file = new File(localSavePath);
            // The result of mkdirs is ignored; the existence check that follows decides whether to
            // continue.
            file.getParentFile().mkdirs();
            if (!file.getParentFile().exists()) {
                return false;
            }
            file.createNewFile();

            URL url = new URL(downloadUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

            int maxRetryCount = 3;
            // Used as the number of parts rather than a byte count, since chunk is contentLength /
            // bytesPerReq.
            int bytesPerReq = 100;
            int contentLength = 0;
            int contentReceived = 0;
            int stage;
            int step = 0;
            int chunk;
            int remain;
            int startOffset;
            int endOffset;

            // Asks for byte 0 only. A server that supports ranges answers with a Content-Range
            // such as "bytes 0-0/1050", which carries the total size.
            httpURLConnection.setRequestProperty("Range", "bytes=0-0");
            httpURLConnection.connect();
            String contentRange = httpURLConnection.getHeaderField("Content-Range");
            if (!TextUtils.isEmpty(contentRange)) {
                // Range requests are supported: fetch the file in a fixed number of parts
                contentLength = Integer.parseInt(contentRange.substring(contentRange.lastIndexOf("/") + 1, contentRange.length()));
                // The total is the text after the last '/'. For 1050 that gives chunk 10 and
                // remain 50. A non-numeric total throws NumberFormatException, which is caught and
                // returns false.
                chunk = contentLength / bytesPerReq;
                remain = contentLength % bytesPerReq;

                httpURLConnection.disconnect();

                if (contentLength <= 0 || (chunk <= 0 && remain <= 0)) {
                    return false;
                }

                // Opening the stream truncates the empty file created above, and parts are
                // appended in stage order.
                FileOutputStream fileOutputStream = new FileOutputStream(file);

                byte[] buffer = new byte[8192];
                stage = 0;
                contentReceived = 0;

                do {
                    // Files under 100 bytes have chunk 0 and are fetched in one range of remain
                    // bytes; the loop condition then ends after that single part is received.
                    if (chunk == 0) {
                        startOffset = 0;
                        endOffset = remain - 1;
                    } else {
                        // Stage k covers chunk*k through chunk*(k+1)-1, and the last stage also
                        // takes remain. For 1050 bytes, stage 0 is 0-9 and stage 99 is 990-1049.
                        startOffset = chunk * stage;
                        endOffset = chunk * (stage + 1) - 1;
                        if (stage == bytesPerReq - 1) {
                            endOffset += remain;
                        }
                    }
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestProperty("Range", "bytes=" + startOffset + "-" + endOffset);
                    httpURLConnection.connect();

                    // Only 206 Partial Content counts as a received part.
                    if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                        InputStream inputStream = httpURLConnection.getInputStream();

                        int read;
                        while ((read = inputStream.read(buffer)) > 0) {

                            fileOutputStream.write(buffer, 0, read);
                            contentReceived += read;
                        }

                        inputStream.close();
                        ++stage;
                        // Resetting step gives each part its own retry count.
                        step = 0;

                        notifyDownloadLength(contentReceived, contentLength);

                        httpURLConnection.disconnect();
                    } else {
                        // A failing part is tried again at the same offsets. The first three
                        // failures raise step to 3, and the fourth failure returns false.
                        if (step >= maxRetryCount) {
                            return false;
                        } else {
                            httpURLConnection.disconnect();
                            ++step;
                        }
                    }

                } while (stage < (chunk == 0 ? 1 : bytesPerReq));

                fileOutputStream.close();
                SystemClock.sleep(500);
            } else {
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // getContentLength returns -1 when the length is unknown, and that value is
                    // passed on as the total in progress reports.
                    contentLength = httpURLConnection.getContentLength();
                    FileOutputStream fos = new FileOutputStream(file);
                    byte buf[] = new byte[8192];

                    InputStream is = httpURLConnection.getInputStream();
                    int readCnt;

                    // The update clause runs after each write, so progress is posted once per
                    // buffer with the running total.
                    for (; (readCnt = is.read(buf)) > 0; notifyDownloadLength(contentReceived, contentLength)) {
                        fos.write(buf, 0, readCnt);
                        contentReceived += readCnt;
                    }

                    is.close();
                    fos.close();
                    httpURLConnection.disconnect();

                    SystemClock.sleep(500);
                } else {
                    // A non-200 reply with no Content-Range counts as a failure.
                    httpURLConnection.disconnect();
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

            return false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    public void run() {
        notifyDownloadStart();

        // Deleting before posting the error ensures the partial file is gone by the time
        // onDownloadError runs.
        if (downLoadFile(mDownloadUrl, mLocalSavePath)) {
            notifyDownloadFinish();
        } else {
            File file = new File(mLocalSavePath);
            if (file.exists()) {
                file.delete();
            }
            notifyDownloadError();
        }
    }


    /**
     * Every callback runs on the handler's thread. onDownloadSize receives the bytes received so
     * far and the total length.
     */
    public interface FileDownloadListener {
        void onDownloadStart();
        void onDownloadSize(int downloadLength, int totalLength);
        void onDownloadFinish();
        void onDownloadError();
    }
}
