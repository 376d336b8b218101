/*
 * Re-invokes one of two assist detail composables that take only an AssistView. caseIndex 0 draws
 * the hero section and any other value draws the progress card. The view and mask are captured at
 * construction, and the Composer comes from each call.
 */
package app.assist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.AssistView;
import app.ui.lambda.ComposableFunction2;
import kotlin.Unit;

public final class SingleParamComposeWrapper implements ComposableFunction2 {
    public final int caseIndex;
    public final AssistView arg;
    public final int changedFlags;

    /**
     * The mask precedes the case number, as in RouteContentWrapper. Both are ints, so the order is
     * not checked by the compiler.
     */
    public SingleParamComposeWrapper(AssistView assistView, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = assistView;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (caseIndex) {
            case 0:
                AssistDetailScreenKt.AssistHero(this.arg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Any caseIndex other than 0 reaches this branch; with mask 2 it passes
                // updateChangedFlags(3).
                AssistDetailScreenKt.ProgressCard(this.arg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
