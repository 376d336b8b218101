/*
 * Calls one of two screens again with arguments captured up front. Mode 0 calls AddressEditScreen
 * and any other mode calls showPolicyScreen, each with the stored text, content and flags.
 */
package app.address.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;

import feature.settings.PolicyScreenKt;

import p1.q;

public final class ContentRouter implements ComposableFunction2 {
    public final String text;
    public final NodeFactory content;
    public final int flags;
    public final int mode;

    public ContentRouter(String text, NodeFactory content, int flags, int mode) {
        this.mode = mode;
        this.text = text;
        this.content = content;
        this.flags = flags;

    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Setting bit 0 of the stored flags marks the call as forced, so the restarted
                // screen recomposes instead of skipping. The stored flags, not p1, supply the
                // changed bits.
                int $force = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                AddressEditScreenKt.AddressEditScreen(text, content, $composer, $force);
                return q.a;

            default:
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int $force2 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                PolicyScreenKt.showPolicyScreen(text, content, $composer2, $force2);
                return q.a;
        }
    }
}
