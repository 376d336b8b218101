/*
 * Holds six shared composable lambdas for the cart feature, each created once at class
 * initialisation by composableLambdaInstance with a fixed integer key and false as its second
 * argument. Four wrap bodies from CartLambdas or TopBarLambda, and the other two wrap the icon
 * singletons from this package.
 */
package app.feature.cart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CartComposables {
    public static final ComposableLambda cartLambda1 =
            ComposableLambdaKt.composableLambdaInstance(
                    -1135138430,
                    false,
                    CartLambdas.lambda1
            );

    public static final ComposableLambda cartLambda2 =
            ComposableLambdaKt.composableLambdaInstance(
                    -782481916,
                    false,
                    CartLambdas.lambda2
            );

    public static final ComposableLambda cartLambda3 =
            ComposableLambdaKt.composableLambdaInstance(
                    -1605723703,
                    false,
                    TopBarLambda.INSTANCE
            );

    /**
     * The key 98157159 is the same value ClearCartIconLambda passes to traceEventStart, and
     * 2026749533 below matches DeleteIconLambda, so each registration and its trace event share
     * one key.
     */
    public static final ComposableLambda clearCartIcon =
            ComposableLambdaKt.composableLambdaInstance(
                    98157159,
                    false,
                    ClearCartIconLambda.INSTANCE
            );

    public static final ComposableLambda deleteIcon =
            ComposableLambdaKt.composableLambdaInstance(
                    2026749533,
                    false,
                    DeleteIconLambda.INSTANCE
            );

    public static final ComposableLambda cartLambda6 =
            ComposableLambdaKt.composableLambdaInstance(
                    1114316637,
                    false,
                    CartLambdas.lambda6
            );
}
