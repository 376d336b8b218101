package app.size

import android.content.Context

// Resolves to a square whose side is the larger of the display's width and height.
class ScreenSizeProvider(val context: Context) : SizeResolver {
    /**
     * Taking the larger side keeps the square big enough for either orientation; for example,
     * 1080x2400 gives 2400x2400.
     */
    override fun resolve(continuation: Y.f_2): Any {
        val M = context.resources.displayMetrics
        val widthPx = M.widthPixels
        val heightPx = M.heightPixels
        val dimension = DimensionPx(maxOf(widthPx, heightPx))
        return Size(dimension, dimension)
    }

    /**
     * Equality depends on the context alone, and hashCode uses the same field so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ScreenSizeProvider) {
            return context == other.context
        }
        return false
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
