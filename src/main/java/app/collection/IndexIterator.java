/*
 * Walks an ArrayMap's keys or values, or an ArrayHolder's array, by position from 0 up to a size
 * captured at construction. next reads the element at index and arms canRemove. remove steps index
 * back onto the element just returned, deletes that position from the source and lowers size, so
 * the next call reads the same position again against the smaller bound.
 */
package app.collection;

import app.marker.IndexedSource;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator, IndexedSource {
    public int index;
    /**
     * Set by next and cleared by remove, so remove works at most once per next.
     */
    public boolean canRemove;
    public int size;
    /**
     * Chooses the source: 0 reads ArrayMap keys, 1 reads ArrayMap values, and the ArrayHolder
     * constructor stores 2.
     */
    public int type;
    public Object source;

    /**
     * Leaves type at 0 and source null, so only the other two constructors give next something to
     * read.
     */
    public IndexIterator(int n) {
        this.size = n;
    }

    public IndexIterator(ArrayHolder arrayHolder) {
        this(arrayHolder.size);
        this.type = 2;
        this.source = arrayHolder;
    }

    public IndexIterator(ArrayMap arrayMap, int n) {
        this(arrayMap.size);
        this.type = n;
        this.source = arrayMap;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            Object element;
            int index = this.index;
            // type 0 walks keys, 1 walks values, anything else walks an ArrayHolder
            switch (this.type) {
                default: {
                    element = ((ArrayHolder)this.source).array[index];
                    break;
                }
                case 1: {
                    element = ((ArrayMap)this.source).valueAt(index);
                    break;
                }
                case 0: {
                    element = ((ArrayMap)this.source).keyAt(index);
                }
            }

            ++this.index;
            this.canRemove = true;
            return element;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Steps back to the element next just returned; e.g. after reading slot 2, index is 3
            // and becomes 2, which is also the position removed.
            int index = this.index - 1;
            this.index = index;
            switch (this.type) {
                default: {
                    ((ArrayHolder)this.source).removeAt(index);
                    break;
                }
                case 1: {
                    ((ArrayMap)this.source).removeAt(index);
                    break;
                }
                case 0: {
                    ((ArrayMap)this.source).removeAt(index);
                }
            }

            // Keeps the end bound in step with the one-shorter source; clearing canRemove makes a
            // second remove without next throw IllegalStateException.
            --size;
            this.canRemove = false;
            return;
        }
        throw new IllegalStateException("Call next() before removing an element.");
    }
}
