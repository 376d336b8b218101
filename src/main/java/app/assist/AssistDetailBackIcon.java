/*
 * Draws a rounded back-arrow icon tinted with the theme's onBackground colour, as a stateless
 * composable lambda body. AssistDetailLambdas wraps its single instance under key 170983482, the
 * same key this body passes to trace events.
 */
package app.assist;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.lambda.ComposableFunction2;
import kotlin.Unit;

public final class AssistDetailBackIcon implements ComposableFunction2 {
    /**
     * One shared object is enough because the body keeps no per-call state; every composition that
     * uses the lambda reuses it.
     */
    public static final AssistDetailBackIcon instance = new AssistDetailBackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips only when the low two bits of the changed mask equal 2 and the composer allows
        // skipping. Any other bit pattern emits the icon again, so nothing is drawn from stale
        // state.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key must stay equal to the key given to composableLambdaInstance in
                // AssistDetailLambdas so trace events line up with the lambda.
                ComposerKt.traceEventStart(170983482, changed, -1, "com.example.shop.feature.assist.ComposableSingletons$AssistDetailScreenKt.lambda-1.<anonymous> (AssistDetailScreen.kt:161)");
            }
            // The second argument is the icon's content description; the colour is read from the
            // theme on each call, so a theme change recolours the icon.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "\u8fd4\u56de", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
