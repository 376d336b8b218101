/*
 * Holds ComposableLambda singletons that are built once when the class loads. Each one wraps a
 * reusable composable body of the assist detail UI under its own fixed integer key.
 */
package app.assist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AssistDetailLambdas {
    /**
     * The false argument creates the lambda untracked. Its key must match the trace key inside
     * AssistDetailBackIcon.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(170983482, false, AssistDetailBackIcon.instance);
    /**
     * These bodies come from getters on other classes, so each getter must already return a usable
     * body when this class is first initialised.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-691855939, false, AssistComposablesKt.getLoginButtonText());
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1710339061, false, AssistComposablesKt.getRetryButtonText());
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1796624043, false, AssistComposablesKt.getNoFriendsHint());
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1571189250, false, ShareButtonContentKt.getShareButtonContent());
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-598889907, false, CopyButtonContentKt.getCopyButtonContent());
}
