/*
 * Adapts a PathIteratorState to Kotlin's Iterator and turns each verb plus its buffered floats
 * into a PathSegment. The constructor picks PathIteratorPreApi34Impl below SDK 34 and
 * PathIteratorApi34 from 34 on. hasNext delegates to the state, while next fills the state's
 * shared points buffer through nextVerb and copies the needed floats out. Done and Close return
 * the shared constants from PathSegments, so these two segments are not built anew on each call.
 */
package app.graphics.path

import android.graphics.Path
import android.graphics.PointF

import androidx.graphics.path.PathIteratorPreApi34Impl

class PathSegmentIterator(path: Path, conicEvaluation: Int, conicWeight: Float) : Iterator<PathSegment> {
    val impl: PathIteratorState
    init {
        if ((android.os.Build.VERSION.SDK_INT < 34)) {
            val preApi34 = PathIteratorPreApi34Impl(path, conicEvaluation, conicWeight)
            impl = preApi34
        } else {
            val api34 = PathIteratorApi34(path, conicEvaluation, conicWeight)
            impl = api34
        }
    }
    
    override fun hasNext(): Boolean {
        return impl.hasMoreSegments()
    }
    
    override fun next(): PathSegment {
        // This one buffer is overwritten on every nextVerb call, so its values are copied into new
        // PointF objects before the segment is returned.
        val data = impl.points
        val verb = impl.nextVerb(data, 0)
        if ((verb == PathVerb.Done)) {
            return PathSegments.donePath
        }
        if ((verb == PathVerb.Close)) {
            return PathSegments.closePath
        }
        val weight: Float
        // A conic uses only three points, or six floats, so index 6 is free to carry its weight;
        // every other verb gets weight 0.
        if ((verb == PathVerb.Conic)) {
            weight = data[6]
        } else {
            weight = 0f
        }
        val ordinal = verb.ordinal
        val points: Array<android.graphics.PointF>
        // The number of points read from the buffer depends on the verb
        when (ordinal) {
            0 -> {
                points = arrayOf(PointF(data[0], data[1]))
            }
            1 -> {
                points = arrayOf(PointF(data[0], data[1]), PointF(data[2], data[3]))
            }
            // Ordinals 2 and 3 both read three points; for a conic the seventh float has already
            // been taken as the weight above.
            3, 2 -> {
                points = arrayOf(PointF(data[0], data[1]), PointF(data[2], data[3]), PointF(data[4], data[5]))
            }
            4 -> {
                points = arrayOf(PointF(data[0], data[1]), PointF(data[2], data[3]), PointF(data[4], data[5]), PointF(data[6], data[7]))
            }
            else -> {
                // Any other ordinal produces a segment with an empty point array.
                points = arrayOf<android.graphics.PointF>()
            }
        }
        return PathSegment(verb, points, weight)
    }
}
