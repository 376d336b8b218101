/*
 * Resumes a suspended call: invokeSuspend stores the value it was resumed with, sets the high flag
 * bit, and calls owner.checkForUpdate again with itself so that method can continue from its saved
 * state.
 */
package app.ui.actions;

public final class AddressCardLambda extends v1.c_2 {
    public AddressCardContentLambda savedOwner;
    public Object result;
    public int suspendFlags;
    public final AddressCardContentLambda owner;

    public AddressCardLambda(AddressCardContentLambda owner, t1.d_2 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the resumption for the owner's state machine
        this.suspendFlags |= 0x80000000;
        return this.owner.checkForUpdate(null, this);
    }
}
