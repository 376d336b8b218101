/*
 * Shared base for walking a Path segment by segment, holding the path, its conic settings and an
 * eight-float buffer that callers hand back to nextVerb.
 */
package app.graphics.path

import android.graphics.Path

abstract class PathIteratorState(val path: Path, val conicEvaluation: Int, val conicWeight: Float) {
    /**
     * Eight floats hold four x,y pairs, the largest point count PathSegmentIterator reads.
     */
    val points = FloatArray(8)
    
    abstract fun countPoints(includeAll: Boolean): Int
    
    abstract fun hasMoreSegments(): Boolean
    
    abstract fun nextVerb(points: FloatArray?, offset: Int): PathVerb
    
    companion object {
        /**
         * Loads the native library once, when the class is initialized.
         */
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
