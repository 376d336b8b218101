/*
 * Draws the rounded delete icon at 18dp, tinted with the theme's onSurfaceVariant colour and given
 * a delete content description, unless the composer lets it skip. CartComposables wraps this
 * singleton as deleteIcon.
 */
package app.feature.cart;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.core.UnitResult;
import app.ui.lambda.ComposableFunction2;

public final class DeleteIconLambda implements ComposableFunction2 {
    public static final DeleteIconLambda INSTANCE = new DeleteIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        int $changed = ((Number)changedArg).intValue();
        // Skipping needs both conditions: the low two bits of the changed flags must equal 2 and
        // the composer must report skipping. With flag 2 and a composer that is not skipping, the
        // icon is still drawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key matches the deleteIcon registration, and the end event is emitted
                // only under the same check.
                ComposerKt.traceEventStart(2026749533, $changed, -1, "com.example.store.feature.cart.ComposableSingletons$CartScreenKt.lambda-5.<anonymous> (CartScreen.kt:250)");
            }

            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.Rounded.INSTANCE), "删除", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(18)), MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), $composer, 432, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return UnitResult.INSTANCE;
    }
}
