/*
 * Replays CheckoutScreenKt.LabelValueRow with a captured label, value and color.
 */
package checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String label;
    public final String value;
    /**
     * The color in its packed long form, forwarded as is.
     */
    public final long color;
    public final int changed;
    public final int defaults;

    public TextComposable(String label, String value, long color, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only changed gets bit 0 set; defaults is forwarded unchanged as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CheckoutScreenKt.LabelValueRow(label, value, this.color, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
