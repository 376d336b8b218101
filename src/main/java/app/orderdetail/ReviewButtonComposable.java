/*
 * Draws the submit TextButton of the review dialog. It remembers an ActionRunner2 built from the
 * item list, three maps, the callback and the first text state. The button is enabled from the
 * item list and the second text state, and its label is ComposableSingletons.orderDetailLambda29.
 */
package app.orderdetail;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.actions.ActionRunner2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReviewButtonComposable implements C1.e_2 {
    public final List items;
    public final Map mapB;
    public final Map mapC;
    public final Map mapD;
    public final C1.e_2 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    public ReviewButtonComposable(List items, Map mapB, Map mapC, Map mapD, C1.e_2 callback, MutableState firstState, MutableState secondState) {
        this.items = items;
        this.mapB = mapB;
        this.mapC = mapC;
        this.mapD = mapD;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
            Composer $composer = (Composer) composerArg;
            int $changed = (Integer) changedArg;
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1522344546, $changed, -1, "com.ixdanex.store.feature.orderdetail.ReviewDialog.<anonymous> (OrderDetailScreen.kt:1162)");
                }

                // Every key check is joined with the non-short-circuit |. Each changedInstance and
                // changed call therefore runs on every composition and records its key, even after
                // invalid is already true.
                $composer.startReplaceGroup(200065297);
                Collection itemCollection = this.items;
                boolean itemsChanged = $composer.changedInstance(itemCollection);
                Map mapB = this.mapB;
                boolean invalid = ($composer.changedInstance(mapB) | itemsChanged);
                Map mapC = this.mapC;
                invalid |= $composer.changedInstance(mapC);
                Map mapD = this.mapD;
                invalid |= $composer.changedInstance(mapD);
                invalid |= $composer.changed(this.callback);
                Object remembered = $composer.rememberedValue();
                // The runner is rebuilt on first composition, or when the items list, any of the
                // three maps or the callback is a different instance. firstState is captured but
                // is not a key, so a new state object on its own keeps the old runner.
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    List currentItems = this.items;
                    Map currentMapB = this.mapB;
                    Map currentMapC = this.mapC;
                    Map currentMapD = this.mapD;
                    C1.e_2 callback = this.callback;
                    MutableState firstState = this.firstState;
                    remembered = new ActionRunner2(currentItems, callback, currentMapB, currentMapC, currentMapD, firstState);
                    $composer.updateRememberedValue(remembered);
                }

                $composer.endReplaceGroup();
                Collection items = this.items;
                // Enabled only when items is non-empty and K1.h_2.i0 returns true for the second
                // text state. An empty list keeps the button disabled whatever the text.
                ButtonKt.TextButton((C1.a_2)remembered, null, !items.isEmpty() && K1.h_2.i0((String)this.secondState.getValue()), null, null, null, null, null, null, ComposableSingletons.orderDetailLambda29, $composer, 805306368, 506);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return p1.q.a;
    }
}
