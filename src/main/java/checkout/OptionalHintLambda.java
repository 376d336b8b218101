/*
 * Draws one line of placeholder text in the bodySmall style with the theme's onSurfaceVariant
 * color. It is a stateless body shared through INSTANCE. hintLambda in CheckoutComposableLambdas
 * wraps it under the same key that is used for its trace events here.
 */
package checkout;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionalHintLambda implements Function2 {
    public static final OptionalHintLambda INSTANCE = new OptionalHintLambda();

    public OptionalHintLambda() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Nothing to redraw when the inputs are unchanged.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1016831152, changed, -1,
                        "com.example.app.feature.checkout.ComposableSingletons$CheckoutScreenKt.lambda-3.<anonymous> (CheckoutScreen.kt:529)");
            }
            // The theme instance and its stability flag are read once and used for both the color
            // scheme lookup and the typography lookup.
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            // Only the text, color and style are set here; the other arguments are null or zero.
            TextKt.Text__4IGK_g("\u9009\u586b\uff1a\u5982\u653e\u95e8\u53e3\u3001\u6307\u5b9a\u65f6\u95f4\u9001\u8fbe",
                    null, theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, stable).getBodySmall(), composer, 6,
                    0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
