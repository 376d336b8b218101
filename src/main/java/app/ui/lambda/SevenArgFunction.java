/*
 * Function type that takes seven untyped arguments and returns an untyped result.
 */
package app.ui.lambda;

import kotlin.Function;

public interface SevenArgFunction extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7);
}
