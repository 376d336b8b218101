/*
 * Draws a text button in a composable slot of the order detail screen and gives it a remembered
 * ButtonDefaults3 click handler. The handler captures the action callback, the MyReview value, the
 * coroutine scope, the order id and four MutableState holders for the expanded flag, the cancel
 * and express dialogs and the snackbar message, so a click can change any of them. The button
 * label is the fixed composable orderDetailLambda11.
 */
package app.orderdetail;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.model.MyReview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OrderActionButtonContent implements Function2 {

   public final MutableState $expanded;
   public final String $orderId;
   public final CoroutineScope $scope;
   public final Function1 $onAction;
   public final MyReview $order;
   public final MutableState $showCancelDialog;
   public final MutableState $showExpressDialog;
   public final MutableState $snackbarMessage;

   public OrderActionButtonContent(Function1 onAction, MyReview orders, CoroutineScope coroutineScope, MutableState state, MutableState showCancelDialog, MutableState showExpressDialog, MutableState snackbarMessage, String orderId) {
      this.$expanded = state;
      this.$onAction = onAction;
      this.$scope = coroutineScope;
      this.$order = orders;
      this.$orderId = orderId;
      this.$showCancelDialog = showCancelDialog;
      this.$showExpressDialog = showExpressDialog;
      this.$snackbarMessage = snackbarMessage;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int intValue = ((Number) changedArg).intValue();
      // The body is skipped only when the low two bits of the change flags equal 2 and the
      // composer is skipping; any other flags recompose.
      if ((intValue & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1538409194, intValue, -1, "com.example.store.feature.orderdetail.OrderDetailScreen.<anonymous>.<anonymous> (OrderDetailScreen.kt:633)");
         }
         composer.startReplaceGroup(-1890841106);
         // The handler is rebuilt when the expanded state, callback, scope, MyReview value, order
         // id or either dialog state changes; using | instead of || makes each changed call run
         // and record its value.
         boolean invalid = composer.changed(this.$expanded) | composer.changed(this.$onAction) | composer.changedInstance(this.$scope) | composer.changed(this.$order) | composer.changed(this.$orderId) | composer.changed(this.$showCancelDialog) | composer.changed(this.$showExpressDialog);
         Object rememberedValue = composer.rememberedValue();
         // On first composition the slot holds the Empty sentinel, so a handler is always built
         // then.
         if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ButtonDefaults3(this.$onAction, this.$order, this.$scope, this.$expanded, this.$snackbarMessage, this.$showCancelDialog, this.$showExpressDialog, this.$orderId);
            composer.updateRememberedValue(rememberedValue);
         }
         composer.endReplaceGroup();
         ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableSingletons.orderDetailLambda11, composer, 805306368, 510);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
