/*
 * Draws the rounded back-arrow icon for the address list screen. It uses the content description
 * "返回" (Back) and the onBackground color of the current MaterialTheme color scheme.
 * AddressScreenComposables wraps its INSTANCE as lambda1, under the same key that the body passes
 * to traceEventStart.
 */
package app.address.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.lambda.ComposableFunction2;

import p1.q;

public final class AddressScreenBackIconLambda implements ComposableFunction2 {
    public static final AddressScreenBackIconLambda INSTANCE = new AddressScreenBackIconLambda();

    public AddressScreenBackIconLambda() {
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // When the changed bits show no change and the composer is skipping, the group is skipped
        // and nothing is drawn.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return q.a;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1275155556, $changed, -1, "com.example.store.feature.address.ComposableSingletons$AddressScreenKt.lambda-1.<anonymous> (AddressScreen.kt:81)");
        }

        // The color scheme is read through the composer, so the tint follows whatever
        // MaterialTheme the caller provides.
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "返回",
                null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)
                        .getOnBackground_0d7_KjU(), $composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return q.a;
    }
}
