/*
 * A no-argument action that hands a neighbouring quantity to a callback: it works out count minus
 * or plus one and invokes action only when the result stays within 1 to 99.
 */
package app.ui.components;

import kotlin.Unit;
import app.ui.lambda.NodeFactory;
import app.ui.lambda.StringCallback;

public final class StepAction implements NodeFactory {
    public final int mode;
    public final int count;

    public final StringCallback action;


    /**
     * count comes first and mode second. E.g. count 1 in mode 0 calls nothing, and count 98 in any
     * other mode sends 99.
     */
    public StepAction(int i, int i2, StringCallback action) {
        this.mode = i2;
        this.count = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // mode 0 decrements down to 1, otherwise increments up to 99
        switch (this.mode) {
            case 0: {
                if (this.count > 1) {
                    action.invoke(Integer.valueOf(this.count - 1));
                }
                return Unit.INSTANCE;
            }
            default: {
                // At 99 the callback is not invoked, yet Unit is still returned.
                if (this.count < 99) {
                    action.invoke(Integer.valueOf(this.count + 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
