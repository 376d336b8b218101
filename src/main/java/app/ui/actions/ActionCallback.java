/*
 * A no-argument callback whose action is fixed by the kind given at construction. It can log the
 * user out and show a notice, launch a coroutine that cleans invalid cart entries, build a new
 * HTTP request holder, or return a constant value. Kinds 0, 1, 2 and 5 return Unit.
 */
package app.ui.actions;

import app.shop.AccountManager;
import app.shop.CartApi;
import app.shop.CleanInvalidCartContinuation;
import app.ui.components.DebugLog;
import app.ui.lambda.NodeFactory;
import http.HttpRequestHolder;
import kotlin.Unit;
import ui.theme.AppColors;
import util.CoroutineUtils;

public final class ActionCallback implements NodeFactory {
   public final int kind;

   public ActionCallback(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Kind 4 returns null rather than Unit, and every kind above 5 falls to the default and
      // returns AppColors.defaultValue.
      switch(kind) {
      case 0:
         break;
      case 1: {
         AccountManager manager = AccountManager.INSTANCE;
         AccountManager.logout();
         DebugLog.show("\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
         break;
      }
      case 2:
         CoroutineUtils.launch(CartApi.scope, null, new CleanInvalidCartContinuation(2, null), 3);
         return unit;
      case 3:
         return new HttpRequestHolder();
      case 4:
         return null;
      case 5:
         DebugLog.show("\u5df2\u5206\u4eab\u63a8\u5e7f\u94fe\u63a5");
         return unit;
      default:
         return AppColors.defaultValue;
      }

      return unit;
   }
}
