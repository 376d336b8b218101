/*
 * Wraps a strictly positive pixel count with value equality, so instances holding the same px are
 * equal and hash alike.
 */
package app.size;

import c2.l_2;

/**
 * A dimension measured in pixels.
 */
public final class DimensionPx extends l_2 {
    public final int px;

    public DimensionPx(int n) {
        this.px = n;
        // A zero or negative n throws, so no instance with px <= 0 is ever returned; for example,
        // new DimensionPx(0) fails.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DimensionPx) {
            int otherPx = ((DimensionPx) o).px;
            if (this.px == otherPx) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return px;
    }

    @Override
    public final String toString() {
        return String.valueOf(px);
    }
}
