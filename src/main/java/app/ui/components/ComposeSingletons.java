/*
 * Holds one shared composable lambda wrapping IconLambda.INSTANCE, created once at class load and
 * reused by callers.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSingletons {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1462426536, false, IconLambda.INSTANCE);

}
