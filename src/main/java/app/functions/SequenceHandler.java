/*
 * Abstract base whose subclasses implement dispatch for a value and a v1.h_2 argument.
 */
package app.functions;

public abstract class SequenceHandler {
	public abstract void dispatch(Object value, v1.h_2 handler);
}
