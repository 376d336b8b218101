/*
 * Holds two ints packed into one long, first in the high 32 bits and second in the low 32;
 * equality and hashing use only the packed long, and toString unpacks it as (first, second).
 */
package app.collection;

public final class IntPair {
    public final long packedValue;

    public IntPair(long value) {
        this.packedValue = value;
    }

    public static long pack(int first, int second) {
        // Masking second keeps its sign bits out of the high half: pack(1, -1) gives
        // 0x00000001FFFFFFFF, not -1.
        return (long)second & 0xFFFFFFFFL | (long)first << 32;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof IntPair && this.packedValue == ((IntPair)object).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("(");
        long value = this.packedValue;
        return androidx.compose.material3.a_2.o(stringBuilder.append((int)(value >> 32)).append(", "), (int)(value & 0xFFFFFFFFL), ')');
    }
}
