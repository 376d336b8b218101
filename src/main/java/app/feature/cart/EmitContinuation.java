/*
 * Resumes MappingCollector.emit. invokeSuspend stores the result and sets the sign bit of label
 * while keeping its low bits (label 1 becomes Integer.MIN_VALUE | 1), then calls emit again with
 * null and itself.
 */
package app.feature.cart;

import app.coroutines.SuspendContinuation;
import app.coroutines.impl.ContinuationBase;

public final class EmitContinuation extends ContinuationBase {
    public final MappingCollector owner;

    public EmitContinuation(MappingCollector owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
