/*
 * Singleton sequence with no elements. drop and take return the same instance for any n, and
 * iterator returns the shared EmptyIterator.
 */
package app.functions;

import app.iterators.EmptyIterator;
import java.util.Iterator;

public final class EmptySequence implements Sequence, SlicedSequence {
	public static final EmptySequence INSTANCE = new EmptySequence();

	@Override // app.functions.SlicedSequence
	public final Sequence drop(int n) {
		return INSTANCE;
	}

	@Override // app.functions.SlicedSequence
	public final Sequence take(int n) {
		return INSTANCE;
	}

	@Override // app.functions.Sequence
	public final Iterator iterator() {
		return EmptyIterator.INSTANCE;
	}
}
