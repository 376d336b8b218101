/*
 * Keeps the resume point, a saved MutableState and the latest result between suspensions.
 */
package customerservice.ui;

import androidx.compose.runtime.MutableState;

// Continuation state for the suspending AddressFieldsKt.updateState.
public final class ResumeContinuation extends v1.c_2 {
    public int label;
    public MutableState state;
    public Object result;


    public ResumeContinuation(t1.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as being resumed before re-entering updateState
        // with it.
        this.label |= Integer.MIN_VALUE;
        return AddressFieldsKt.updateState(null, this);
    }

}
