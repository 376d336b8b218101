/*
 * Captures every argument of AddressScreenKt.AddressCard so the card can be called again later. It
 * keeps the same address, two booleans, four callbacks and changed flags.
 */
package app.address.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.Address;

import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;

import p1.q;

public final class DelegatingComposable implements ComposableFunction2 {
    public final Address state;
    public final boolean flag1;
    public final boolean flag2;
    public final NodeFactory content1;
    public final NodeFactory content2;
    public final NodeFactory content3;
    public final NodeFactory content4;
    public final int flags;

    public DelegatingComposable(Address state, boolean flag1, boolean flag2, NodeFactory content1,
                                NodeFactory content2, NodeFactory content3, NodeFactory content4,
                                int flags) {
        this.state = state;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // OR-ing in bit 0 marks the call as forced, so AddressCard runs its body again rather than
        // skipping. p1 must be an Integer or the cast throws, but the changed bits come from the
        // stored flags.
        int $force = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        AddressScreenKt.AddressCard(state, flag1, flag2, content1, content2, content3, content4,
                $composer, $force);
        return q.a;
    }
}
