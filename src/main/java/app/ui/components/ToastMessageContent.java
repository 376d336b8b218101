/*
 * Draws a toast's message as composable content: white text in the bodyMedium style with 18 dp
 * horizontal and 10 dp vertical padding, run with the Composer and a changed mask.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;

public final class ToastMessageContent implements ComposableFunction2 {
    public final String text;

    public ToastMessageContent(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        final int intValue = ((Number) obj2).intValue();
        // Low two mask bits equal to 2 plus a composer that allows skipping mean the group is
        // skipped; mask 2 skips, while mask 0 gives (0 & 3) ^ 2 = 2 and mask 3 gives 1, so both
        // draw.
        if (((intValue & 3) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events wrap the Text call only while a composition trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(837234372, intValue, -1, "com.example.store.ui.components.AppToastHost.<anonymous>.<anonymous> (AppToast.kt:57)");
            }
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(18), Dp.constructor_impl(10)), Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 432, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
