/*
 * Both kinds check the same shown flag. Each passes L1.C_2.s the scope and a continuation built
 * from message, hostState, action and shown: ClaimRewardContinuation for kind 0, HelpSubmitAction
 * for any other kind.
 */
package app.assist;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import app.ui.lambda.NodeFactory;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler that starts its coroutine only while {@code shown} is false, setting it first.
 */
public final class SnackbarClickHandler implements NodeFactory {
	public final int kind;
	public final CoroutineScope scope;
	/**
	 * Must hold a Boolean. The unchecked cast throws ClassCastException for any other type, and a
	 * null throws NullPointerException when unboxed.
	 */
	public final MutableState shown;
	public final String message;
	public final SnackbarHostState hostState;
	public final MutableState action;

	public SnackbarClickHandler(
		CoroutineScope scope,
		MutableState shown,
		String message,
		SnackbarHostState hostState,
		MutableState action,
		int kind) {
		this.kind = kind;
		this.scope = scope;
		this.shown = shown;
		this.message = message;
		this.hostState = hostState;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		Unit result;
		switch (this.kind) {
			case 0:
				// shown becomes true before the continuation is created. A second click arriving
				// before anything resets it finds true and does nothing. shown is also passed into
				// the continuation.
				if (!((Boolean) this.shown.getValue()).booleanValue()) {
					this.shown.setValue(true);
					L1.C_2.s(this.scope, null, new ClaimRewardContinuation(this.message, this.hostState, this.action, this.shown, null), 3);
				}
				result = Unit.INSTANCE;
				break;
			default:
				if (!((Boolean) this.shown.getValue()).booleanValue()) {
					this.shown.setValue(true);
					L1.C_2.s(this.scope, null, new HelpSubmitAction(this.message, this.hostState, this.action, this.shown, null), 3);
				}
				result = Unit.INSTANCE;
				break;
		}
		return result;
	}
}
