package com.taltevo.android.core.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.core.log.adapter.LogAdapter;

/**
 * Static facade; every call forwards to the shared printer, so replacing it through
 * printer(Printer) redirects all logging at once.
 */
@SuppressWarnings("unused")
public final class Logger {

    /**
     * Values 2 to 7 match android.util.Log priorities; EVENT at 8 lies outside that range and is
     * specific to this logger.
     */
    public static final int ASSERT = 7;
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int EVENT = 8;
    public static final int INFO = 4;
    public static final int VERBOSE = 2;
    public static final int WARN = 5;
    /**
     * Not final and not synchronized; swapping it while other threads log may let them see either
     * instance.
     */
    public static Printer printer = new LoggerPrinter();

    /**
     * It is used to change the tag or log priority
     *
     * @param tag The tag for the log, which can be null
     * @return the chain of methods.
     */
    public static Printer t(String tag) {
        return printer.t(tag);
    }

    /**
     * Log a debug message with optional format args.
     */
    public static void d(@NonNull String format, @Nullable Object... args) {
        printer.d(format, args);
    }

    /**
     * Log an error message with optional format args.
     */
    public static void e(@NonNull String format, @Nullable Object... args) {
        // Passes a null throwable so this overload and the Throwable overload share one printer
        // path.
        printer.e(null, format, args);
    }

    public static void e(@Nullable Throwable throwable, @NonNull String format, @Nullable Object... args) {
        printer.e(throwable, format, args);
    }

    /**
     * Log an event.
     */
    public static void event(@NonNull String format, @Nullable Object... args){
        printer.event(format, args);
    }

    /**
     * Log an info message with optional format args.
     */
    public static void i(@NonNull String format, @Nullable Object... args) {
        printer.i(format, args);
    }

    /**
     * Formats the given json content and print it
     */
    public static void json(@Nullable String json) {
        printer.json(json);
    }

    /**
     * Log a verbose message with optional format args.
     */
    public static void v(@NonNull String format, @Nullable Object... args) {
        printer.v(format, args);
    }

    /**
     * Log a warning message with optional format args.
     */
    public static void w(@NonNull String format, @Nullable Object... args) {
        printer.w(format, args);
    }

    /**
     * Log a assert message with optional format args.
     */
    public static void wtf(@NonNull String format, @Nullable Object... args) {
        printer.wtf(format, args);
    }

    /**
     * Formats the given xml content and print it
     */
    public static void xml(@Nullable String xml) {
        printer.xml(xml);
    }

    /**
     * Adapters are held by the current printer, so installing a new printer through
     * printer(Printer) does not carry earlier adapters over.
     */
    public static void addLogAdapter(@NonNull LogAdapter adapter) {
        printer.addAdapter(adapter);
    }

    public static void clearLogAdapters() {
        printer.clearLogAdapters();
    }

    /**
     * Takes any object instead of a format string, so no format args are applied.
     */
    public static void d(final Object object) {
        printer.d(object);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    @SuppressWarnings("WeakerAccess")
    public static void printer(@NonNull Printer printer) {
        Logger.printer = printer;
    }
}
