/*
 * Replays PriceText with the captured double, modifier, nullable Double, boolean, long and default
 * mask each time Compose restarts that scope; the stored changed mask gets bit 0 set before it
 * goes through updateChangedFlags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;

public final class DoubleRecompose implements ComposableFunction2 {
    public final double onClick;
    public final Modifier modifier;
    public final Double originalPrice;
    public final boolean check;
    public final long query;
    public final int changed;
    public final int flags;

    public DoubleRecompose(double d, Modifier modifier, Double d2, boolean z, long j, int i, int i2) {
        this.onClick = d;
        this.modifier = modifier;
        this.originalPrice = d2;
        this.check = z;
        this.query = j;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unlike changed, flags goes through as given, without the forced bit; e.g. changed 6
        // reaches updateChangedFlags as 6 | 1 = 7.
        PriceTextKt.PriceText(this.onClick, this.modifier, this.originalPrice, this.check, this.query, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
