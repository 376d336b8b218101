package app.ui.lambda;

import app.base.StateHolder;

/**
 * Function type taking six untyped arguments and returning an untyped result.
 */
public interface SixArgFunction extends StateHolder {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
