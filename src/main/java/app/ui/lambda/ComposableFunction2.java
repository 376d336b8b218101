package app.ui.lambda;

import kotlin.jvm.functions.Function2;

/**
 * Function type taking two untyped arguments and returning an untyped result: kotlin's Function2 under
 * another name (raw, so Java lambda classes implement it with Object parameters).
 */
public interface ComposableFunction2 extends Function2 {
    Object invoke(Object obj, Object obj2);
}
