/*
 * Presents an ArrayMap's values as a live Collection: lookups go through indexOfValue, removals
 * delete whole entries from the map, and add and addAll always throw
 * UnsupportedOperationException. Iteration uses IndexIterator in value mode, while the bulk
 * methods and toArray walk values by index through valueAt.
 */
package app.collection;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesView implements Collection {
    public final ArrayMap map;

    public ValuesView(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object object) {
        boolean found = this.map.indexOfValue(object) >= 0;
        return found;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            // Stops at the first element not found; an empty argument returns true.
            if (this.contains(iterator.next())) continue;
            return false;
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object object) {
        MapStorage mapStorage = this.map;
        // Removes one entry only, even if several entries hold an equal value.
        int index = mapStorage.indexOfValue(object);
        if (index >= 0) {
            mapStorage.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        MapStorage mapStorage = this.map;
        int count = mapStorage.size;
        int i = 0;
        int changed = 0;
        // Scans forward; after a removeAt at i, i is held back by one and count lowered, so the
        // same position is read again. E.g. values [a, b, c] removing b: at i 1 the entry goes,
        // count becomes 2, and the next pass reads valueAt(1) again.
        while (i < count) {
            boolean contained = collection.contains(mapStorage.valueAt(i));
            int nextCount = count;
            int current = i;
            if (contained) {
                mapStorage.removeAt(i);
                current = i - 1;
                // changed latches to 1 on the first removal and is returned as a boolean.
                changed = 1;
                nextCount = count - 1;
            }
            i = current + 1;
            count = nextCount;
        }
        return changed != 0;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        MapStorage mapStorage = this.map;
        int count = mapStorage.size;
        int i = 0;
        int changed = 0;
        while (i < count) {
            boolean contained = collection.contains(mapStorage.valueAt(i));
            int nextCount = count;
            int current = i;
            // Same stepping as removeAll with the test inverted: entries whose value is absent
            // from the collection are the ones removed.
            if (!contained) {
                mapStorage.removeAt(i);
                current = i - 1;
                changed = 1;
                nextCount = count - 1;
            }
            i = current + 1;
            count = nextCount;
        }
        return changed != 0;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray() {
        MapStorage mapStorage = this.map;
        int count = mapStorage.size;
        Object[] result = new Object[count];
        for (int i = 0; i < count; ++i) {
            result[i] = mapStorage.valueAt(i);
        }
        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        MapStorage mapStorage = this.map;
        int count = mapStorage.size;
        Object[] result = array;
        // Same sizing rule as the key view: a short array is replaced, and a longer one gets null
        // just after the last value.
        if (array.length < count) {
            result = (Object[])Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; ++i) {
            result[i] = mapStorage.valueAt(i);
        }
        if (result.length > count) {
            result[count] = null;
        }
        return result;
    }
}
