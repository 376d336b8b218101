/*
 * Click callback that reports the opposite of the captured checked state to onCheckedChange.
 */
package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final Function1 onCheckedChange;
    public final boolean checked;

    public ToggleAction(Function1 onCheckedChange, boolean checked) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // checked is fixed at construction, so a true value always sends false, however often this
        // runs.
        Boolean toggled = !this.checked;
        onCheckedChange.invoke(toggled);
        return Unit.INSTANCE;
    }
}
