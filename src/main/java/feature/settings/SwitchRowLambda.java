/*
 * Composable body that draws a Material3 Switch with the captured checked value and change
 * callback.
 */
package feature.settings;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SwitchRowLambda implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onCheckedChange;

    public SwitchRowLambda(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange) {
        super();
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        int flags = ((Number)flagsArg).intValue();
        // Skips when the low flag bits are 2 and the composer can skip; any other flags redraw the
        // switch.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-166616392, flags, -1, "com.example.store.feature.settings.SwitchRow.<anonymous> (SettingsScreen.kt:425)");
            }

            // Default mask 124 sets bits 2 to 6, so modifier, thumb content, enabled, colors and
            // interaction source all take defaults; the false given for enabled is ignored and the
            // switch stays enabled.
            SwitchKt.Switch(this.checked, this.onCheckedChange, null, null, false, null, null, composer, 0, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
