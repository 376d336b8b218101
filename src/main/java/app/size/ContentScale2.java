/*
 * Two scaling modes, FILL and FIT, with no attached data or behaviour.
 */
package app.size;

public enum ContentScale2 {
    FILL, FIT
}
