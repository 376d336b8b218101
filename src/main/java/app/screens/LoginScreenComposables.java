/*
 * Holds six shared composable lambdas for the login screen, each created once at class
 * initialisation by composableLambdaInstance with a fixed key and false. Three wrap icon
 * singletons from this package, and three wrap bodies from LoginLambdas.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginScreenComposables {
    /**
     * Each icon key here equals the traceEventStart key in its lambda class: 1126691621 for the
     * back arrow, -1089230660 for the phone and 1365925399 for the lock. The two values stay
     * matched only if they are edited together.
     */
    public static final ComposableLambda loginBackIcon =
            ComposableLambdaKt.composableLambdaInstance(
                    1126691621,
                    false,
                    BackArrowIconLambda.INSTANCE
            );

    public static final ComposableLambda loginLambda2 =
            ComposableLambdaKt.composableLambdaInstance(
                    -747551746,
                    false,
                    LoginLambdas.lambda2
            );

    public static final ComposableLambda loginLambda3 =
            ComposableLambdaKt.composableLambdaInstance(
                    -918391203,
                    false,
                    LoginLambdas.lambda3
            );

    public static final ComposableLambda loginPhoneIcon =
            ComposableLambdaKt.composableLambdaInstance(
                    -1089230660,
                    false,
                    PhoneIconLambda.INSTANCE
            );

    public static final ComposableLambda loginLambda5 =
            ComposableLambdaKt.composableLambdaInstance(
                    -1988121255,
                    false,
                    LoginLambdas.lambda5
            );

    public static final ComposableLambda loginLockIcon =
            ComposableLambdaKt.composableLambdaInstance(
                    1365925399,
                    false,
                    LockIconLambda.INSTANCE
            );
}
