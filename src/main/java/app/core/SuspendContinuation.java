/*
 * Carries a suspended BackButtonContent.load call: invokeSuspend stores the value the coroutine
 * resumed with and calls load again, passing this object as the continuation.
 */
package app.core;

import android.graphics.Bitmap;
import app.image.LoadRequest;
import app.image.Loader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of BackButtonContent.load; the fields hold its state across suspension points.
public final class SuspendContinuation extends ContinuationImpl {

   public BackButtonContent content;
   public Loader loader;
   public LoadRequest request;
   public ContentItem item;
   public Bitmap bitmap;
   public Object result;
   public int label;

   public final BackButtonContent this$0;

   public SuspendContinuation(BackButtonContent backButtonContent, ContinuationImpl continuation) {
      super(continuation);
      this.this$0 = backButtonContent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps every other bit, so a label of 2
      // becomes 0x80000002 before load sees it.
      this.label |= Integer.MIN_VALUE;
      Object obj2 = BackButtonContent.load(this.this$0, null, 0, this);

      return obj2;
   }
}
