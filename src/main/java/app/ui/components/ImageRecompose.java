/*
 * Replays ImageComponents.UrlImage with the captured label, url, modifier, shape, content scale
 * and fallback icon whenever Compose restarts that call. The changed mask gets bit 0 set and goes
 * through updateChangedFlags, while setRunOnOriginalThread is forwarded untouched as UrlImage's
 * final mask argument.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import app.ui.lambda.ComposableFunction2;

public final class ImageRecompose implements ComposableFunction2 {
    public final String label;
    public final String url;
    public final Modifier modifier;
    public final Shape shape;
    public final ContentScale run;
    public final ImageVector fallbackIcon;
    public final int changed;
    public final int setRunOnOriginalThread;

    public ImageRecompose(String str, String str2, Modifier modifier, Shape shape, ContentScale contentScale, ImageVector imageVector, int i, int i2) {
        this.label = str;
        this.url = str2;
        this.modifier = modifier;
        this.shape = shape;
        this.run = contentScale;
        this.fallbackIcon = imageVector;
        this.changed = i;
        this.setRunOnOriginalThread = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the Composer argument is read; the second invoke argument is ignored. E.g. changed
        // 4 reaches updateChangedFlags as 5.
        ImageComponents.INSTANCE.UrlImage(this.label, this.url, this.modifier, this.shape, this.run, this.fallbackIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.setRunOnOriginalThread);
        return Unit.INSTANCE;
    }
}
