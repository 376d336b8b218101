/*
 * Takes the source iterator from a TransformingSequence once, at construction, and forwards
 * hasNext to it. remove always throws.
 */
package app.functions;

import app.iterators.IndexedSource;
import java.util.Iterator;

/**
 * Iterates the parent's source, applying the parent's transform to each element.
 */
public final class MappingIterator implements Iterator, IndexedSource {
	public final TransformingSequence parent;
	public final Iterator source;

	public MappingIterator(TransformingSequence parent) {
		this.parent = parent;
		this.source = parent.source.iterator();
	}

	@Override // java.util.Iterator
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override // java.util.Iterator
	public final Object next() {
		TransformingSequence transformingSequence = this.parent;
		Object next = this.source.next();
		// The transform is read from the parent on each call and runs once per next, so calling
		// only hasNext never invokes it.
		return transformingSequence.transform.invoke(next);
	}

	@Override // java.util.Iterator
	public final boolean hasNext() {
		return this.source.hasNext();
	}
}
