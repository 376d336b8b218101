/*
 * Lazy sequence that stores a source, a predicate and an inverted flag. The SequenceIterator
 * created by iterator reads all three later.
 */
package app.functions;

import app.ui.lambda.StringCallback;
import java.util.Iterator;

public final class FilteringSequence implements Sequence {
	public final Sequence source;
	public final boolean inverted;
	public final StringCallback predicate;

	public FilteringSequence(Sequence sequence, boolean inverted, StringCallback predicate) {
		this.source = sequence;
		this.inverted = inverted;
		this.predicate = predicate;
	}

	@Override // app.functions.Sequence
	public final Iterator iterator() {
		return new SequenceIterator(this);
	}
}
