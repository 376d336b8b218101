/*
 * Draws the rounded lock icon with no content description whenever the composer does not let the
 * group be skipped. LoginScreenComposables wraps this singleton as loginLockIcon, under the same
 * key used for tracing here.
 */
package app.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.LockKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.UnitResult;
import app.ui.lambda.ComposableFunction2;

public final class LockIconLambda implements ComposableFunction2 {
    public static final LockIconLambda INSTANCE = new LockIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        int $changed = ((Number)changedArg).intValue();
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1365925399, $changed, -1, "com.example.store.feature.auth.ComposableSingletons$LoginScreenKt.lambda-6.<anonymous> (LoginScreen.kt:164)");
            }

            // Passes null for the description and the modifier and 0L as the colour, so this body
            // reads nothing from MaterialTheme, unlike the back arrow.
            IconKt.Icon_ww6aTOc(LockKt.getLock(Icons.Rounded.INSTANCE), null, null, 0L, $composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return UnitResult.INSTANCE;
    }

    public LockIconLambda() {
    }
}
