/*
 * Presents an ArrayMap's keys as a live Set: lookups, removals and clear go straight to the
 * backing map, while add and addAll always throw UnsupportedOperationException. Iteration uses
 * IndexIterator in key mode, and hashing, retainAll and toArray walk keys by index through keyAt,
 * so any change made through the view is a change to the map itself.
 */
package app.collection;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements Set {
    public final ArrayMap map;

    public KeySetView(ArrayMap arrayMap) {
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
        return this.map.containsKey(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object object) {
        // Equal to any Set of the same size whose elements are all keys here; a
        // NullPointerException or ClassCastException raised by that check counts as not equal.
        if (this == object) return true;
        if (object instanceof Set) {
            Set set = (Set)object;
            try {
                int count = this.map.size;
                if (count == set.size()) {
                    if (this.map.containsAllKeys(set)) {
                        return true;
                    }
                }
                return false;
            }
            catch (NullPointerException | ClassCastException classCastException) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Sums key hashes from the last index down, a null key adding 0, as the Set contract needs
        // for equal sets to hash equally; e.g. keys hashing to 3 and 5 give 8.
        int i = -1 + this.map.size;
        while (i >= 0) {
            Object object = this.map.keyAt(i);
            hash += object == null ? 0 : object.hashCode();
            --i;
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object object) {
        MapStorage mapStorage = this.map;
        // A negative index means the key is absent, so the map is left untouched and false is
        // returned.
        int index = mapStorage.indexOfKey(object);
        if (index >= 0) {
            mapStorage.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean changed;
        MapStorage mapStorage = this.map;
        int count = mapStorage.size;
        // Counts down from the last index, so after a removeAt at i the loop goes on at i - 1,
        // below the removed position.
        for (int i = count - 1; i >= 0; --i) {
            if (collection.contains(mapStorage.keyAt(i))) continue;
            mapStorage.removeAt(i);
        }
        // The result compares sizes before and after instead of tracking each removal.
        if (count != mapStorage.size) {
            changed = true;
        } else {
            changed = false;
        }
        return changed;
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
            result[i] = mapStorage.keyAt(i);
        }
        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        MapStorage mapStorage = this.map;
        int count = mapStorage.size;
        Object[] result = array;
        // A too-short array is replaced by a new one of the same component type sized to count;
        // otherwise keys are written into the caller's array.
        if (array.length < count) {
            result = (Object[])Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; ++i) {
            result[i] = mapStorage.keyAt(i);
        }
        // When room is left, the slot after the last key is set to null; e.g. 2 keys in a length-5
        // array null out index 2.
        if (result.length > count) {
            result[count] = null;
        }
        return result;
    }
}
