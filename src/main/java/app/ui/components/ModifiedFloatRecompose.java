/*
 * Replays StateViews.skeletonList with the captured modifier, count, fraction and publishOnce flag
 * whenever Compose restarts it; changed gets bit 0 set before updateChangedFlags, and
 * setRunOnOriginalThread is forwarded unchanged as the last mask.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;

public final class ModifiedFloatRecompose implements ComposableFunction2 {
    public final Modifier modifier;
    public final int count;
    public final float fraction;
    public final boolean publishOnce;
    public final int changed;
    public final int setRunOnOriginalThread;

    public ModifiedFloatRecompose(Modifier modifier, int i, float f, boolean z, int i3, int i4) {
        this.modifier = modifier;
        this.count = i;
        this.fraction = f;
        this.publishOnce = z;
        this.changed = i3;
        this.setRunOnOriginalThread = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is read; the second invoke argument is unused.
        Composer composer = (Composer) obj;
        StateViews.skeletonList(this.modifier, this.count, this.fraction, this.publishOnce, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.setRunOnOriginalThread);
        return Unit.INSTANCE;
    }
}
