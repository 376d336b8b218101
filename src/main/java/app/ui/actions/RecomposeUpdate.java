/*
 * Restart lambda that re-invokes a composable with the changed flags captured when it was built,
 * choosing one of 13 branches by kind. Kinds 0 to 3 all call previewTheme, 4 and 5 call
 * previewButtons, and 6 calls previewColors. Kinds 7 to 11 and the default each call one
 * screen-level composable.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.payment.PaymentScreenKt;
import app.search.SearchScreenKt;
import app.theme.AppTheme;
import app.ui.lambda.ComposableFunction2;
import checkout.CheckoutScreenKt;
import feature.settings.SettingsScreenKt;
import kotlin.Unit;
import promoter.PromoterScreenKt;
import ui.profile.ProfileScreenKt;

public final class RecomposeUpdate implements ComposableFunction2 {
   public final int kind;
   public final int changedFlags;

   /**
    * changedFlags is the first constructor parameter and kind the second, the reverse of the field
    * order.
    */
   public RecomposeUpdate(int changedFlags, int kind) {
      this.kind = kind;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Each branch derives its flags from the stored changedFlags rather than from the changed
      // argument.
      switch(kind) {
      case 0:
         // OR-ing in 1 sets the force bit so the callee recomposes, and updateChangedFlags then
         // adjusts the other bits for the restart. For example, stored flags 6 become 7 before
         // that adjustment.
         AppTheme.previewTheme(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 1:
         AppTheme.previewTheme(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 2:
         AppTheme.previewTheme(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 3:
         AppTheme.previewTheme(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 4:
         AppTheme.previewButtons(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 5:
         AppTheme.previewButtons(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 6:
         AppTheme.previewColors(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 7:
         CheckoutScreenKt.DeliveryCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 8:
         PaymentScreenKt.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 9:
         ProfileScreenKt.statDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 10:
         PromoterScreenKt.notPromoterCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 11:
         SearchScreenKt.EmptyResult(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      default:
         // Every kind from 12 upward lands here and calls RowDivider.
         SettingsScreenKt.RowDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      }

      return Unit.INSTANCE;
   }
}
