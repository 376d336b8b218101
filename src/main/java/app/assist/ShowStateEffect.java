/*
 * Coroutine body that branches once on the animating flag captured at construction. create copies
 * every captured field into a fresh instance bound to a new continuation. invoke runs that copy's
 * invokeSuspend directly and returns Unit whatever the body returns.
 */
package app.assist;

import androidx.compose.runtime.MutableState;
import app.ui.lambda.ComposableFunction2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import text.PriceFormatter;

/**
 * Hides the view when not animating; otherwise launches {@link AssistInfoLoader} in the given scope.
 */
public final class ShowStateEffect extends SuspendLambda implements ComposableFunction2 {
	public final boolean animating;
	public final CoroutineScope scope;
	public final MutableState visibleState;
	public final MutableState messageState;
	public final String action;
	public final MutableState actionState;

	public ShowStateEffect(
		boolean animating,
		CoroutineScope scope,
		MutableState visibleState,
		MutableState messageState,
		String action,
		MutableState actionState,
		Continuation continuation) {
		// Arity 2 matches invoke's two arguments, a scope and a continuation.
		super(2, continuation);
		this.animating = animating;
		this.scope = scope;
		this.visibleState = visibleState;
		this.messageState = messageState;
		this.action = action;
		this.actionState = actionState;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ShowStateEffect(this.animating, this.scope, this.visibleState, this.messageState, this.action, this.actionState, continuation);
	}

	@Override
	public final Object invoke(Object scopeArg, Object continuationArg) {
		// The scope argument is only cast, because create ignores its value; the new instance
		// keeps the scope captured here, not the one passed in.
		ShowStateEffect effect = (ShowStateEffect) create((CoroutineScope) scopeArg, (Continuation) continuationArg);
		Unit unit = Unit.INSTANCE;
		effect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// The incoming result goes through PriceFormatter.throwOnFailure before any state is
		// written.
		PriceFormatter.throwOnFailure(result);
		if (!this.animating) {
			Boolean valueOf = Boolean.FALSE;
			this.visibleState.setValue(valueOf);
		} else {
			// visibleState is left unchanged in this branch. It is handed on to AssistInfoLoader
			// together with messageState, action and actionState, and the loader goes to L1.C_2.s
			// with the stored scope.
			L1.C_2.s(this.scope, null, new AssistInfoLoader(this.visibleState, this.messageState, this.action, this.actionState, null), 3);
		}
		return Unit.INSTANCE;
	}
}
