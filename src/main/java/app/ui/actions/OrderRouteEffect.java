/*
 * Coroutine body that consumes a pending deep-link route and navigates to it. If no auth token is
 * stored and the route is an order detail, it saves the route in loginState and opens the login
 * screen instead. create copies the captured navigator and states into a fresh instance, and
 * invoke runs invokeSuspend once without suspending.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.navigation.DeepLinkRouter;
import app.session.PrefsStore;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class OrderRouteEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object pendingRoute;
   public final State routeState;
   public final MutableState loginState;
   public final NavHostController navigator;

   public OrderRouteEffect(NavHostController navigator, MutableState loginState, State routeState, Continuation completion) {
      super(2, completion);
      this.routeState = routeState;
      this.loginState = loginState;
      this.navigator = navigator;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState loginState = this.loginState;
      NavHostController navigator = this.navigator;
      OrderRouteEffect effect = new OrderRouteEffect(navigator, loginState, this.routeState, completion);
      // pendingRoute receives the value passed to create, which is the CoroutineScope given to
      // invoke; invokeSuspend casts it back.
      effect.pendingRoute = value;
      return (Continuation)effect;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((OrderRouteEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.pendingRoute;
      String route = (String)this.routeState.getValue();
      Unit unit = Unit.INSTANCE;
      if(route != null) {
         // The shared DeepLinkRouter.pendingRoute is cleared before any navigation, so it is not
         // replayed after a redirect or failure. The value already read from routeState is still
         // used below.
         DeepLinkRouter.pendingRoute.setValue(null);
         String token = PrefsStore.readString("auth_token");
         NavHostController navigator = this.navigator;
         // Order details need a signed-in user: keep the route and open the login screen first.
         if((token == null || StringsKt.isBlank(token)) && StringsKt.startsWith(route, "order_detail/", false)) {
            // The prefix match is case-sensitive. For example, order_detail/42 with a blank token
            // is stored here and sends the user to login, while product/42 skips this block.
            this.loginState.setValue(route);

            try {
               navigator.navigate("login", new ActionDispatcher(3));
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }

            return unit;
         }

         try {
            // Any other route, or an order route with a token present, is opened directly.
            // Failures are caught, wrapped and dropped, so the effect still returns Unit.
            navigator.navigate(route, new ActionDispatcher(4));
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      return unit;
   }
}
