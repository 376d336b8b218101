/*
 * Replays RatingStars with the captured double, modifier, nullable Integer count and float rating
 * when Compose restarts that call; changed gets bit 0 set and passes through updateChangedFlags,
 * while flags is forwarded as is.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;

public final class SizeRecompose implements ComposableFunction2 {
    public final double onClick;
    public final Modifier modifier;
    public final Integer count;
    public final float rating;
    public final int changed;
    public final int flags;

    public SizeRecompose(double d, Modifier modifier, Integer num, float f, int i, int i2) {
        this.onClick = d;
        this.modifier = modifier;
        // May be null, and it is passed on without a check.
        this.count = num;
        this.rating = f;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        RatingStarsKt.RatingStars(this.onClick, this.modifier, this.count, this.rating, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
