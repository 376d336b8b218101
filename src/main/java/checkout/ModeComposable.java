/*
 * Replays a text-input composable with a captured text and change callback. Variant 0 calls
 * CheckoutScreenKt.RemarkField, and any other value calls MessageCenterComponents.MessageInput.
 */
package checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.feature.message.MessageCenterComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModeComposable implements Function2 {
    public final int variant;
    public final String text;
    public final Function1 onTextChange;
    public final int changed;

    /**
     * The parameters arrive as changed, variant, callback and text, which differs from the field
     * order, so callers must pass them in this order.
     */
    public ModeComposable(int changed, int variant, Function1 onTextChange, String text) {
        this.variant = variant;
        this.text = text;
        this.onTextChange = onTextChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (variant) {
            case 0:
                {
                    // Bit 0 of the stored mask is set before updateChangedFlags in both branches.
                    // The Integer argument is cast once above and otherwise ignored.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CheckoutScreenKt.RemarkField(text, onTextChange, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MessageCenterComponents.MessageInput(text, onTextChange, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
