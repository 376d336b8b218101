package app.ui.lambda;

import kotlin.jvm.functions.Function3;

/**
 * Function type taking three untyped arguments and returning an untyped result: kotlin's Function3 under
 * another name (raw, so Java lambda classes implement it with Object parameters).
 */
public interface ComposableFunction3 extends Function3 {
    Object invoke(Object obj, Object obj2, Object obj3);
}
