/*
 * Restarts one of two modifier-only composables when Compose recomposes its scope, picked by the
 * captured mode, each getting the modifier, the Composer, the adjusted changed mask and a default
 * mask of 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;

public final class ModeRecompose implements ComposableFunction2 {
    public final int mode;
    public final Modifier modifier;
    public final int changed;

    /**
     * Argument order is modifier, changed mask, then mode, though mode is stored first; e.g. new
     * ModeRecompose(m, 2, 5) replays SkeletonDetail with a mask built from 2 | 1 = 3.
     */
    public ModeRecompose(Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 and 1 both replay ToastHost, and any other mode replays
        // SkeletonDetail. Every branch forces bit 0 of changed on.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ToastHostComponents.INSTANCE.ToastHost(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ToastHostComponents.INSTANCE.ToastHost(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                StateViewsKt.SkeletonDetail(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
            }
        }

        return Unit.INSTANCE;
    }
}
