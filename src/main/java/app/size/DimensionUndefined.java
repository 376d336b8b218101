package app.size;

import c2.l_2;

/**
 * A placeholder that represents an undefined dimension.
 */
public final class DimensionUndefined extends l_2 {
    /**
     * One shared instance. Without an equals override, comparisons use identity.
     */
    public static final DimensionUndefined INSTANCE = new DimensionUndefined();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
