/*
 * Continuation for MappingCollector.emit. invokeSuspend records the incoming result and ORs
 * Integer.MIN_VALUE into label, so only the top bit changes, then calls owner.emit with a null
 * value and this object.
 */
package app.feature.cart;

import app.coroutines.SuspendContinuation;
import app.coroutines.impl.ContinuationBase;

public final class EmitContinuation2 extends ContinuationBase {
    public final MappingCollector owner;

    public EmitContinuation2(MappingCollector owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object currentResult) {
        this.result = currentResult;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
