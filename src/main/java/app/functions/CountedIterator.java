/*
 * Lazily walks a CountedSequence's source iterator. left counts down the elements still to skip or
 * still to yield, depending on kind.
 */
package app.functions;

import app.iterators.IndexedSource;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Kind 0 skips the first {@code count} elements of the source; kind 1 yields at most {@code count} elements.
 */
public final class CountedIterator implements Iterator, IndexedSource {
	public final int kind;
	/**
	 * Starts at the sequence's count. Kind 0 decrements it while discarding elements; kind 1
	 * decrements it for each element returned.
	 */
	public int left;
	public final Iterator source;

	public CountedIterator(CountedSequence countedSequence) {
		this.kind = 0;
		this.source = countedSequence.source.iterator();
		this.left = countedSequence.count;
	}

	@Override // java.util.Iterator
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	/**
	 * The byte parameter is never read; it only distinguishes this overload, which selects kind 1.
	 */
	public CountedIterator(CountedSequence countedSequence, byte marker) {
		this.kind = 1;
		this.left = countedSequence.count;
		this.source = countedSequence.source.iterator();
	}

	@Override // java.util.Iterator
	public final boolean hasNext() {
		switch (this.kind) {
			case 0:
				// Skipping happens on the first hasNext or next call. With count 2 over a, b, c,
				// it discards a and b, leaving left at 0 and c as the next element.
				while (this.left > 0 && this.source.hasNext()) {
					this.source.next();
					this.left--;
				}
				return this.source.hasNext();
			default:
				// With count 2 over a, b, c, this turns false after two next calls even though c
				// remains in the source.
				return this.left > 0 && this.source.hasNext();
		}
	}

	@Override // java.util.Iterator
	public final Object next() {
		switch (this.kind) {
			case 0:
				while (this.left > 0 && this.source.hasNext()) {
					this.source.next();
					this.left--;
				}
				break;
			default:
				// Checked before the source is touched, so once left reaches zero this throws
				// NoSuchElementException without advancing the source.
				if (this.left == 0) {
					throw new NoSuchElementException();
				}
				this.left--;
				return this.source.next();
		}
		return this.source.next();
	}
}
