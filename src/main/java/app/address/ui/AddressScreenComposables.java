/*
 * Keeps the address list screen's five composable lambdas as static singletons, each created once
 * with tracking off. One wraps AddressScreenBackIconLambda and four wrap bodies held in
 * AddressLambdas.
 */
package app.address.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AddressScreenComposables {
    /**
     * The key -1275155556 is the same one AddressScreenBackIconLambda passes to traceEventStart.
     */
    public static final ComposableLambda lambda1 =
            ComposableLambdaKt.composableLambdaInstance(-1275155556, false, AddressScreenBackIconLambda.INSTANCE);

    public static final ComposableLambda lambda2 =
            ComposableLambdaKt.composableLambdaInstance(1286565847, false, AddressLambdas.screenLambda2);

    public static final ComposableLambda lambda3 =
            ComposableLambdaKt.composableLambdaInstance(1435378542, false, AddressLambdas.screenLambda3);

    public static final ComposableLambda lambda4 =
            ComposableLambdaKt.composableLambdaInstance(1226839187, false, AddressLambdas.screenLambda4);

    public static final ComposableLambda lambda5 =
            ComposableLambdaKt.composableLambdaInstance(2060463946, false, AddressLambdas.screenLambda5);
}
