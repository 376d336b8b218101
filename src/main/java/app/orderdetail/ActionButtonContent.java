/*
 * Draws a text button inside a composable slot for one of two screens, chosen by variant. Each
 * call takes the composer and change flags from its two generic arguments and skips the body when
 * Compose allows it. Otherwise it remembers a ClickActionHandler built from the captured scope,
 * callbacks and states, so the same handler survives recomposition until one of its checked inputs
 * changes. The order variant uses a fixed button label. The settings variant disables the button
 * while the expanded state is true and draws its label from that state.
 */
package app.orderdetail;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.assist.ClickActionHandler;
import app.model.Order;
import app.screens.ButtonContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionButtonContent implements Function2 {

    // 0: order detail action button, 1: settings action button.
    public final int variant;
    public final CoroutineScope $scope;
    public final Function1 $onNavigate;
    /**
     * Holds an Order when variant is 0 and a Function0 click callback when variant is 1; invoke
     * casts it to match, so the wrong kind for a variant fails with ClassCastException.
     */
    public final Object $order$inlined;
    public final MutableState $expanded;
    public final MutableState $onDismiss$inlined;

    /**
     * Builds the settings variant; the onClick callback is kept in $order$inlined.
     */
    public ActionButtonContent(Function0 onClick, Function1 onNavigate, CoroutineScope coroutineScope, MutableState state, MutableState state2) {
        this.variant = 1;
        this.$scope = coroutineScope;
        this.$onNavigate = onNavigate;
        this.$order$inlined = onClick;
        this.$expanded = state;
        this.$onDismiss$inlined = state2;
    }

    /**
     * Builds the order variant; state goes to $expanded and state2 to $onDismiss$inlined, which
     * only the handler receives.
     */
    public ActionButtonContent(Function1 onNavigate, Order order, CoroutineScope coroutineScope, MutableState state, MutableState state2) {
        this.variant = 0;
        this.$scope = coroutineScope;
        this.$order$inlined = order;
        this.$expanded = state;
        this.$onNavigate = onNavigate;
        this.$onDismiss$inlined = state2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Order order = (Order) this.$order$inlined;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The body is skipped only when the low two bits of the change flags equal 2 and
                // the composer is skipping; e.g. flags 6 give 6 & 3 = 2 and may skip, while flags
                // 1 give 1 and always recompose.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(844243636, intValue, -1, "com.example.store.feature.orderdetail.OrderDetailScreen.<anonymous> (OrderDetailScreen.kt:563)");
                    }
                    composer.startReplaceGroup(-814529138);
                    // The non-short-circuit | makes every changed call run, so each one records
                    // its value in the composer even after an earlier one has reported a change.
                    boolean invalid = composer.changedInstance(this.$scope) | composer.changedInstance(order) | composer.changed(this.$expanded) | composer.changed(this.$onNavigate);
                    Object rememberedValue = composer.rememberedValue();
                    // Empty marks a slot that has never been written, as on first composition, so
                    // a handler is created then even when no input reports a change.
                    if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ClickActionHandler(this.$onNavigate, order, this.$scope, this.$onDismiss$inlined, this.$expanded);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableSingletons.orderDetailLambda07, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(511139065, intValue2, -1, "com.example.store.feature.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:284)");
                    }
                    MutableState expanded = this.$expanded;
                    // Reading the state value during composition subscribes this body, so a change
                    // to expanded recomposes the button.
                    boolean zBooleanValue = ((Boolean) expanded.getValue()).booleanValue();
                    composer2.startReplaceGroup(-622059371);
                    Function0 onClick = (Function0) this.$order$inlined;
                    // The handler is rebuilt when the scope, the navigation callback or the click
                    // callback changes, or on first composition.
                    boolean invalid2 = composer2.changedInstance(this.$scope) | composer2.changed(this.$onNavigate) | composer2.changed(onClick);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (invalid2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ClickActionHandler(onClick, this.$onNavigate, this.$scope, this.$expanded, this.$onDismiss$inlined);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceGroup();
                    // The third argument is enabled, so expanded = true gives a disabled button;
                    // the label lambda is remembered under its key and reads expanded through
                    // ButtonContent.
                    ButtonKt.TextButton((Function0) rememberedValue2, null, !zBooleanValue, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1870115850, true, new ButtonContent(expanded, 5), composer2, 54), composer2, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
