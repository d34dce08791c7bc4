package com.taltevo.android.gallery;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fetches pictures by url for saving. Blocking: call it off the main thread.
 */
public class ImageLoader {

    private final Context mContext;
    private final int mTimeoutSeconds;

    /**
     * @param timeoutSeconds how long a fetch may take, 0 for no limit
     */
    public ImageLoader(Context context, int timeoutSeconds) {
        mContext = context.getApplicationContext();
        mTimeoutSeconds = timeoutSeconds;
    }

    /**
     * Writes the picture at the url to the path; nothing is written when it cannot be fetched.
     */
    public void saveOut(String url, String outPath) {
        try {
            com.bumptech.glide.request.FutureTarget<File> target = Glide.with(mContext).asFile().load(url).submit();
            File file = mTimeoutSeconds > 0 ? target.get(mTimeoutSeconds, java.util.concurrent.TimeUnit.SECONDS) : target.get();
            File out = new File(outPath);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }
        } catch (IOException | java.util.concurrent.ExecutionException | java.util.concurrent.TimeoutException e) {
            new File(outPath).delete();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
