package app.pay;

public final class PayInvokeContinuation extends v1.c_2 {

    public final PayOrderHandler owner;

    public int state;

    public Object result;

    public PayInvokeContinuation(PayOrderHandler payOrderHandler, v1.c_2 continuation) {
        super(continuation);
        this.owner = payOrderHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state and keeps the lower bits, then re-enters handle with this
        // frame.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
