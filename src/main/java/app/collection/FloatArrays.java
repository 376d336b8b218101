/*
 * Class initialization sizes a metadata table with LongArrays helpers for a requested capacity of
 * zero, marks one byte at index max, and then publishes a shared zero-length EMPTY float array.
 */
package app.collection;

import app.util.ArrayUtils;

public abstract class FloatArrays {
    public static final float[] EMPTY;

    static {
        long[] metadata = LongArrays.EMPTY;
        int capacity = LongArrays.capacityFor(0);
        int max;
        if (capacity > 0) {
            max = Math.max(7, LongArrays.normalizeCapacity(capacity));
        } else {
            max = 0;
        }
        if (max != 0) {
            // Each long packs eight one-byte slots, and the length is rounded up from max plus one
            // extra group; e.g. max 7 gives (22 & ~7) >> 3 = 2 longs.
            metadata = new long[(max + 15 & ~7) >> 3];
            ArrayUtils.fillEmpty(metadata);
        }
        // mark the sentinel slot at index max
        int index = max >> 3;
        // Slot max lives in long max >> 3 at bit offset (max & 7) * 8; for max 7 that is long 0,
        // shift 56, and all eight bits of that byte are set.
        int shift = (max & 7) << 3;
        long value = metadata[index];
        long mask = 255L << shift;
        metadata[index] = value & ~mask | mask;
        float[] values = new float[max];
        EMPTY = new float[0];
    }
}
