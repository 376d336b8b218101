/*
 * Composable content that draws a fixed Text label in AppTextStyles.buttonLabel, tinted with the
 * theme's onPrimary colour and padded 10 dp horizontally and 5 dp vertically. The content captures
 * no state, so one shared INSTANCE serves every use.
 */
package app.wishlist;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import ui.theme.AppTextStyles;
import p1.q;

public final class AddToCartTextContent implements C1.e_2 {
    public static final AddToCartTextContent INSTANCE = new AddToCartTextContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer reports it may skip,
        // the body is not rerun, and skipToGroupEnd still moves the composer past this group.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tracing calls are paired: the end event is emitted only under the same
            // in-progress check as the start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2117435197, ((Number) obj2).intValue(), -1, "com.example.shop.feature.wishlist.ComposableSingletons$WishlistScreenKt.lambda-4.<anonymous> (WishlistScreen.kt:311)");
            }
            TextStyle textStyle = AppTextStyles.buttonLabel;
            Modifier.Companion companion = Modifier.Companion;
            TextKt.Text__4IGK_g("加购", PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(10), Dp.constructor_impl(5)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return q.a;
    }
}
