/*
 * Picks one random provider when the class loads, based on a stored SDK level.
 */
package app.random;

import app.random2.ThreadLocalRandomSource;

public abstract class SecureRandomFactory {

    public static final RandomProvider provider;

    static {
        Integer sdkInt = y1.a_2.a;
        // Below API 34 use the older implementation
        if (sdkInt != null && sdkInt.intValue() < 34) {
            provider = new ThreadRandomProvider();
        } else {
            provider = new ThreadLocalRandomSource();
        }
    }

    public SecureRandomFactory() {}

    public SecureRandomFactory(int i) {}
}
