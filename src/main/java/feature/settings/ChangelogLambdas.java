/*
 * Caches composable bodies as untracked ComposableLambda singletons, each under a fixed group key.
 */
package feature.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChangelogLambdas {
    /**
     * Key 340916708 matches the trace key inside ChangelogBackIcon.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(340916708, false, ChangelogBackIcon.INSTANCE);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1119518799, false, ApiException.changelogContent);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(1486821328, false, VersionTextItem.instance);
}
