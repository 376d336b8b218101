/*
 * Supplies the button for several dialogs and for a search entry point. kind selects which shared
 * content the button shows, and onClick is passed straight through as the click handler. Kinds 0
 * to 9 each draw a TextButton with a different prebuilt composable taken from another screen's
 * singletons. Every other kind draws an IconButton with the search icon content. Each branch
 * follows the same steps: read the changed bits, skip when the composer allows it, otherwise open
 * an optional trace section, emit the button and close the trace.
 */
package app.ui.actions;

import app.aftersale.OrdersComposables;
import lottery.LotteryComposables;
import app.orderdetail.ComposableSingletons;
import app.search.SearchComposables;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DialogButtonContent implements ComposableFunction2 {
    /**
     * Handed to the button unchanged and not remembered here, so the caller decides whether the
     * same handler instance survives recomposition.
     */
    public final NodeFactory onClick;
    /**
     * Selects the branch in invoke. Values outside 0 to 9, negatives included, fall through to the
     * icon button.
     */
    public final int kind;

    /**
     * The constructor takes kind first and onClick second, the reverse of the field order.
     */
    public DialogButtonContent(int kind, NodeFactory onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch casts composer to Composer and changed to Number, so any other argument
        // types fail with ClassCastException before anything is drawn.
        switch (this.kind) {
            case 0:
                Composer composer1 = (Composer)composer;
                // The body runs unless the low two bits of changed equal 2 and the composer also
                // allows skipping. In that case the else branch keeps the previous output.
                if (((((Number)changed).intValue() & 3) != 2 || !composer1.getSkipping())) {
                    // Tracing happens only while a trace is in progress, and the matching end call
                    // below is guarded the same way. The numeric key and the label string only
                    // matter to that trace.
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(166348745, changedValue, -1,
                                                         "com.example.store.UpdateChecker.<anonymous> (MainActivity.kt:378)"); //$NON-NLS-1$
                    }

                    ComposableLambda mainLambda5Composable = MainActivityLambdas.mainLambda5Composable;
                    // Kind 0 uses mainLambda5Composable as the button content. The trailing
                    // numbers are constant arguments passed unchanged to TextButton, the same in
                    // kinds 0 to 9.
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            mainLambda5Composable,
                            composer1,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped branch must still tell the composer to move past this group, so
                    // that later content stays at the slot positions it had before.
                    composer1.skipToGroupEnd();
                }

                // Every branch returns the same shared value, whether it drew or skipped.
                return p1.q.a;
            case 1:
                Composer composer2 = (Composer)composer;
                // Kind 1 differs from kind 0 only in its trace key and its content,
                // mainLambda9Composable.
                if ((((Number)changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-642899914, changedValue, -1,
                                                         "com.example.store.UpdateChecker.<anonymous> (MainActivity.kt:412)"); //$NON-NLS-1$
                    }

                    // The content is read from the static field on each call, so it is whatever
                    // MainActivityLambdas holds at that moment.
                    ComposableLambda mainLambda9Composable = MainActivityLambdas.mainLambda9Composable;
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            mainLambda9Composable,
                            composer2,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }

                return p1.q.a;
            case 2:
                Composer composer3 = (Composer)composer;
                // Kind 2 shows the shared content from LotteryComposables, with the same skip,
                // trace and click wiring as the kinds above.
                if (((((Number)changed).intValue() & 3) != 2 || !composer3.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-849832527, changedValue, -1,
                                                         "com.example.store.feature.lottery.ResultDialog.<anonymous> (LotteryScreen.kt:440)"); //$NON-NLS-1$
                    }

                    // If resultDialogLambda is not yet set when this runs, TextButton receives
                    // whatever value the field currently holds.
                    ComposableLambda resultDialogLambda = LotteryComposables.resultDialogLambda;
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            resultDialogLambda,
                            composer3,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }

                return p1.q.a;
            case 3:
                Composer composer4 = (Composer)composer;
                // Kinds 3 to 6 all take their content from the order detail singletons. Kind 3
                // uses orderDetailLambda19.
                if ((((Number)changed).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(1704010889, changedValue, -1,
                                                         "com.example.store.feature.orderdetail.InvoiceDialog.<anonymous> (OrderDetailScreen.kt:999)"); //$NON-NLS-1$
                    }

                    // The four order detail kinds differ only in which singleton they read and in
                    // their trace keys.
                    ComposableLambda orderDetailLambda19 = ComposableSingletons.orderDetailLambda19;
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            orderDetailLambda19,
                            composer4,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }

                return p1.q.a;
            case 4:
                Composer composer5 = (Composer)composer;
                // Kind 4 uses orderDetailLambda16, with the same click handler and constant
                // arguments.
                if ((((Number)changed).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-755195134, changedValue, -1,
                                                         "com.example.store.feature.orderdetail.RefundDialog.<anonymous> (OrderDetailScreen.kt:961)"); //$NON-NLS-1$
                    }

                    ComposableLambda orderDetailLambda16 = ComposableSingletons.orderDetailLambda16;
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            orderDetailLambda16,
                            composer5,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }

                return p1.q.a;
            case 5:
                Composer composer6 = (Composer)composer;
                // Kind 5 uses orderDetailLambda25.
                if ((((Number)changed).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-265512262, changedValue, -1,
                                                         "com.example.store.feature.orderdetail.ReturnDialog.<anonymous> (OrderDetailScreen.kt:1023)"); //$NON-NLS-1$
                    }

                    ComposableLambda orderDetailLambda25 = ComposableSingletons.orderDetailLambda25;
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            orderDetailLambda25,
                            composer6,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }

                return p1.q.a;
            case 6:
                Composer composer7 = (Composer)composer;
                // Kind 6 uses orderDetailLambda30, the last of the order detail contents.
                if (((((Number)changed).intValue() & 3) != 2 || !composer7.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(1366364004, changedValue, -1,
                                                         "com.example.store.feature.orderdetail.ReviewDialog.<anonymous> (OrderDetailScreen.kt:1177)"); //$NON-NLS-1$
                    }

                    ComposableLambda orderDetailLambda30 = ComposableSingletons.orderDetailLambda30;
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            orderDetailLambda30,
                            composer7,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }

                return p1.q.a;
            case 7:
                Composer composer8 = (Composer)composer;
                // Kinds 7 to 9 take their content from OrdersComposables. Kind 7 uses
                // invoiceDialogLambda.
                if ((((Number)changed).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(1133728827, changedValue, -1,
                                                         "com.example.store.feature.orders.InvoiceDialog.<anonymous> (OrdersScreen.kt:800)"); //$NON-NLS-1$
                    }

                    // This content comes from a different singleton holder than kind 3's, even
                    // though both trace labels name an invoice dialog.
                    ComposableLambda invoiceDialogLambda = OrdersComposables.invoiceDialogLambda;
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            invoiceDialogLambda,
                            composer8,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }

                return p1.q.a;
            case 8:
                Composer composer9 = (Composer)composer;
                // Kind 8 uses refundDialogLambda from OrdersComposables.
                if (((((Number)changed).intValue() & 3) != 2 || !composer9.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-1287985676, changedValue, -1,
                                                         "com.example.store.feature.orders.RefundDialog.<anonymous> (OrdersScreen.kt:703)"); //$NON-NLS-1$
                    }

                    ComposableLambda refundDialogLambda = OrdersComposables.refundDialogLambda;
                    ButtonKt.TextButton(
                            this.onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            refundDialogLambda,
                            composer9,
                            805306368,
                            510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }

                return p1.q.a;
            case 9:
                Composer composer10 = (Composer)composer;
                // Kind 9 uses returnLogisticsDialogLambda. It is the last kind that draws a
                // TextButton.
                if (((((Number)changed).intValue() & 3) != 2 || !composer10.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-1698255537, changedValue, -1,
                                                         "com.example.store.feature.orders.ReturnLogisticsDialog.<anonymous> (OrdersScreen.kt:747)"); //$NON-NLS-1$
                    }

                    ComposableLambda returnLogisticsDialogLambda = OrdersComposables.returnLogisticsDialogLambda;
                    ButtonKt.TextButton(
                        this.onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        returnLogisticsDialogLambda,
                        composer10,
                        805306368,
                        510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }

                return p1.q.a;
            default:
                // The default branch has a different shape. It draws an IconButton, whose
                // parameter list is shorter, so the content sits earlier and the trailing
                // constants differ from the TextButton cases.
                Composer composer11 = (Composer)composer;
                if ((((Number)changed).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        int changedValue = ((Number)changed).intValue();
                        ComposerKt.traceEventStart(-12983402, changedValue, -1,
                                                         "com.example.store.feature.search.SearchStart.<anonymous>.<anonymous> (SearchScreen.kt:310)"); //$NON-NLS-1$
                    }

                    ComposableLambda searchIconLambda = SearchComposables.searchIconLambda;
                    // searchIconLambda fills the icon button's content slot, and the click handler
                    // is still this.onClick.
                    IconButtonKt.IconButton(
                        this.onClick, null, false, null, null, searchIconLambda, composer11, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping works as in the other kinds: the icon button is left as it was last
                    // composed.
                    composer11.skipToGroupEnd();
                }

                return p1.q.a;
        }
    }
}
