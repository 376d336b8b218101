/*
 * Re-invokes one of two screen composables that each take a string and two NodeFactory arguments.
 * The arguments and the changed mask are captured when the wrapper is built, and the Composer
 * comes from each call. caseIndex 0 selects the assist detail screen; any other value selects the
 * payment screen.
 */
package app.assist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.payment.PaymentScreenKt;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import kotlin.Unit;

public final class ParamComposeWrapper implements ComposableFunction2 {
    public final int caseIndex;
    public final String text;
    public final NodeFactory arg1;
    public final NodeFactory arg2;
    public final int changedFlags;

    /**
     * Both screens receive text, arg1 and arg2 in this same order, so the factories must be
     * supplied in the order the chosen screen expects.
     */
    public ParamComposeWrapper(String str, NodeFactory nodeFactory, NodeFactory nodeFactory2, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = str;
        this.arg1 = nodeFactory;
        this.arg2 = nodeFactory2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (caseIndex) {
            case 0:
                // The low bit is ORed into the mask before updateChangedFlags; a captured 0 is
                // passed as 1.
                AssistDetailScreenKt.AssistDetailScreen(this.text, this.arg1, this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any caseIndex other than 0, including negative values, renders the payment screen.
            default:
                PaymentScreenKt.PaymentScreen(this.text, this.arg1, this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
