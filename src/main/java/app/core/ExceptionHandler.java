/*
 * Supplies a coroutine exception handler that keeps a BackButtonContent reference and does nothing
 * with the exceptions it receives.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

   public final BackButtonContent this$0;

   public ExceptionHandler(BackButtonContent backButtonContent) {
      // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this element
      // as its exception handler.
      super(CoroutineExceptionHandler.Key);
      this.this$0 = backButtonContent;
   }

   @Override
   public final void handleException(CoroutineContext coroutineContext, Throwable th) {
      // Uncaught coroutine exceptions are ignored.
   }
}
