package app.graphics.path;

import android.graphics.PointF;

/**
 * Utility object that provides reusable {@link PathSegment} instances
 * for common special path operations.
 */
public abstract class PathSegments {
    /**
     * Reusable path segment that represents the end of a path.
     */
    public static final PathSegment donePath =
            new PathSegment(PathVerb.Done, new PointF[0], 0f);

    /**
     * Reusable path segment that represents the closing of the current contour.
     */
    public static final PathSegment closePath =
            new PathSegment(PathVerb.Close, new PointF[0], 0f);
}
