/*
 * Holds the address edit screen's composable lambdas as static singletons built once at class
 * load. Each one pairs a fixed key with a body from the icon classes, AddressEditLambdas or
 * AddressLambdas.
 */
package app.address.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AddressEditComposables {
    /**
     * Tracking is off (false), and each key matches the trace key used inside the body it wraps.
     */
    public static final ComposableLambda lambda1 =
            ComposableLambdaKt.composableLambdaInstance(1280993491, false, AddressBackIconLambda.INSTANCE);

    public static final ComposableLambda lambda2 =
            ComposableLambdaKt.composableLambdaInstance(-2112426782, false, AddressEditLambdas.lambda2);

    public static final ComposableLambda lambda3 =
            ComposableLambdaKt.composableLambdaInstance(-1380262375, false, AddressEditLambdas.lambda3);

    public static final ComposableLambda lambda4 =
            ComposableLambdaKt.composableLambdaInstance(875241434, false, AddressEditLambdas.lambda4);

    public static final ComposableLambda lambda5 =
            ComposableLambdaKt.composableLambdaInstance(305745007, false, AddressLambdas.editLambda5);

    public static final ComposableLambda lambda6 =
            ComposableLambdaKt.composableLambdaInstance(1624102755, false, AddressDropdownIconLambda.INSTANCE);
}
