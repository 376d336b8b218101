/*
 * Calls one of three composables again from stored arguments, chosen by mode. Mode 0 calls
 * AddressEditScreenKt.RegionDropdown, mode 1 calls WelfareScreenKt.ShareRewardCard and any other
 * mode calls WelfareScreenKt.GiftHero. The Object fields are cast back per mode, so each mode
 * needs the field types that its constructor stored.
 */
package app.address.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.NewUserGift;
import app.model.ShareInfo;

import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import app.ui.lambda.StringCallback;

import java.util.List;

import p1.c_2;
import p1.q;

import welfare.WelfareScreenKt;

public final class MultiModeComposable implements ComposableFunction2 {
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final c_2 value4;
    public final boolean flag;
    public final int flags;
    public final int mode;

    /**
     * Used for mode 1 and above, where value1 is a ShareInfo or NewUserGift and the next three
     * values are callbacks. Passing 0 here makes invoke cast a non-null NodeFactory value2 to
     * String, which throws ClassCastException.
     */
    public MultiModeComposable(Object value1, boolean flag, NodeFactory value2, NodeFactory value3,
                               NodeFactory value4, int flags, int mode) {
        this.mode = mode;
        this.value1 = value1;
        this.flag = flag;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.flags = flags;
    }

    // Secondary Constructor
    public MultiModeComposable(String value1, String value2, boolean flag, List value3,
                               StringCallback value4, int flags) {
        // Fixes mode 0 and stores the two strings, the flag, the list and the string callback in
        // the order RegionDropdown takes them.
        this.mode = 0;
        this.value1 = value1;
        this.value2 = value2;
        this.flag = flag;
        this.value3 = value3;
        this.value4 = value4;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                String value11 = (String) this.value1;
                String value21 = (String) this.value2;
                List value31 = (List) this.value3;
                StringCallback value41 = (StringCallback) this.value4;
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                // In all three modes, bit 0 forces the restarted call to recompose rather than
                // skip.
                int $force = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                AddressEditScreenKt.RegionDropdown(value11, value21, flag, value31, value41, $composer,
                        $force);
                return q.a;
            case 1:
                // Modes 1 and above share one layout: value1 is the model object and value2 to
                // value4 are NodeFactory callbacks, passed on in order.
                ShareInfo value12 = (ShareInfo) this.value1;
                NodeFactory value22 = (NodeFactory) this.value2;
                NodeFactory value32 = (NodeFactory) this.value3;
                NodeFactory value42 = (NodeFactory) this.value4;
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int $force2 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                WelfareScreenKt.ShareRewardCard(value12, flag, value22, value32, value42, $composer2,
                        $force2);
                return q.a;
            default:
                NewUserGift value13 = (NewUserGift) this.value1;
                NodeFactory value23 = (NodeFactory) this.value2;
                NodeFactory value33 = (NodeFactory) this.value3;
                NodeFactory value43 = (NodeFactory) this.value4;
                Composer $composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int $force3 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                WelfareScreenKt.GiftHero(value13, flag, value23, value33, value43, $composer3, $force3);
                return q.a;
        }
    }
}
