/*
 * Trailing content of a settings row: an optional small label in the onSurfaceVariant color, then
 * a spacer and a right-pointing arrow icon. The label and spacer sit inside a replace group so
 * their presence can change between recompositions without disturbing the arrow's slot.
 */
package feature.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.KeyboardArrowRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import ui.theme.Dimens;

public final class ArrowRowContent implements C1.e_2 {
    /**
     * Null hides both the text and the spacer; only the arrow is drawn.
     */
    public final String label;

    public ArrowRowContent(String label) {
        super();
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number)flagsArg).intValue();
        // Same skip rule as the other composable bodies: low flag bits equal to 2 plus a skipping
        // composer reuse the previous output.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1545140261, flags, -1, "com.example.store.feature.settings.ArrowRow.<anonymous>.<anonymous> (SettingsScreen.kt:400)");
            }

            composer.startReplaceGroup(1315385629);
            if (this.label != null) {
                TextStyle bodySmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                // Default mask 65530 (0xFFFA) leaves bits 0, 2 and 16 clear, so only the text,
                // color and style arguments are used; every other parameter takes its default.
                TextKt.Text__4IGK_g(
                        this.label,
                        null,
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodySmall,
                        composer,
                        0,
                        0,
                        65530
                );

                SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dimens.trailingSpacing), composer, 0);
            }

            // Must run on both paths, including a null label, to close the group opened above.
            composer.endReplaceGroup();
            // Null description marks the arrow as decorative; change mask 48 flags that argument
            // static.
            IconKt.Icon_ww6aTOc(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.Rounded.INSTANCE), (String)null, (Modifier)null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return p1.q.a;
    }
}
