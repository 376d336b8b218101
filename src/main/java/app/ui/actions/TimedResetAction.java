/*
 * Click handler that resets two visibility states and restarts a deadline. Kind 0 sets
 * dialogVisible to null and resultVisible to false, and any other kind uses the opposite pairing.
 */
package app.ui.actions;

import app.ui.lambda.NodeFactory;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class TimedResetAction implements NodeFactory {
    public final MutableState dialogVisible;
    public final MutableState resultVisible;
    public final MutableLongState deadline;
    /**
     * Only 0 is told apart. Every other value takes the default branch.
     */
    public final int kind;

    public TimedResetAction(MutableState dialogVisible, MutableState resultVisible, MutableLongState deadline, int kind) {
        this.kind = kind;
        this.dialogVisible = dialogVisible;
        this.resultVisible = resultVisible;
        this.deadline = deadline;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dialogVisible.setValue(null);
                this.resultVisible.setValue(Boolean.FALSE);
                // three minutes from now
                this.deadline.setLongValue(System.currentTimeMillis() + 180000L);
                return kotlin.Unit.INSTANCE;
            default:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.resultVisible.setValue(null);
                // Both kinds store the same wall-clock deadline: a current time of 1,000,000 ms
                // gives 1,180,000.
                this.deadline.setLongValue(System.currentTimeMillis() + 180000L);
                return kotlin.Unit.INSTANCE;
        }
    }
}
