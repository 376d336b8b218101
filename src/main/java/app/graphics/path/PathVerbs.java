package app.graphics.path;

/**
 * Utility object that provides direct access to all {@link PathVerb} values.
 */
public abstract class PathVerbs {
    /**
     * Contains all {@link PathVerb} values in the order they were declared.
     */
    public static final PathVerb[] VERBS = PathVerb.values();
}
