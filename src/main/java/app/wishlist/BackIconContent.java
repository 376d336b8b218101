/*
 * Composable content drawing the rounded back-arrow icon with a text content description, coloured
 * with the theme's onBackground colour; a single INSTANCE serves every use.
 */
package app.wishlist;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import p1.q;

public final class BackIconContent implements C1.e_2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the other content objects: when the flags report no change and the
        // composer is skipping, only skipToGroupEnd runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-470681853, ((Number) obj2).intValue(), -1, "com.example.shop.feature.wishlist.ComposableSingletons$WishlistScreenKt.lambda-1.<anonymous> (WishlistScreen.kt:75)");
            }
            // The colour is read from MaterialTheme on each run, so a theme change recolours the
            // icon when it recomposes.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "返回", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return q.a;
    }
}
