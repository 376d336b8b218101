/*
 * Holds one final value built from committed content info, for commit listeners.
 */
package app.input;

public final class ContentInfoWrapper {

    public final E0.c_2 info;

    public ContentInfoWrapper(E0.c_2 info) {
        this.info = info;
    }
}
