/*
 * Three precision levels, EXACT, INEXACT and AUTOMATIC, with no further data.
 */
package app.size;

public enum Precision {
    EXACT, INEXACT, AUTOMATIC
}
