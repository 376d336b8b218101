/*
 * Wraps one integer state as a no-argument action whose kind chooses between reading the state as
 * a fraction and adding one to it.
 */
package app.ui.actions;

import app.ui.lambda.NodeFactory;

import androidx.compose.runtime.MutableIntState;

public final class CounterAction implements NodeFactory {
    public final MutableIntState counter;
    public final int kind;

    public CounterAction(MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Divides in float arithmetic, so a counter of 250 yields 2.5 and a counter of 7
                // yields 0.07.
                return ((float)this.counter.getIntValue() / 100.0F);
            case 1:
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            // Kind 1 and every other kind do the same increment.
            default:
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
