/*
 * Builds the assist screen's ComposableLambda singletons once, at class load, each under its own
 * fixed key and left untracked.
 */
package app.assist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AssistScreenLambdas {
    /**
     * Key 2070498186 pairs with the trace key used in AssistScreenBackIcon.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(2070498186, false, AssistScreenBackIcon.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1721013905, false, AssistComposablesKt.getAssistRetryButtonText());
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1257747998, false, AssistComposablesKt.getAssistInviteHint());
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(406898157, false, AssistComposablesKt.getAssistLoginButtonText());
}
