/*
 * Replays QuantityStepper with the captured index, string callback, modifier and two ints whenever
 * Compose restarts it. changed and action are passed as QuantityStepper's own ordinary arguments,
 * while flags is the mask that gets bit 0 set and goes through updateChangedFlags; the final
 * argument is the literal 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.StringCallback;

public final class IndexedRecompose implements ComposableFunction2 {
    public final int index;
    public final StringCallback onClick;
    public final Modifier modifier;
    /**
     * Passed to QuantityStepper as an ordinary argument, not as the recompose mask.
     */
    public final int changed;
    public final int action;
    public final int flags;

    public IndexedRecompose(int i, StringCallback stringCallback, Modifier modifier, int i2, int i3, int i4) {
        this.index = i;
        this.onClick = stringCallback;
        this.modifier = modifier;
        this.changed = i2;
        this.action = i3;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        QuantityStepperComponentsKt.QuantityStepper(this.index, this.onClick, this.modifier, this.changed, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
