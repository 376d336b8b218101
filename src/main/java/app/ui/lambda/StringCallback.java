package app.ui.lambda;

import kotlin.jvm.functions.Function1;

/**
 * Function type taking one untyped argument and returning an untyped result: kotlin's Function1 under
 * another name (raw, so Java lambda classes implement it with Object parameters).
 */
public interface StringCallback extends Function1 {
    Object invoke(Object obj);
}
