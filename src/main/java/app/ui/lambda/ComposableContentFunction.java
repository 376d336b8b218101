package app.ui.lambda;

import kotlin.jvm.functions.Function4;

/**
 * Function type taking four untyped arguments and returning an untyped result: kotlin's Function4 under
 * another name (raw, so Java lambda classes implement it with Object parameters).
 */
public interface ComposableContentFunction extends Function4 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
