/*
 * Replays one of two composables from captured arguments. The OrderGiftInfo constructor sets
 * variant 0, which calls CheckoutScreenKt.GiftInfoRow, and the String constructor sets variant 1,
 * which calls PriceTextKt.PriceText. content is stored as Object and cast back in invoke, so it
 * must match the variant.
 */
package checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.model.OrderGiftInfo;
import app.ui.price.PriceTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeComposable implements Function2 {
    public final int variant;
    public final double amount;
    public final Object content;
    public final int changed;

    public DualModeComposable(OrderGiftInfo content, double amount, int changed) {
        variant = 0;
        this.content = content;
        this.amount = amount;
        this.changed = changed;
    }

    /**
     * The amount comes first here and second in the gift constructor, and it is passed to both
     * targets.
     */
    public DualModeComposable(double amount, String content, int changed) {
        variant = 1;
        this.amount = amount;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                {
                    OrderGiftInfo gift = (OrderGiftInfo) content;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // Bit 0 is set on the captured mask before updateChangedFlags, and the Integer
                    // argument's value is unused.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CheckoutScreenKt.GiftInfoRow(gift, amount, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    String text = (String) content;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PriceTextKt.PriceText(amount, text, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
