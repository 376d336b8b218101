/*
 * Captures the inputs of CheckoutScreenKt.PointsDeductionRow (points, amount, checked state,
 * deduction and the checked-change callback) and replays that call with a supplied Composer.
 */
package checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SummaryRowComposable implements Function2 {
    public final int points;
    public final double amount;
    public final boolean checked;
    public final double deduction;
    public final Function1 onCheckedChange;
    public final int changed;

    public SummaryRowComposable(int points, double amount, boolean checked, double deduction,
            Function1 onCheckedChange, int changed) {
        this.points = points;
        this.amount = amount;
        this.checked = checked;
        this.deduction = deduction;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored mask on every call. The Integer argument is cast, and its
        // value is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CheckoutScreenKt.PointsDeductionRow(points, amount, checked, deduction, onCheckedChange, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
