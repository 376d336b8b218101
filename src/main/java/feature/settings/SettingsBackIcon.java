/*
 * Stateless composable body showing a rounded back-arrow icon in the onBackground color;
 * SettingsLambdas wraps its one instance under key 2102955828.
 */
package feature.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SettingsBackIcon implements C1.e_2 {
    public static final SettingsBackIcon INSTANCE = new SettingsBackIcon();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // flags & 3 equal to 2 means no forced recomposition; with a skipping composer the whole
        // body is bypassed.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2102955828, flags, -1, "com.example.store.feature.settings.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:113)");
            }

            // Arguments are the back arrow, label 返回, default modifier (mask 4) and theme tint;
            // mask 48 marks the label static.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "返回", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return p1.q.a;
    }
}
