/*
 * Replays DiscountBadge with the two captured doubles and the modifier when Compose restarts that
 * call, passing the captured changed mask with bit 0 forced on through updateChangedFlags and a
 * default mask of 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;

public final class DoubleRangeRecompose implements ComposableFunction2 {
    public final double onClick;
    public final double originalPrice;
    public final Modifier modifier;
    public final int changed;

    public DoubleRangeRecompose(double d, double d2, Modifier modifier, int i) {
        this.onClick = d;
        this.originalPrice = d2;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the Composer argument is read; obj2 is ignored.
        StoreComponentsKt.DiscountBadge(this.onClick, this.originalPrice, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
