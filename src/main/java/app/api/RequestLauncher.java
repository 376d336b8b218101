/*
 * Sends tracking requests without making the caller wait. Each call launches a coroutine on one
 * shared background scope, and that coroutine runs trackEventJob with the given method and
 * parameters.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.Map;

public abstract class RequestLauncher {

    /**
     * The supervisor job stops one failed request from cancelling the scope or its other launches,
     * and the IO dispatcher runs the work off the caller's thread.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    public static void launchRequest(String method, Map params) {
        Function2<CoroutineScope, Continuation, Object> coroutine = (s, continuation) -> TrackEventJobKt.trackEventJob(method, params, continuation);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
    }
}
