/*
 * Immutable description of one path segment, made of its verb, its points and a conic weight, with
 * equality, hashing and text output all built from those three values.
 */
package app.graphics.path

import android.graphics.PointF

import app.ui.actions.ComposeHelpers
import java.util.Arrays

class PathSegment(val type: PathVerb, val points: Array<PointF>, val weight: Float) {
    
    public override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        val c = other?.javaClass
        if (PathSegment::class.java != c) {
            return false
        }
        val segment = other as PathSegment
        if (type != segment.type) {
            return false
        }
        // Arrays.equals compares the PointF elements pairwise, so two segments with equal
        // coordinates match even when they hold distinct arrays.
        if (!(Arrays.equals(points, segment.points))) {
            return false
        }
        return weight == segment.weight
    }
    
    public override fun hashCode(): Int {
        // Mixes the verb, the point array's content hash and the weight with multiplier 31, so
        // segments that differ only in point order usually hash differently.
        val i = ((type.hashCode() * 31) + Arrays.hashCode(points)) * 31
        return i + weight.hashCode()
    }
    
    public override fun toString(): String {
        return ComposeHelpers.appendFloatChar(StringBuilder().append("PathSegment(type=").append(type).append(", points=").append(Arrays.toString(points)).append(", weight="), weight, ')')
    }
}
