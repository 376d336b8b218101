/*
 * Draws a rounded back-arrow Icon tinted with the theme's onBackground color. It is a stateless
 * composable body shared through the single INSTANCE. backIconLambda in CheckoutComposableLambdas
 * wraps it under the same key that is used for tracing here.
 */
package checkout;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    public BackIconLambda() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Nothing to redraw when the inputs are unchanged.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end calls run only while a trace is active, and each start is
            // paired with the end call below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-681484739, changed, -1,
                        "com.example.app.feature.checkout.ComposableSingletons$CheckoutScreenKt.lambda-1.<anonymous> (CheckoutScreen.kt:191)");
            }
            // The string is passed as the icon's content description, and the modifier is left
            // null.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "\u8fd4\u56de", null,
                    MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(),
                    composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
