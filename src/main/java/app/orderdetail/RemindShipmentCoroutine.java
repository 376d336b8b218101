/*
 * Runs the remind-shipment step for one order as a suspend lambda that takes a CoroutineScope.
 * invoke builds a fresh copy through create and runs invokeSuspend once. The body hands a
 * RemindOrderAction for the order id to L1.C_2.s together with OrderRepository.scope, logs
 * anything thrown, and then sends a confirmation text to onSnackbar.
 */
package app.orderdetail;

import app.model.Order;
import app.shop.OrderRepository;
import app.shop.RemindOrderAction;
import app.util.PriceFormatter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemindShipmentCoroutine extends SuspendLambda implements Function2 {

   public Object L$0;
   public final Function1 $onSnackbar;
   public final Order $order;

   public RemindShipmentCoroutine(Function1 onSnackbar, Order order, Continuation continuation) {
      super(2, continuation);
      this.$onSnackbar = onSnackbar;
      this.$order = order;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      RemindShipmentCoroutine coroutine = new RemindShipmentCoroutine(this.$onSnackbar, this.$order, continuation);
      // The scope argument is stored in L$0 on the new copy, leaving this instance's fields
      // untouched.
      coroutine.L$0 = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      RemindShipmentCoroutine coroutine = (RemindShipmentCoroutine) create((CoroutineScope) scopeArg, (Continuation) continuationArg);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend has no suspension point, so its result is ignored and Unit is returned
      // straight away.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      PriceFormatter.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.L$0;
      try {
         OrderRepository orderRepository = OrderRepository.INSTANCE;
         String str = this.$order.id;
         L1.C_2.s(OrderRepository.scope, null, new RemindOrderAction(str, null), 3);
      } catch (Throwable e) {
         PriceFormatter.logException(e);
      }
      // The text 已提醒商家尽快发货 (merchant reminded to ship soon) is sent even when the call above
      // threw, since the catch only logs the exception.
      this.$onSnackbar.invoke("已提醒商家尽快发货");
      return Unit.INSTANCE;
   }
}
