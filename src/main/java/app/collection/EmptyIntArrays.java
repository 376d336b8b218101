/*
 * Loading builds a throwaway EmptyIntHolder of zero, then publishes one shared zero-length EMPTY.
 */
package app.collection;

public abstract class EmptyIntArrays {
    public static final int[] EMPTY;

    static {
        new EmptyIntHolder(0);
        EMPTY = new int[0];
    }
}
