/*
 * Holds composable bodies as untracked ComposableLambda singletons, each under its own fixed group
 * key, so every caller reuses the same wrapper instead of building one per composition.
 */
package feature.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    /**
     * Key 2102955828 is also the key SettingsBackIcon traces with; keep the two equal.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(2102955828, false, SettingsBackIcon.INSTANCE);
    public static final ComposableLambda tabLambda = ComposableLambdaKt.composableLambdaInstance(647777753, false, LogoutRowContent.INSTANCE);
    /**
     * Keys must stay distinct from one another, since each identifies its own composition group.
     */
    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(-112488712, false, ApiException.rowContent);
    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(-268573955, false, BottomBarItem.sectionContent);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-1537244034, false, BottomBarItem.dialogContent);
    public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(-1894062625, false, ApiException.confirmContent);
    public static final ComposableLambda cancelLambda = ComposableLambdaKt.composableLambdaInstance(-736530335, false, ApiException.cancelContent);
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-410593498, false, BottomBarItem.headerContent);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(168172647, false, BottomBarItem.footerContent);
}
