/*
 * Holds the six price-summary inputs and the change mask for CheckoutScreenKt.PriceSummary, and
 * replays that call with a supplied Composer. The amounts and the coupon name are passed through
 * as given and nothing is recomputed here.
 */
package checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountComposable implements Function2 {
    public final double subtotal;
    public final double shipping;
    public final double couponDiscount;
    public final String couponName;
    public final double pointsDeduction;
    public final double total;
    public final int changed;

    public AmountComposable(double subtotal, double shipping, double couponDiscount, String couponName,
            double pointsDeduction, double total, int changed) {
        this.subtotal = subtotal;
        this.shipping = shipping;
        this.couponDiscount = couponDiscount;
        this.couponName = couponName;
        this.pointsDeduction = pointsDeduction;
        this.total = total;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on in the stored mask on every call. The Integer argument is cast, but
        // its value is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CheckoutScreenKt.PriceSummary(subtotal, shipping, couponDiscount, couponName, pointsDeduction, total, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
