/*
 * Calls one of three composables again with arguments stored at construction, chosen by mode: 0
 * calls AddressScreen, 1 calls PromoterScreenKt.statCell and 2 calls BottomBarKt.bottomBarItem.
 * Each constructor fixes its own mode and fills the shared Object fields with different types.
 * invoke then casts those fields back for that mode, so the casts rely on the constructor that set
 * the mode.
 */
package app.address.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.navigation.BottomBarKt;
import app.navigation.BottomNavItem;

import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import app.ui.lambda.StringCallback;

import p1.q;

import promoter.PromoterScreenKt;

public final class ModeComposable implements ComposableFunction2 {
    public final Object first;
    public final Object second;
    /**
     * In mode 0 this field holds the onAddAddress callback; only modes 1 and 2 keep a Modifier
     * here.
     */
    public final Object modifier;
    public final boolean flag;
    public final int defaultFlags;
    public final int changedFlags;
    public final int mode;

    public ModeComposable(NodeFactory content, StringCallback onAddressClick, boolean showHeader,
                          StringCallback onAddAddress, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.first = content;
        this.second = onAddressClick;
        this.flag = showHeader;
        this.modifier = onAddAddress;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ModeComposable(String value, String unit, Modifier modifier, boolean flag,
                          int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.first = value;
        this.second = unit;
        this.modifier = modifier;
        this.flag = flag;
        this.defaultFlags = defaultFlags;
        this.changedFlags = changedFlags;
    }

    /**
     * Here first holds the click callback and second holds the nav item, the reverse of mode 0's
     * content-first order.
     */
    public ModeComposable(BottomNavItem item, boolean selected, int changedFlags, NodeFactory onClick,
                          Modifier modifier, int defaultFlags) {
        this.mode = 2;
        this.second = item;
        this.flag = selected;
        this.defaultFlags = defaultFlags;
        this.first = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                NodeFactory content = (NodeFactory) this.first;
                StringCallback onAddressClick = (StringCallback) this.second;
                StringCallback onAddAddress = (StringCallback) this.modifier;
                Composer $composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Bit 0 forces the restarted AddressScreen to recompose, and defaultFlags is
                // passed through unchanged as its last argument.
                int $force = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
                AddressScreenKt.AddressScreen(content, onAddressClick, flag, onAddAddress, $composer,
                        $force, defaultFlags);
                return q.a;
            case 1:
                String value = (String) this.first;
                String unit = (String) this.second;
                Modifier modifier2 = (Modifier) this.modifier;
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                int $force2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
                PromoterScreenKt.statCell(value, unit, modifier2, flag, $composer2, $force2, defaultFlags);
                return q.a;
            default:
                BottomNavItem item = (BottomNavItem) this.second;
                NodeFactory onClick = (NodeFactory) this.first;
                Modifier modifier3 = (Modifier) this.modifier;
                Composer $composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                // Mode 2 uses the two int fields the other way round: defaultFlags supplies the
                // forced changed bits, and changedFlags goes to bottomBarItem as its third
                // argument, next to the selected flag.
                int $force3 = RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 0x1);
                BottomBarKt.bottomBarItem(item, flag, changedFlags, onClick, modifier3, $composer3, $force3);
                return q.a;
        }
    }
}
