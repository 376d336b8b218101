/*
 * Holds the arguments of a cartTopBar call so that the call can be repeated with whatever composer
 * invoke receives.
 */
package app.feature.cart;

import app.core.UnitResult;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlaggedComposable implements ComposableFunction2 {
    public final int value;
    public final boolean enabled;
    public final NodeFactory content;
    public final int changedFlags;

    public FlaggedComposable(int value, int changedFlags, NodeFactory content, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        $changed.getClass();
        // The arguments go to cartTopBar in a different order from the constructor. changedFlags
        // gets bit 0 set first, so 6 becomes 7, before updateChangedFlags.
        CartScreenKt.cartTopBar(value, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), content, (Composer) composer, enabled);
        return UnitResult.INSTANCE;
    }
}
