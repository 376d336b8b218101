/*
 * Renders a rounded back arrow tinted with onBackground as a stateless composable body;
 * PrivacyLambdas wraps its single instance with key 163580373.
 */
package feature.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PrivacyBackIcon implements C1.e_2 {
    public static final PrivacyBackIcon INSTANCE = new PrivacyBackIcon();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Skipping applies only when the low two flag bits are exactly 2 and the composer permits
        // it; any other value redraws the icon.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(163580373, flags, -1, "com.example.store.feature.settings.ComposableSingletons$PrivacySettingsScreenKt.lambda-1.<anonymous> (PrivacySettingsScreen.kt:68)");
            }

            // The tint is read from the current color scheme during composition, so a theme change
            // recomposes it with the new onBackground.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "返回", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return p1.q.a;
    }
}
