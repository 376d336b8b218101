/*
 * Extends the Sequence contract with drop and take by a count n, each returning a Sequence.
 */
package app.functions;

public interface SlicedSequence extends Sequence {
	Sequence drop(int n);

	Sequence take(int n);
}
