/*
 * Wraps a fixed boolean and two callbacks, so invoking it runs either whenTrue or whenFalse and
 * then returns Unit.INSTANCE.
 */
package app.address.ui;

import app.ui.lambda.NodeFactory;

import kotlin.Unit;

public final class ConditionalAction implements NodeFactory {
    public final boolean condition;
    public final NodeFactory whenTrue;
    public final NodeFactory whenFalse;
    public final int mode;

    public ConditionalAction(boolean condition, NodeFactory whenTrue, NodeFactory whenFalse, int mode) {
        this.mode = mode;
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public Object invoke() {
        // Every mode value, including any besides 0 and 1, takes the same branch. Because
        // condition is fixed at construction, repeated calls always pick the same callback, and a
        // null chosen callback throws NullPointerException.
        switch (this.mode) {
            case 0:
                if (this.condition) {
                    this.whenTrue.invoke();
                } else {
                    this.whenFalse.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.condition) {
                    this.whenTrue.invoke();
                } else {
                    this.whenFalse.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.condition) {
                    this.whenTrue.invoke();
                } else {
                    this.whenFalse.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
