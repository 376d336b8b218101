/*
 * Resolves at once to Size.UNSPECIFIED without using the continuation argument. Both equals and
 * hashCode derive from that constant, so every instance hashes to the same value.
 */
package app.size;

public final class OriginalSizeResolver implements SizeResolver {

    @Override
    public Object resolve(Y.f_2 continuation) {
        return Size.UNSPECIFIED;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof OriginalSizeResolver) {
            Size size = Size.UNSPECIFIED;
            if (size.equals(size)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Size.UNSPECIFIED.hashCode();
    }
}
