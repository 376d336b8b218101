/*
 * Re-renders one of three composables that share a parameter set: flags, two NodeFactory
 * callbacks, a StringCallback and the Composer. Kind 0 targets the assist screen, kind 1
 * PriceFormatter.render, and any other value the cart screen. The second constructor always sets
 * kind 2 and so always reaches the cart screen; the first lets the caller choose.
 */
package app.assist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.feature.cart.CartScreenKt;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import app.ui.lambda.StringCallback;
import kotlin.Unit;
import text.PriceFormatter;

public final class TypedComposeLambda implements ComposableFunction2 {
	public final int kind;
	public final NodeFactory first;
	public final NodeFactory second;
	public final StringCallback picker;
	public final int changed;

	public TypedComposeLambda(
		NodeFactory first,
		NodeFactory second,
		StringCallback picker,
		int changed,
		int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.picker = picker;
		this.changed = changed;
	}

	public TypedComposeLambda(
		StringCallback picker,
		NodeFactory first,
		NodeFactory second,
		int changed) {
		this.kind = 2;
		this.picker = picker;
		this.first = first;
		this.second = second;
		this.changed = changed;
	}

	@Override // app.ui.lambda.ComposableFunction2
	public final Object invoke(
		Object composerArg,
		Object changedArg
	) {
		int kind = this.kind;
		// Cast once before the switch because all three branches pass the composer in the same
		// last position.
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		switch (kind) {
			case 0:
				// Argument order differs from the other composables in this package: flags first,
				// then first, second, picker and composer last.
				AssistScreenKt.assistScreen(
					RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
					this.first, this.second, this.picker, composer);
				break;
			case 1:
				PriceFormatter.render(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
					this.first, this.second, this.picker, composer);
				break;
			default:
				CartScreenKt.cartScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
					this.first, this.second, this.picker, composer);
				break;
		}
		return Unit.INSTANCE;
	}
}
