/*
 * Holds one ComposableLambda per stateless checkout body, each created once with a fixed key and
 * with tracked set to false. The keys for the back icon and the hint match the trace keys used
 * inside those bodies.
 */
package checkout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CheckoutComposableLambdas {

    public static final ComposableLambda backIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-681484739, false, BackIconLambda.INSTANCE);

    public static final ComposableLambda emptyCartLambda =
            ComposableLambdaKt.composableLambdaInstance(-1651836563, false, EmptyCartLambda.INSTANCE);

    public static final ComposableLambda hintLambda =
            ComposableLambdaKt.composableLambdaInstance(-1016831152, false, OptionalHintLambda.INSTANCE);
}
