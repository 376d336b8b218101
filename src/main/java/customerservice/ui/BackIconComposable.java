/*
 * Composable body that draws a rounded back-arrow icon tinted with the theme's onBackground color;
 * one shared instance is wrapped by CustomerServiceLambdas under the same key it traces with.
 */
package customerservice.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BackIconComposable implements C1.e_2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Skips drawing when the low two flag bits equal 2 and the composer allows skipping; flags
        // 6 skip, while 3 draws the icon.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2130712484, flags, -1, "com.example.store.feature.service.ComposableSingletons$CustomerServiceScreenKt.lambda-1.<anonymous> (CustomerServiceScreen.kt:84)");
            }

            // The label 返回 serves as accessibility text; change mask 48 marks it static and
            // default mask 4 leaves the null modifier slot to its default.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Rounded.INSTANCE), "返回", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return p1.q.a;
    }
}
