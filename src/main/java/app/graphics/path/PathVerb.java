package app.graphics.path;

/**
 * Enum representing the verbs of a path:
 * <p><ul>
 * <li>{@link #Move} &#8212; Verb for moving the pen to a new starting point;
 * <li>{@link #Line} &#8212; Verb for drawing a straight line;
 * <li>{@link #Quadratic} &#8212; Verb for drawing a quadratic Bezier curve;
 * <li>{@link #Conic} &#8212; Verb for drawing a conic curve;
 * <li>{@link #Cubic} &#8212; Verb for drawing a cubic Bezier curve;
 * <li>{@link #Close} &#8212; Verb for closing the current contour;
 * <li>{@link #Done} &#8212; Verb representing the end of the path
 * instructions.
 * </ul>
 */
public enum PathVerb {
    /**
     * Verb for moving the pen to a new starting point.
     */
    Move,

    /**
     * Verb for drawing a straight line from the current point
     * to a new point.
     */
    Line,

    /**
     * Verb for drawing a quadratic Bezier curve.
     */
    Quadratic,

    /**
     * Verb for drawing a conic curve.
     */
    Conic,

    /**
     * Verb for drawing a cubic Bezier curve.
     */
    Cubic,

    /**
     * Verb for closing the current contour.
     */
    Close,

    /**
     * Verb indicating the end of the path instruction list.
     */
    Done

}
