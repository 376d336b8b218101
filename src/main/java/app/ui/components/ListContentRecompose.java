/*
 * Replays BannerPager with the captured list, item callback, modifier and float height when
 * Compose restarts that call; changed gets bit 0 set and passes through updateChangedFlags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.StringCallback;

import java.util.List;

public final class ListContentRecompose implements ComposableFunction2 {
    public final int mode;
    public final List items;
    public final StringCallback onItemClick;
    public final Modifier modifier;
    public final float height;
    public final int changed;

    /**
     * The constructor takes mode last but stores it first; changed comes fifth.
     */
    public ListContentRecompose(List list, StringCallback stringCallback, Modifier modifier, float f, int i, int i2) {
        this.mode = i2;
        this.items = list;
        this.onItemClick = stringCallback;
        this.modifier = modifier;
        this.height = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 and every other mode run the same BannerPager call, so mode does not change what
        // is drawn; e.g. changed 2 arrives at updateChangedFlags as 3 in either branch.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)obj;
                BannerPagerKt.BannerPager(this.items, this.onItemClick, this.modifier, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                Composer composer = (Composer)obj;
                BannerPagerKt.BannerPager(this.items, this.onItemClick, this.modifier, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            }
        }

        return Unit.INSTANCE;
    }
}
