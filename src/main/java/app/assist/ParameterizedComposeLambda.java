/*
 * Re-renders one of two composables with the arguments stored at construction. Kind 0 calls
 * AssistDetailScreenKt.AssistActions for an AssistView. Kind 1 calls PromoterScreenKt.posterCard
 * for a poster bitmap and an invite code. Each constructor fixes kind and fills the shared Object
 * slots. invoke casts those slots back to the types that constructor stored, then passes them with
 * the callbacks, the caller's Composer and adjusted flags.
 */
package app.assist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ImageBitmap;
import app.model.AssistView;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import kotlin.Unit;
import promoter.PromoterScreenKt;

public final class ParameterizedComposeLambda implements ComposableFunction2 {
	public final int kind;
	/**
	 * Typed Object because it holds an AssistView when kind is 0 and an ImageBitmap when kind is
	 * 1.
	 */
	public final Object state;
	public final boolean enabled;
	public final NodeFactory onPrimary;
	public final NodeFactory onSecondary;
	public final NodeFactory onTertiary;
	/**
	 * Shared slot: the NodeFactory action for kind 0, or the invite code String for kind 1.
	 */
	public final Object onAction;
	public final int changed;

	public ParameterizedComposeLambda(
		AssistView view,
		boolean enabled,
		NodeFactory onPrimary,
		NodeFactory onSecondary,
		NodeFactory onTertiary,
		NodeFactory onAction,
		int changed
	) {
		this.kind = 0;
		this.state = view;
		this.enabled = enabled;
		this.onPrimary = onPrimary;
		this.onSecondary = onSecondary;
		this.onTertiary = onTertiary;
		this.onAction = onAction;
		this.changed = changed;
	}

	public ParameterizedComposeLambda(
		ImageBitmap poster,
		String inviteCode,
		boolean enabled,
		NodeFactory onPrimary,
		NodeFactory onSecondary,
		NodeFactory onTertiary,
		int changed
	) {
		this.kind = 1;
		this.state = poster;
		this.onAction = inviteCode;
		this.enabled = enabled;
		this.onPrimary = onPrimary;
		this.onSecondary = onSecondary;
		this.onTertiary = onTertiary;
		this.changed = changed;
	}

	@Override
	public final Object invoke(
		Object composerArg,
		Object changedArg
	) {
		switch (this.kind) {
			case 0: {
				AssistView view = (AssistView) this.state;
				NodeFactory action = (NodeFactory) this.onAction;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				// Bit 0 is set on the saved flags before RecomposeScopeImplKt.updateChangedFlags
				// adjusts them, so changed 4 goes in as 5; the kind 1 branch does the same.
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				AssistDetailScreenKt.AssistActions(
					view, enabled, onPrimary, onSecondary, onTertiary, action, composer, updateChangedFlags);
				break;
			}
			// Reached for any kind other than 0; only the second constructor sets a non-zero kind,
			// and it sets 1.
			default: {
				ImageBitmap poster = (ImageBitmap) this.state;
				String inviteCode = (String) this.onAction;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				PromoterScreenKt.posterCard(
					poster, inviteCode, enabled, onPrimary, onSecondary, onTertiary, composer, updateChangedFlags);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
