/*
 * Suspend lambda that takes a CoroutineScope. invoke builds a fresh instance bound to that scope
 * and runs its body, which launches eight independent jobs and returns without waiting for any of
 * them.
 */
package app.session;

import app.async.CoroutineScope;
import app.async.CoroutineUtils;
import app.base.Unit;
import app.common.PriceFormatter;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.ui.lambda.ComposableFunction2;

public final class StartupLauncher extends SuspendLambda implements ComposableFunction2 {
    public Object scope;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so the scope stored here is never shared between runs.
        StartupLauncher startupLauncher = new StartupLauncher(2, continuation);
        startupLauncher.scope = obj;
        return startupLauncher;
    }

    @Override // app.ui.lambda.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.instance);
    }

    // starts all startup jobs in the given scope
    @Override
    public final Object invokeSuspend(Object obj) {
        PriceFormatter.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineUtils.launch(coroutineScope, null, new ApiException(2, null), 3);
        CoroutineUtils.launch(coroutineScope, null, new ButtonDefaults2(2, null), 3);
        CoroutineUtils.launch(coroutineScope, null, new CartBottomBarContent(2, null), 3);
        CoroutineUtils.launch(coroutineScope, null, new CartRowCallback(2, null), 3);
        CoroutineUtils.launch(coroutineScope, null, new BackButtonContent(2, null), 3);
        CoroutineUtils.launch(coroutineScope, null, new CenterHintUpdateScope(2, null), 3);
        CoroutineUtils.launch(coroutineScope, null, new CartDialogContent(2, null), 3);
        // The jobs are started in this order but run concurrently; the value returned is whatever
        // the last launch returns.
        return CoroutineUtils.launch(coroutineScope, null, new InvalidBannerContent(2, null), 3);
    }

    public StartupLauncher(int i, Continuation continuation) {
        super(i, continuation);
    }
}
