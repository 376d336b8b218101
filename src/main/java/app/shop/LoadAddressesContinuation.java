/*
 * Continuation storing AddressRepository.loadAddresses's state while it waits on a suspended call.
 */
package app.shop;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAddressesContinuation extends ContinuationImpl {
    public MutableStateFlow L$0;

    public AddressRepository L$1;
    public int label;
    public final AddressRepository this$0;
    public Object result;

    public LoadAddressesContinuation(AddressRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Holds the value or failure handed back on resume, read by loadAddresses.
        this.result = $result;
        // Sign bit flags resumption; lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAddresses(this);
    }
}
