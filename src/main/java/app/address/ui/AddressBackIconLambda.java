/*
 * Draws the rounded back-arrow icon for the address edit screen, as a composable body that takes a
 * Composer and changed flags. The icon carries the content description "返回" (Back) and is tinted
 * with the theme's onBackground color. AddressEditComposables wraps the shared INSTANCE as
 * lambda1.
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

public final class AddressBackIconLambda implements ComposableFunction2 {
    public static final AddressBackIconLambda INSTANCE = new AddressBackIconLambda();

    public AddressBackIconLambda() {
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // When the changed bits report nothing new and the composer allows skipping, the whole
        // group is skipped and the icon is not emitted again.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return q.a;
        }

        if (ComposerKt.isTraceInProgress()) {
            // The trace key is the same key AddressEditComposables uses when it registers this
            // body.
            ComposerKt.traceEventStart(1280993491, $changed, -1, "com.example.store.feature.address.ComposableSingletons$AddressEditScreenKt.lambda-1.<anonymous> (AddressEditScreen.kt:109)");
        }

        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "返回",
                null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)
                        .getOnBackground_0d7_KjU(), $composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return q.a;
    }
}
