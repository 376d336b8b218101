/*
 * Draws the rounded back-arrow icon with a back content description, coloured from the theme's
 * onBackground, unless the changed flags and the composer allow the group to be skipped.
 * LoginScreenComposables wraps this singleton as loginBackIcon.
 */
package app.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.UnitResult;
import app.ui.lambda.ComposableFunction2;

public final class BackArrowIconLambda implements ComposableFunction2 {
    public static final BackArrowIconLambda INSTANCE = new BackArrowIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        int $changed = ((Number)changedArg).intValue();
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key 1126691621 is the same one used to register loginBackIcon.
                ComposerKt.traceEventStart(1126691621, $changed, -1, "com.example.store.feature.auth.ComposableSingletons$LoginScreenKt.lambda-1.<anonymous> (LoginScreen.kt:101)");
            }

            // No modifier is passed here, whereas the cart icons set a size. The colour comes from
            // onBackground rather than onSurfaceVariant.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "返回", null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), $composer, 48, 4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return UnitResult.INSTANCE;
    }

    public BackArrowIconLambda() {
    }
}
