/*
 * Draws the confirm TextButton for four text-entry dialogs, two from the order detail screen and
 * two from the orders screen, chosen by caseIndex. Each branch remembers a TextSubmitAction built
 * from the stored callback and the two text states. It passes its own case number to that action,
 * so dialog case n always pairs with submit case n. Whether the button is enabled comes from
 * K1.h_2.i0 applied to the first text state alone or to both states. The label is a fixed
 * singleton lambda.
 */
package app.orderdetail;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.aftersale.OrdersComposables;

public final class DialogButtonsComposable implements C1.e_2 {
    public final int caseIndex;
    public final C1.e_2 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * caseIndex 0 to 3 selects a dialog. Any other value falls through to the default branch, the
     * return-logistics dialog.
     */
    public DialogButtonsComposable(C1.e_2 callback, MutableState firstState, MutableState secondState,int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                // Skips redrawing when the low two bits of $changed are 2 and the composer is
                // skipping. Otherwise the button is rebuilt.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2140818560, $changed, -1, "com.ixdanex.store.feature.orderdetail.RefundDialog.<anonymous> (OrderDetailScreen.kt:956)");
                    }

                    // The replace group brackets the remember block so its slot stays at a fixed
                    // position. The action is rebuilt only when changed reports a different
                    // callback or the slot is still empty. The text states are not keys, because
                    // TextSubmitAction reads their values when it is clicked.
                    $composer.startReplaceGroup(-1854150331);
                    C1.e_2 callback = this.callback;
                    boolean invalid = $composer.changed(callback);
                    MutableState firstState = this.firstState;
                    MutableState secondState = this.secondState;
                    Object remembered = $composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        C1.e_2 currentCallback = this.callback;
                        MutableState currentFirst = this.firstState;
                        // Passing 0 selects TextSubmitAction's first branch, which submits only
                        // when the first text is not blank.
                        remembered = new TextSubmitAction(currentCallback, currentFirst, secondState, 0);
                        $composer.updateRememberedValue(remembered);
                    }

                    $composer.endReplaceGroup();
                    // Enabled when K1.h_2.i0 returns false for the first text. The second text has
                    // no effect on this button.
                    ButtonKt.TextButton((C1.a_2)remembered, null, !K1.h_2.i0((String)firstState.getValue()), null, null, null, null, null, null, ComposableSingletons.orderDetailLambda15, $composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return p1.q.a;
            }
            case 1: {
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1664465864, $changed, -1, "com.ixdanex.store.feature.orderdetail.ReturnDialog.<anonymous> (OrderDetailScreen.kt:1018)");
                    }

                    $composer.startReplaceGroup(-240943759);
                    boolean invalid = $composer.changed(this.callback);
                    MutableState firstState = this.firstState;
                    MutableState secondState = this.secondState;
                    Object remembered = $composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        C1.e_2 currentCallback = this.callback;
                        MutableState currentFirst = this.firstState;
                        // Case 1 pairs with TextSubmitAction case 1, which trims both texts before
                        // calling back.
                        remembered = new TextSubmitAction(currentCallback, currentFirst, secondState, 1);
                        $composer.updateRememberedValue(remembered);
                    }

                    $composer.endReplaceGroup();
                    // Both texts must give false from K1.h_2.i0 for the button to be enabled.
                    // Because && stops after a failing first check, the second state is read only
                    // when the first text passes.
                    ButtonKt.TextButton((C1.a_2)remembered, null, !K1.h_2.i0((String)firstState.getValue()) && !K1.h_2.i0((String)secondState.getValue()), null, null, null, null, null, null, ComposableSingletons.orderDetailLambda24, $composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return p1.q.a;
            }
            case 2: {
                Composer $composer2 = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                if (($changed & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-581389070, $changed, -1, "com.ixdanex.store.feature.orders.RefundDialog.<anonymous> (OrdersScreen.kt:697)");
                    }

                    $composer2.startReplaceGroup(-1624801378);
                    boolean invalid = $composer2.changed(this.callback);
                    MutableState firstState = this.firstState;
                    MutableState secondState = this.secondState;
                    Object remembered = $composer2.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        C1.e_2 currentCallback = this.callback;
                        MutableState currentFirst = this.firstState;
                        // Case 2 pairs with TextSubmitAction case 2, which passes both values
                        // untrimmed and without a blank check. This button's enabled flag is
                        // therefore the only gate on the first text.
                        remembered = new TextSubmitAction(currentCallback, currentFirst, secondState, 2);
                        $composer2.updateRememberedValue(remembered);
                    }

                    $composer2.endReplaceGroup();
                    // The label comes from OrdersComposables rather than ComposableSingletons, in
                    // line with the orders-screen trace name above.
                    ButtonKt.TextButton((C1.a_2)remembered, null, !K1.h_2.i0((String)firstState.getValue()), null, null, null, null, null, null, OrdersComposables.refundButtonLambda, $composer2, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return p1.q.a;
            }
            default: {
                Composer $composer2 = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                if (($changed & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-80815087, $changed, -1, "com.ixdanex.store.feature.orders.ReturnLogisticsDialog.<anonymous> (OrdersScreen.kt:742)");
                    }

                    $composer2.startReplaceGroup(1776728468);
                    boolean invalid = $composer2.changed(this.callback);
                    MutableState firstState = this.firstState;
                    MutableState secondState = this.secondState;
                    Object remembered = $composer2.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        C1.e_2 currentCallback = this.callback;
                        MutableState currentFirst = this.firstState;
                        // Case 3 pairs with TextSubmitAction's default branch, which trims both
                        // texts the same way as case 1.
                        remembered = new TextSubmitAction(currentCallback, currentFirst, secondState, 3);
                        $composer2.updateRememberedValue(remembered);
                    }

                    $composer2.endReplaceGroup();
                    // Same two-field enabled rule as case 1, but labeled from OrdersComposables.
                    ButtonKt.TextButton((C1.a_2)remembered, null, !K1.h_2.i0((String)firstState.getValue()) && !K1.h_2.i0((String)secondState.getValue()), null, null, null, null, null, null, OrdersComposables.returnLogisticsButtonLambda, $composer2, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return p1.q.a;
            }
        }
    }
}
