/*
 * A coroutine body that acts on a visibility flag fixed at construction. When the flag is false it
 * writes false to showState. When it is true it launches LoadAssistsAction in the captured scope
 * with all four state holders. It returns without waiting for that load, so any later state
 * changes come from the launched job.
 */
package app.assist;

import androidx.compose.runtime.MutableState;

import common.PriceFormatter;
import app.ui.lambda.ComposableFunction2;
import coroutines.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityEffectJob extends SuspendLambda implements ComposableFunction2 {
    public final boolean visible;
    public final CoroutineScope scope;
    public final MutableState showState;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final MutableState refreshState;

    public VisibilityEffectJob(boolean z, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.visible = z;
        this.scope = coroutineScope;
        this.showState = mutableState;
        this.loadingState = mutableState2;
        this.messageState = mutableState3;
        this.refreshState = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.messageState;
        MutableState mutableState2 = this.refreshState;
        return new VisibilityEffectJob(this.visible, this.scope, this.showState, this.loadingState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately on a fresh copy rather than on this instance. It returns Unit
        // directly because invokeSuspend contains no suspension point.
        VisibilityEffectJob job = (VisibilityEffectJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes to throwOnFailure before any state is read or written.
        PriceFormatter.throwOnFailure(obj);
        boolean z = this.visible;
        MutableState mutableState = this.showState;
        if (!z) {
            // Only showState is written; loading, message and refresh states keep their current
            // values.
            mutableState.setValue(Boolean.FALSE);
        } else {
            // Passes showState to the loader as its first holder and leaves it unchanged in this
            // branch. Every run with the flag true starts another load.
            CoroutineUtils.launch(this.scope, null, new LoadAssistsAction(mutableState, this.loadingState, this.messageState, this.refreshState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
