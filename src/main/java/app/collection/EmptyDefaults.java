/*
 * Loading the class builds and drops an EmptyObjectHolder given zero.
 */
package app.collection;

public abstract class EmptyDefaults {
    public static final int DEFAULT_SIZE = 0;

    static {
        new EmptyObjectHolder(0);
    }
}
