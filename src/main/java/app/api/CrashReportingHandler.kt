/*
 * Logs any uncaught exception with its thread name, then passes it to the previously installed
 * handler, if one was given.
 */
package app.api

import android.util.Log

internal class CrashReportingHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        try { Log.e("CrashReporting", "uncaught exception in thread ${thread.name}", e) } catch (t: Throwable) { Log.e("CrashReporting", "logging failed", t) }
        defaultHandler?.uncaughtException(thread, e)
    }
}
