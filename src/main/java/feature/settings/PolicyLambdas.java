/*
 * Two untracked ComposableLambda singletons, each keyed by a fixed group id: the back icon and a
 * content body.
 */
package feature.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PolicyLambdas {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1202318204, false, PolicyBackIcon.INSTANCE);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1575959791, false, ApiException.policyContent);
}
