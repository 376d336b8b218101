package app.shop;

import O1.U_2;
import v1.c_2;

/**
 * Resume state for AddressRepository.loadAddresses.
 */
public final class LoadAddressesContinuation extends c_2 {
    public U_2 L$0;

    public AddressRepository L$1;
    public int label;
    public final AddressRepository this$0;
    public Object result;

    public LoadAddressesContinuation(AddressRepository $receiver, c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR sets only the sign bit; label's other bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAddresses(this);
    }
}
