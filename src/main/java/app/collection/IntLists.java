/*
 * of creates an IntList sized for the given elements and appends them after its current size,
 * growing capacity first and moving any elements from that point on; an empty argument returns the
 * new list as is.
 */
package app.collection;

import app.util.ArrayUtils;

public abstract class IntLists {
    public static final int INITIAL_SIZE = 0;

    static {
        int[] empty = EmptyIntArrays.EMPTY;
    }

    public static final IntList of(int ... elements) {
        IntList intList = new IntList(elements.length);
        int start = intList.size;
        int end;
        // A negative size falls through to the IndexOutOfBoundsException below.
        if (start >= 0) {
            if (elements.length == 0) {
                return intList;
            }
            intList.ensureCapacity(elements.length + start);
            int[] content = intList.content;
            if (start != (end = intList.size)) {
                ArrayUtils.copyInto(content, content, elements.length + start, start, end);
            }
            ArrayUtils.copyIntoDefault(elements, content, start, 0, 12);
            // size advances by the number of elements added; e.g. size 0 plus three elements gives
            // 3.
            intList.size += elements.length;
            return intList;
        }
        throw new IndexOutOfBoundsException(androidx.compose.material3.a_2.q(start, "Index ", " must be in 0..").append(intList.size).toString());
    }
}
