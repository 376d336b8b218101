/*
 * Holds shared ComposableLambda wrappers, each created untracked (false) around a body and keyed
 * by a fixed group id.
 */
package customerservice.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CustomerServiceLambdas {
    /**
     * Key 2130712484 equals the one BackIconComposable passes to traceEventStart, so the group and
     * its trace line up; change both together.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(2130712484, false, BackIconComposable.INSTANCE);
    public static final ComposableLambda settingsLambda = ComposableLambdaKt.composableLambdaInstance(2060163061, false, SupportServiceLambda.instance);
    public static final ComposableLambda changelogLambda = ComposableLambdaKt.composableLambdaInstance(1347216538, false, SurfaceItemLambda.instance);
    public static final ComposableLambda policyLambda = ComposableLambdaKt.composableLambdaInstance(1356987099, false, HeaderItemLambda.instance);
    public static final ComposableLambda privacyLambda = ComposableLambdaKt.composableLambdaInstance(787086829, false, ApiException.privacyContent);
    public static final ComposableLambda logoutLambda = ComposableLambdaKt.composableLambdaInstance(-667238452, false, ApiException.logoutContent);
}
