/*
 * Draws the rounded back-arrow icon, tinted with the theme's onBackground color.
 * ComposableSingletons.lambda_1 wraps it once through the shared INSTANCE. The class has no
 * fields, so every call draws the same icon and only the composer and changed flags vary.
 */
package app.orderdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BackIconComposable implements C1.e_2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    public BackIconComposable() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
            // The body is skipped only when the low two bits of $changed equal 2 and the composer
            // allows skipping. For example, $changed 6 gives 6 & 3 = 2 and skips, while 3 or 1
            // always redraw.
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    // The trace key is the same key that lambda_1 passes to
                    // composableLambdaInstance, so the trace events line up with that group.
                    ComposerKt.traceEventStart(1293253807, $changed, -1, "com.ixdanex.store.feature.orderdetail.ComposableSingletons$OrderDetailScreenKt.lambda-1.<anonymous> (OrderDetailScreen.kt:156)");
                }

                // The tint is read from MaterialTheme's color scheme on each composition, so a
                // theme change recolors the arrow.
                IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "返回", null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), $composer, 48, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            return p1.q.a;
    }
}
