/*
 * Renders the rounded phone icon without a content description unless the group is skipped.
 * LoginScreenComposables registers this singleton as loginPhoneIcon with the key -1089230660, the
 * same key given to traceEventStart.
 */
package app.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PhoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.UnitResult;
import app.ui.lambda.ComposableFunction2;

public final class PhoneIconLambda implements ComposableFunction2 {
    public static final PhoneIconLambda INSTANCE = new PhoneIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer)composerArg;
        int $changed = ((Number)changedArg).intValue();
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1089230660, $changed, -1, "com.example.store.feature.auth.ComposableSingletons$LoginScreenKt.lambda-4.<anonymous> (LoginScreen.kt:145)");
            }

            // The description and modifier are null and the colour is 0L, so no theme lookup
            // happens. Skipping needs both the low two bits equal to 2 and a composer that reports
            // skipping.
            IconKt.Icon_ww6aTOc(PhoneKt.getPhone(Icons.Rounded.INSTANCE), null, null, 0L, $composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return UnitResult.INSTANCE;
    }

    public PhoneIconLambda() {
    }
}
