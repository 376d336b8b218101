/*
 * Composable body that draws the bottom bar for one route, but only when authRequired is set. It
 * reads the stored auth token and picks a badge count. It remembers a navigation callback keyed on
 * the NavHostController, then passes route, icon, callback and badge to BottomBarKt.bottomBar.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.navigation.BottomBarKt;
import app.session.PrefsStore;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.StringCallback;
import kotlin.Unit;
import util.StringUtils;

public final class AuthGatedRoot implements ComposableFunction2 {
   public final boolean authRequired;
   public final String route;
   public final int iconRes;
   public final NavHostController onNavigate;
   public final State badgeCount;

   public AuthGatedRoot(boolean authRequired, String route, int iconRes, NavHostController onNavigate, State badgeCount) {
      this.authRequired = authRequired;
      this.route = route;
      this.iconRes = iconRes;
      this.onNavigate = onNavigate;
      this.badgeCount = badgeCount;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The low two bits of changed equal 2 when no input has changed. If the composer is also
      // skipping, the whole group is skipped and nothing is redrawn.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1496529395, changed, -1, "com.ixdanex.store.XiaoluRoot.<anonymous> (MainActivity.kt:228)");
         }

         // When authRequired is false, no bar is emitted, so this group renders nothing but the
         // trace calls.
         if(this.authRequired) {
            String token = PrefsStore.readString("auth_token");
            // The badge is only shown to a signed-in user.
            int badge = token != null && !StringUtils.isBlank(token) ? ((Number)this.badgeCount.getValue()).intValue() : 0;

            composer.startReplaceGroup(-329769424);
            NavHostController navigator = this.onNavigate;
            boolean changedInstance = composer.changedInstance(navigator);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only when the navigator instance changes or nothing has been
            // remembered yet. Otherwise the same NavGraphLambda is reused across recompositions,
            // which gives bottomBar a stable onSelect.
            if(changedInstance || remembered == Composer.Companion.getEmpty()) {
               remembered = new NavGraphLambda(navigator, 0);
               composer.updateRememberedValue(remembered);
            }

            StringCallback onSelect = (StringCallback)remembered;
            composer.endReplaceGroup();
            // The trailing 0 passes no changed flags, so bottomBar compares its own inputs.
            BottomBarKt.bottomBar(this.route, this.iconRes, onSelect, badge, composer, 0);
         }

         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
