/*
 * Coroutine body that runs once a signed-in user is present: it consumes the saved pending route
 * and navigates there. create copies the captured navigator and both states into a fresh instance
 * and stores its first argument in pendingUser. invoke then runs invokeSuspend once, and that body
 * finishes without suspending.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.model.User;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoginRedirectEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object pendingUser;
   public final MutableState pendingRoute;
   public final State userState;
   public final NavHostController navigator;

   public LoginRedirectEffect(NavHostController navigator, MutableState pendingRoute, State userState, Continuation completion) {
      super(2, completion);
      this.pendingRoute = pendingRoute;
      this.userState = userState;
      this.navigator = navigator;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState pendingRoute = this.pendingRoute;
      State userState = this.userState;
      NavHostController navigator = this.navigator;
      LoginRedirectEffect effect = new LoginRedirectEffect(navigator, pendingRoute, userState, completion);
      // pendingUser receives the value passed to create, which is the CoroutineScope given to
      // invoke; invokeSuspend casts it back.
      effect.pendingUser = value;
      return (Continuation)effect;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoginRedirectEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.pendingUser;
      String route = (String)this.pendingRoute.getValue();
      Unit unit = Unit.INSTANCE;
      // Once the user is signed in, continue to the route saved before login.
      if(route != null && (User)this.userState.getValue() != null) {
         // The route is cleared before navigating, so a later run of this effect over the same
         // state finds null and does not navigate again.
         this.pendingRoute.setValue(null);
         NavHostController navigator = this.navigator;

         // A navigation failure, such as a route missing from the graph, is caught and wrapped as
         // a failure result that is then dropped. The effect still returns Unit.
         try {
            navigator.navigate(route, new ActionDispatcher(5));
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }

         return unit;
      } else {
         return unit;
      }
   }
}
