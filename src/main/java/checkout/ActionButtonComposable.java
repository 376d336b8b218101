/*
 * Captures the arguments of CheckoutScreenKt.CheckoutBottomBar so that call can be made again
 * later as a Function2 that takes a Composer. Each invoke forwards the stored total, both flags,
 * both actions and the modifier unchanged, together with the Composer it receives.
 */
package checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonComposable implements Function2 {
    public final double total;
    public final boolean enabled;
    public final boolean submitting;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Modifier modifier;
    public final int changed;

    public ActionButtonComposable(double total, boolean enabled, boolean submitting, Function0 primaryAction,
            Function0 secondaryAction, Modifier modifier, int changed) {
        this.total = total;
        this.enabled = enabled;
        this.submitting = submitting;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored changed mask gets bit 0 set before updateChangedFlags, so every replay passes
        // a mask with that bit on. The Integer argument is only cast and its value is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CheckoutScreenKt.CheckoutBottomBar(total, enabled, this.submitting, primaryAction, secondaryAction, modifier,
                composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
