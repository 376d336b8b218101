package app.api;

import T1.a_2;

public final class ForceCheckContinuation extends v1.c_2 {

    public final CatalogCache owner;

    public int state;

    public Object result;

    /**
     * force and lock are kept here so they survive suspension inside check.
     */
    public boolean force;

    public a_2 lock;

    public ForceCheckContinuation(CatalogCache catalogCache, v1.c_2 continuation) {
        super(continuation);
        this.owner = catalogCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Sets the sign bit of state and keeps the lower bits, then re-enters check.
        return this.owner.check(false, this);
    }
}
