/*
 * Captures every argument of a cartBottomBar call, including a double weight, an int count, two
 * NodeFactory values and a Modifier, so the call can be replayed later with whichever composer
 * invoke receives.
 */
package app.feature.cart;

import app.core.UnitResult;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifiedComposable implements ComposableFunction2 {
    public final boolean flag;
    public final double weight;
    public final int count;
    public final NodeFactory first;
    public final NodeFactory second;
    public final Modifier modifier;
    public final int changedFlags;

    public ModifiedComposable(boolean flag, double weight, int count, NodeFactory first, NodeFactory second, Modifier modifier, int changedFlags) {
        this.flag = flag;
        this.weight = weight;
        this.count = count;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        $changed.getClass();
        // The arguments are forwarded in constructor order, with the composer inserted before the
        // flags. changedFlags has bit 0 set before updateChangedFlags, so 0 becomes 1.
        CartScreenKt.cartBottomBar(
                flag,
                weight,
                count,
                first,
                second,
                modifier,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return UnitResult.INSTANCE;
    }
}
