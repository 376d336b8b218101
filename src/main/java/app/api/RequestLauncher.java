package app.api;

import L1.C_2;
import L1.K_2;

import java.util.Map;

public abstract class RequestLauncher {

    /**
     * All launchRequest calls share this one static scope.
     */
    public static final Q1.d_2 scope = C_2.a(c2.d_2.L(C_2.b(), K_2.b));

    public static void launchRequest(String method, Map params) {
        AddressCardLambda coroutine = new AddressCardLambda(method, params, null);
        C_2.s(scope, null, coroutine, 3);
    }
}
