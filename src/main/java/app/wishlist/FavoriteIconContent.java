/*
 * Composable content drawing the filled rounded favourite icon in white with a text content
 * description; a single INSTANCE is shared.
 */
package app.wishlist;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.FavoriteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import ui.theme.Dimens;
import p1.q;

public final class FavoriteIconContent implements C1.e_2 {
    public static final FavoriteIconContent INSTANCE = new FavoriteIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the body when the changed flags report no change and the composer can skip.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1316503483, ((Number) obj2).intValue(), -1, "com.example.shop.feature.wishlist.ComposableSingletons$WishlistScreenKt.lambda-3.<anonymous> (WishlistScreen.kt:273)");
            }
            // Padding of Dimens.iconPadding is applied before the 18 dp size, so the icon body is
            // 18 dp with the padding around it. Swapping the two modifiers would shrink the drawn
            // icon inside an 18 dp box.
            IconKt.Icon_ww6aTOc(FavoriteKt.getFavorite(Icons.Rounded.INSTANCE), "取消收藏", SizeKt.size_3ABfNKs(PaddingKt.padding_3ABfNKs(Modifier.Companion, Dimens.iconPadding), Dp.constructor_impl(18)), Color.Companion.getWhite_0d7_KjU(), composer, 3120, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return q.a;
    }
}
