package app.ui.lambda;

import kotlin.jvm.functions.Function0;

/**
 * Function type taking no arguments and returning an untyped result: kotlin's Function0 under
 * another name (raw, so Java lambda classes implement it with Object parameters).
 */
public interface NodeFactory extends Function0 {
    Object invoke();
}
