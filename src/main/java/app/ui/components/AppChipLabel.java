/*
 * Draws a chip's label as Compose content: a two-argument body taking the Composer and a changed
 * mask, which renders the text with padding, medium font weight, the labelLarge style and whatever
 * color the contentColor State holds when it runs.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;

public final class AppChipLabel implements ComposableFunction2 {
    public final String text;
    public final State contentColor;

    public AppChipLabel(String str, State state) {
        this.text = str;
        this.contentColor = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        final int intValue = ((Number) obj2).intValue();
        // Skips only when the low two mask bits equal 2 and the composer allows skipping: mask 2
        // gives (2 & 3) ^ 2 = 0 and skips, mask 3 gives 1 and draws.
        if (((intValue & 3) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events wrap the Text call only while a composition trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1976704127, intValue, -1, "com.example.store.ui.components.AppChip.<anonymous> (AppChip.kt:49)");
            }
            // contentColor is read here during composition, so the label uses the color held at
            // that moment; padding is 14 dp horizontal and 7 dp vertical.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(14), Dp.constructor_impl(7)), ((Color) this.contentColor.getValue()).unbox_impl(), 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 196656, 0, 65496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
