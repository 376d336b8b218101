/*
 * Composable content whose kind chooses among three shapes that share four untyped fields. Kinds 0
 * and 1 draw a text button. Its click handler is a TimedResetAction of the same kind, built from
 * the three state fields and remembered once. Any other kind treats the fields as a coupon, a
 * coroutine scope and a snackbar host. It then shows either a status label or a claim button wired
 * to a remembered CouponClaimAction. Each branch skips its work when the composer allows it and
 * wraps that work in optional trace events.
 */
package app.ui.actions;

import app.coupon.CouponClaimAction;
import app.coupon.CouponComposables2;
import app.model.Coupon;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import ui.theme.Dimens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;

public final class CouponStatusContent implements ComposableFunction2 {
    /**
     * For kinds 0 and 1 this must be a MutableState, and for other kinds a Coupon. A mismatched
     * pairing fails with ClassCastException inside invoke.
     */
    public final Object state;
    /**
     * For kinds 0 and 1 this must be a MutableState. For other kinds it is the scope handed to
     * CouponClaimAction.
     */
    public final Object viewModel;
    /**
     * For kinds 0 and 1 this must be a MutableLongState, and it becomes the reset action's
     * deadline. For other kinds it is a SnackbarHostState.
     */
    public final Object snackbarState;
    public final int kind;

    public CouponStatusContent(Object state, Object viewModel, Object snackbarState, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer1 = (Composer)composer;
                // The body runs unless two things hold at once: the low two bits of changed equal
                // 2, and the composer reports that skipping is allowed. When both hold,
                // skipToGroupEnd keeps what was drawn last time.
                if ((((Number)changed).intValue() & 3) != 2 || !composer1.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-2128887508, changedValue, -1,
                                "com.example.store.UpdateChecker.<anonymous> (MainActivity.kt:415)"); //$NON-NLS-1$
                    }

                    composer1.startReplaceGroup(441514841);
                    MutableState state = (MutableState) this.state;
                    MutableState viewModel = (MutableState) this.viewModel;
                    MutableLongState snackbarState = (MutableLongState) this.snackbarState;
                    // The remembered slot is empty only on first composition, so the action is
                    // built once and then reused. It is not rebuilt if this content is later
                    // invoked at the same position with different states.
                    Object it = composer1.rememberedValue();
                    if (it == Composer.Companion.getEmpty()) {
                        Object viewModel1 = new TimedResetAction(state, viewModel, snackbarState, 0);
                        composer1.updateRememberedValue(viewModel1);
                        it = viewModel1;
                    }

                    NodeFactory onClick = (NodeFactory) it;
                    // This closes the group opened above before the button is emitted, so the
                    // remembered slot sits in its own group.
                    composer1.endReplaceGroup();
                    ComposableLambda mainLambda8Composable = MainActivityLambdas.mainLambda8Composable;
                    ButtonKt.TextButton(
                            onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            mainLambda8Composable,
                            composer1,
                            805306374,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer1.skipToGroupEnd();
                }

                return p1.q.a;
            case 1:
                Composer composer2 = (Composer)composer;
                // Same shape as kind 0, but with its own group and trace keys, a kind-1
                // TimedResetAction and a different shared button content.
                if ((((Number)changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-1295721410, changedValue, -1,
                                "com.example.store.UpdateChecker.<anonymous> (MainActivity.kt:381)"); //$NON-NLS-1$
                    }

                    composer2.startReplaceGroup(441480153);
                    MutableState state = (MutableState) this.state;
                    MutableState viewModel = (MutableState) this.viewModel;
                    MutableLongState snackbarState = (MutableLongState) this.snackbarState;
                    Object it = composer2.rememberedValue();
                    if (it == Composer.Companion.getEmpty()) {
                        // A kind-1 action resets the first state to false and the second to null,
                        // the reverse of the kind-0 pairing.
                        Object viewModel2 = new TimedResetAction(state, viewModel, snackbarState, 1);
                        composer2.updateRememberedValue(viewModel2);
                        it = viewModel2;
                    }

                    NodeFactory onClick = (NodeFactory) it;
                    composer2.endReplaceGroup();
                    ComposableLambda mainLambda4Composable = MainActivityLambdas.mainLambda4Composable;
                    ButtonKt.TextButton(
                            onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            mainLambda4Composable,
                            composer2,
                            805306374,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }

                return p1.q.a;
            default:
                Composer composer3 = (Composer)composer;
                // Unlike kinds 0 and 1, this branch does its casts before the skip check, so a
                // wrong field type fails even when the composer would skip.
                int changedValue = ((Number)changed).intValue();
                L1.A_2 coroutineScope = (L1.A_2) this.viewModel;
                Coupon coupon = (Coupon) this.state;
                if ((changedValue & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1078446816, changedValue, -1,
                                "com.example.store.feature.coupon.CouponScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponScreen.kt:179)"); //$NON-NLS-1$
                    }

                    // claimed is tested first, so a coupon that is both claimed and sold out shows
                    // the claimed label.
                    if (coupon.claimed) {
                        // Each outcome opens a group with its own key, so the composer can tell
                        // the three outcomes apart across recompositions.
                        composer3.startReplaceGroup(1340381425);
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        TextStyle labelLarge = theme.getTypography(composer3, themeStable).getLabelLarge();
                        // Draws the first fixed label using the theme's labelLarge style and its
                        // on-surface-variant color.
                        TextKt.Text__4IGK_g("\u5df2\u9886\u53d6", null, theme.getColorScheme(composer3, themeStable).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer3, 6, 0, 65530);
                        composer3.endReplaceGroup();
                    } else if (coupon.soldOut) {
                        composer3.startReplaceGroup(1340726641);
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        TextStyle labelLarge = theme.getTypography(composer3, themeStable).getLabelLarge();
                        // Uses the same style and color as the claimed label, with the second
                        // fixed label text.
                        TextKt.Text__4IGK_g("\u5df2\u9886\u5b8c", null, theme.getColorScheme(composer3, themeStable).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer3, 6, 0, 65530);
                        composer3.endReplaceGroup();
                    } else {
                        // The outer group holds the button. The inner group below holds only the
                        // remembered claim action and closes before the button is drawn.
                        composer3.startReplaceGroup(-1480759676);
                        composer3.startReplaceGroup(-1480758173);
                        // the claim action is rebuilt when the coupon or the scope changes
                        boolean inputsChanged = composer3.changed(coupon) | composer3.changedInstance(coroutineScope);
                        SnackbarHostState snackbarHostState = (SnackbarHostState) this.snackbarState;
                        Object remembered = composer3.rememberedValue();
                        // The snackbar host is not one of the inputs checked here, so a new host
                        // on its own reuses the previous action.
                        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new CouponClaimAction(coupon, coroutineScope, snackbarHostState, 0);
                            composer3.updateRememberedValue(remembered);
                        }

                        NodeFactory onClick = (NodeFactory) remembered;
                        composer3.endReplaceGroup();
                        // The corner radius and the horizontal and vertical padding come from
                        // Dimens, and the content is the shared claimButtonContent.
                        ButtonKt.Button(onClick, null, false, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dimens.cornerRadius), null, null, null, PaddingKt.PaddingValues_YgX7TsA(Dimens.horizontalPadding, Dimens.verticalPadding), null, CouponComposables2.claimButtonContent, composer3, 805306368, 374);
                        composer3.endReplaceGroup();
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }

                return p1.q.a;
        }
    }
}
