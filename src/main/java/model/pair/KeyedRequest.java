/*
 * Immutable l_2 subtype bundling a key, a name and an E1.a_2 value, all fixed at construction.
 */
package model.pair;

import c.k_2;

import c2.l_2;

public final class KeyedRequest extends l_2 {
    public final k_2 key;
    public final String name;
    public final E1.a_2 value;

    public KeyedRequest(k_2 key, String name, E1.a_2 value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }
}
