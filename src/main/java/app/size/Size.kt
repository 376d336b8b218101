/*
 * Pairs a width and a height Dimension, and UNSPECIFIED marks both sides as undefined.
 */
package app.size

import app.dimension.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val UNSPECIFIED: Size = Size(DimensionUndefined.INSTANCE, DimensionUndefined.INSTANCE)
    }
}
