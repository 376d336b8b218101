/*
 * Immutable pair whose two values are fixed at construction.
 */
package model.pair;

public final class LoadedPair {
   public final d.b_2 first;
   public final E1.a_2 second;

    public LoadedPair(d.b_2 first, E1.a_2 second) {
        this.first = first;
        this.second = second;
    }
}
