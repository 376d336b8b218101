package app.api

import text.PriceFormatter

internal class CrashReportingHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        // A failure while logging is caught so the default handler still runs.
        try { PriceFormatter.logUncaught(thread, e) } catch (t: Throwable) { PriceFormatter.logError(t) }
        defaultHandler?.uncaughtException(thread, e)
    }
}
