/*
 * Composable content for a per-item check label: a white Text in the theme's labelLarge style that
 * shows "✓" when checked is true and an empty string otherwise. Each instance captures one checked
 * value, so unlike the singleton contents it is built per use.
 */
package app.wishlist;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import ui.theme.Dimens;
import p1.q;

public final class CheckMarkContent implements C1.e_2 {
    /**
     * Fixed at construction, so a changed selection needs a new instance rather than a change to
     * this one.
     */
    public final boolean checked;

    public CheckMarkContent(boolean z) {
        this.checked = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1039773236, ((Number) obj2).intValue(), -1, "com.example.shop.feature.wishlist.WishlistCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WishlistScreen.kt:293)");
            }
            // The Text is composed in both states and only its string changes. Its padding,
            // Dimens.labelHorizontalPadding horizontally and 2 dp vertically, applies either way.
            String str = this.checked ? "✓" : "";
            TextStyle labelLarge = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
            Modifier.Companion companion = Modifier.Companion;
            TextKt.Text__4IGK_g(str, PaddingKt.padding_VpY3zN4(companion, Dimens.labelHorizontalPadding, Dp.constructor_impl(2)), Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer, 384, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return q.a;
    }
}
