/*
 * Lazy sequence that pairs a source with a StringCallback transform. Any non-zero kind iterates
 * through MappingIterator, which applies the transform per element. Kind 0 hands the whole
 * sequence to SequenceIterator.
 */
package app.functions;

import app.ui.lambda.StringCallback;
import java.util.Iterator;

public final class TransformingSequence implements Sequence {
	public final int kind;
	public final Sequence source;
	public final StringCallback transform;

	public TransformingSequence(
		Sequence sequence,
		StringCallback function1,
		int kind) {
		this.kind = kind;
		// Both branches store the same source and transform, so kind only affects which iterator
		// gets built.
		switch (kind) {
			case 1:
				this.source = sequence;
				this.transform = function1;
				return;
			default:
				IteratorFunction iteratorFunction = IteratorFunction.INSTANCE;
				this.source = sequence;
				this.transform = function1;
				return;
		}
	}

	@Override // app.functions.Sequence
	public final Iterator iterator() {
		switch (this.kind) {
			case 0:
				return new SequenceIterator(this);
			default:
				return new MappingIterator(this);
		}
	}
}
