/*
 * Re-renders one text-only composable with a stored string: kind 0 shows the assist empty state,
 * kind 1 a read-only product tag, and any other value a settings section title. Each branch casts
 * the composer and passes the text with flags derived from changed.
 */
package app.assist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.detail.ProductDetailComposables;
import app.ui.lambda.ComposableFunction2;
import feature.settings.SettingsScreenKt;
import kotlin.Unit;

public final class TextComposeLambda implements ComposableFunction2 {
	public final int kind;
	public final String text;
	public final int changed;

	public TextComposeLambda(
		String text,
		int changed,
		int kind) {
		this.kind = kind;
		this.text = text;
		this.changed = changed;
	}

	@Override
	public final Object invoke(
		Object composerArg,
		Object changedArg
	) {
		switch (this.kind) {
			case 0:
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				// changed | 1 sets bit 0 before updateChangedFlags, so 2 becomes 3; the other
				// branches do the same.
				AssistScreenKt.assistEmpty(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			case 1:
				Composer composer2 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				ProductDetailComposables.readOnlyTag(this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			default:
				Composer composer3 = (Composer) composerArg;
				((Integer) changedArg).intValue();
				SettingsScreenKt.SectionTitle(this.text, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
		}
		return Unit.INSTANCE;
	}
}
