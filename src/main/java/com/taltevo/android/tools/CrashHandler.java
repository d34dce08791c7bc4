/*
 * A singleton that, once init has run, sits in front of the previous default uncaught-exception
 * handler. Each crash is written to a log named by its timestamp under the app's files directory
 * and then passed on, so the usual crash handling still happens.
 */
package com.taltevo.android.tools;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide uncaught-exception handler: writes the stack trace to files/crash/ and hands the crash
 * on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The identity check keeps a second init from storing this handler as its own predecessor,
        // which would make uncaughtException call itself.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // Any failure while writing is swallowed, so the crash still reaches the previous
            // handler.
            File dir = new File(mContext.getFilesDir(), "crash");
            if (dir.isDirectory() || dir.mkdirs()) {
                String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
                PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, name)));
                pw.println("thread: " + thread.getName());
                ex.printStackTrace(pw);
                pw.close();
            }
        } catch (Exception ignored) {
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
