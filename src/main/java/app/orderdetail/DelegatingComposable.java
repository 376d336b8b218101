/*
 * Re-runs OrderDetailScreen with a fixed set of arguments captured at construction, as a
 * two-argument function taking a Composer and an Integer. The title, the back and dismiss
 * callbacks, three selection callbacks and the original changed flags are stored as final fields.
 * Every invocation therefore repeats the same call, with only the composer changing.
 */
package app.orderdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    public final int caseIndex;
    public final String title;
    public final Function0 onBack;
    public final Function1 onSelectA;
    public final Function1 onSelectB;
    public final Function1 onSelectC;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * caseIndex comes last in the parameter list, and onDismiss comes before changedFlags here but
     * last among the callbacks in the OrderDetailScreen call. Keep the argument order straight
     * when constructing this class.
     */
    public DelegatingComposable(String title, Function0 onBack, Function1 onSelectA, Function1 onSelectB, Function1 onSelectC, Function0 onDismiss, int changedFlags,int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
        this.onBack = onBack;
        this.onSelectA = onSelectA;
        this.onSelectB = onSelectB;
        this.onSelectC = onSelectC;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Case 0 and default run identical code, so any caseIndex produces the same call.
        switch (caseIndex) {
            case 0: {
                Composer $composer = (Composer) composerArg;
                // The flags handed to OrderDetailScreen come from the stored changedFlags, not
                // from this call's $changed argument.
                int $changed = (Integer) changedArg;
            String title = this.title;
            int flags = changedFlags;
            Function0 onDismiss = this.onDismiss;
            Function0 onBack = this.onBack;
            Function1 selectA = this.onSelectA;
            Function1 selectB = this.onSelectB;
            Function1 selectC = this.onSelectC;

            // Bit 0 is set on the stored flags before they pass through updateChangedFlags. For
            // example, stored flags 6 become 7 before normalization.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            OrderDetailScreenKt.OrderDetailScreen(title, onBack, selectA, selectB, selectC, onDismiss, $composer, updatedFlags);
                return Unit.INSTANCE;
            }
        default: {
            Composer $composer = (Composer) composerArg;
            int $changed = (Integer) changedArg;
            String title = this.title;
            int flags = changedFlags;
            Function0 onDismiss = this.onDismiss;
            Function0 onBack = this.onBack;
            Function1 selectA = this.onSelectA;
            Function1 selectB = this.onSelectB;
            Function1 selectC = this.onSelectC;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            OrderDetailScreenKt.OrderDetailScreen(title, onBack, selectA, selectB, selectC, onDismiss, $composer, updatedFlags);
                return Unit.INSTANCE;
        }
        }
    }
}
