/*
 * Creates one shared value when the class loads and builds the dispatcher from that same instance.
 */
package app.pay;

import O1.E_2;
import O1.J_2;
import O1.U_2;

public abstract class PayDispatch {

    public static final U_2 scope;

    public static final E_2 dispatcher;

    static {
        U_2 flow = J_2.b(null);
        scope = flow;
        dispatcher = new E_2(flow);
    }
}
