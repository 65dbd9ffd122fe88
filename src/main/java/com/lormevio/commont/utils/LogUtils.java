/*
 * Wraps Timber with one switch per log level and an automatic tag naming the calling class, method
 * and line. Each public method checks its static allow flag and returns at once when it is false.
 * Otherwise it sets a one-off Timber tag from generateTag and passes on the message, the arguments
 * and any Throwable. The flags start false, so nothing is logged until code assigns them, and init
 * does nothing.
 */
package com.lormevio.commont.utils;

import java.util.Locale;

import timber.log.Timber;

public class LogUtils {
    public static boolean allowD;
    public static boolean allowE;
    public static boolean allowI;
    public static boolean allowV;
    public static boolean allowW;
    public static boolean allowWtf;

    private LogUtils() {
    }

    public static void init() {
    }

    private static String generateTag() {
        // Index 2 skips generateTag itself and the LogUtils method that called it, landing on that
        // method's caller. This holds only while generateTag is called straight from a public
        // logging method, as every one here does.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String fullClassName = caller.getClassName();
        // Keeps the simple class name, so for a.b.Foo a tag reads like Foo.bar(L:42).
        String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
        return String.format(Locale.getDefault(), "%s.%s(L:%d)", className, caller.getMethodName(), caller.getLineNumber());
    }

    public static void d(String message, Object... args) {
        if (!allowD)
            return;
        // Timber applies a tag set this way only to the next log call on the same thread, so the
        // tag and the log call must stay next to each other.
        Timber.tag(generateTag());
        Timber.d(message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        if (!allowD)
            return;
        Timber.tag(generateTag());
        Timber.d(t, message, args);
    }

    public static void e(String message, Object... args) {
        if (!allowE)
            return;
        Timber.tag(generateTag());
        Timber.e(message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        if (!allowE)
            return;
        Timber.tag(generateTag());
        Timber.e(t, message, args);
    }

    public static void i(String message, Object... args) {
        if (!allowI)
            return;
        Timber.tag(generateTag());
        Timber.i(message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        if (!allowI)
            return;
        Timber.tag(generateTag());
        Timber.i(t, message, args);
    }

    public static void v(String message, Object... args) {
        if (!allowV)
            return;
        Timber.tag(generateTag());
        Timber.v(message, args);
    }

    public static void v(Throwable t, String message, Object... args) {
        if (!allowV)
            return;
        Timber.tag(generateTag());
        Timber.v(t, message, args);
    }

    public static void w(String message, Object... args) {
        if (!allowW)
            return;
        Timber.tag(generateTag());
        Timber.w(message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        if (!allowW)
            return;
        Timber.tag(generateTag());
        Timber.w(t, message, args);
    }
}
