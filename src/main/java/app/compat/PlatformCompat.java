/*
 * Static pass-throughs to platform APIs. One reads an icon's resource id, four read the safe
 * insets of a display cutout, and two build Handlers with Handler.createAsync, whose messages are
 * not held back by synchronization barriers.
 */
package app.compat;

import android.graphics.drawable.Icon;
import android.view.DisplayCutout;


public abstract class PlatformCompat {
   /**
    * The argument is cast to Icon, so any other type throws ClassCastException; getResId only
    * applies to resource-backed icons.
    */
   public static int getIconResId(Object icon) {
      return ((Icon)icon).getResId();
   }

   public static int getSafeInsetBottom(DisplayCutout value) {
      return value.getSafeInsetBottom();
   }

   public static int getSafeInsetLeft(DisplayCutout value) {
      return value.getSafeInsetLeft();
   }

   public static int getSafeInsetRight(DisplayCutout value) {
      return value.getSafeInsetRight();
   }

   public static int getSafeInsetTop(DisplayCutout value) {
      return value.getSafeInsetTop();
   }
   
    public static android.os.Handler createAsyncHandler(android.os.Looper looper) {
        return android.os.Handler.createAsync(looper);
    }

    public static android.os.Handler createAsyncHandlerWithCallback(android.os.Looper looper, android.os.Handler.Callback callback) {
        return android.os.Handler.createAsync(looper, callback);
    }

}
