/*
 * Replays one of two row composables from captured arguments. The Coupon constructor sets variant
 * 0, which calls CheckoutScreenKt.CouponItem, and the SortOption constructor sets variant 1, which
 * calls SearchScreenKt.SortOptionRow. target and callback are stored untyped and cast back in
 * invoke, so the variant must match what the constructor stored.
 */
package checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.model.Coupon;
import app.search.SearchScreenKt;
import app.shop.SortOption;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final int variant;
    public final int position;
    public final Object target;
    public final Function callback;
    public final int changed;

    public ActionComposable(Coupon target, int position, Function0 callback, int changed) {
        variant = 0;
        this.target = target;
        this.position = position;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Takes position before the target, unlike the Coupon constructor, and the callback here is a
     * Function1 rather than a Function0.
     */
    public ActionComposable(int position, SortOption target, Function1 callback, int changed) {
        variant = 1;
        this.position = position;
        this.target = target;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    Coupon coupon = (Coupon) this.target;
                    Function0 onClick = (Function0) callback;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Bit 0 is set on the captured mask before updateChangedFlags in both
                    // branches, and the Integer argument's value is never used.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CheckoutScreenKt.CouponItem(coupon, position, onClick, composer, updateChangedFlags);
                    break;
                }
            // Any variant other than 0 lands here, and the casts throw ClassCastException if
            // target is not a SortOption or callback is not a Function1.
            default:
                {
                    SortOption option = (SortOption) this.target;
                    Function1 onSelect = (Function1) callback;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SearchScreenKt.SortOptionRow(position, option, onSelect, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
