/*
 * Re-invokes one of twenty composables that take a single NodeFactory. Cases 0 to 18 each name one
 * target, and any other value renders the splash screen. The factory and the changed mask are
 * captured at construction. invoke supplies the Composer and calls the chosen composable with the
 * factory and the mask with its low bit set. Many unrelated features share this class, so the case
 * number is the only link between a call site and its target.
 */
package app.assist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.feature.cart.CartScreenKt;
import app.detail.ProductDetailComposables;
import app.payment.PaymentScreenKt;
import app.points.ui.PointsLogScreenKt;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.NodeFactory;
import app.ui.screen.HomeScreenKt;
import checkout.CheckoutScreenKt;
import customerservice.ui.AddressFieldsKt;
import feature.category.CategoryScreenKt;
import feature.member.ui.MemberComponents;
import feature.settings.ChangelogScreenKt;
import feature.settings.PrivacySettingsKt;
import feature.splash.SplashScreenKt;
import feedback.FeedbackScreenKt;
import kotlin.Unit;
import lottery.LotteryScreenKt;
import promoter.PromoterScreenKt;

public final class RouteContentWrapper implements ComposableFunction2 {
    public final int caseIndex;
    /**
     * Passed unchanged to whichever target caseIndex selects.
     */
    public final NodeFactory content;
    /**
     * The caller's changed mask; invoke ORs in 1 before each call.
     */
    public final int changedFlags;

    /**
     * The mask comes before the case number. Both are ints, so swapping them still compiles but
     * silently picks another target.
     */
    public RouteContentWrapper(int i, int caseIndex, NodeFactory content) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Case numbers are fixed at the construction sites. Inserting or renumbering a case
        // redirects every existing caller of the shifted numbers.
        switch (caseIndex) {
            case 0:
                // Example: built with mask 4 and case 0, this calls AssistGuestPrompt with the
                // factory and updateChangedFlags(5).
                AssistScreenKt.AssistGuestPrompt(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                CartScreenKt.EmptyCartState(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                CategoryScreenKt.CategoryErrorState(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                CheckoutScreenKt.CheckoutTopBar(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                ProductDetailComposables.ProductNotFoundContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                FeedbackScreenKt.FeedbackScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Cases 5 and 6 both target the feedback module, but the full screen and the submitted
            // card are separate composables.
            case 6:
                FeedbackScreenKt.SubmittedCard(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                HomeScreenKt.FirstLoadFailedState(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                HomeScreenKt.SearchEntry(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                LotteryScreenKt.LotteryScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                MemberComponents.MemberGuestCard(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                MemberComponents.MemberTopBar(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                PaymentScreenKt.PaymentTopBar(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                PointsLogScreenKt.PointsLogScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                PromoterScreenKt.PromoterScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                PromoterScreenKt.PromoterTopBar(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                AddressFieldsKt.AddressFields(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                ChangelogScreenKt.ChangelogScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                PrivacySettingsKt.PrivacySettingsScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any value outside 0 to 18, including negatives, falls here without an error and
            // shows the splash screen.
            default:
                SplashScreenKt.SplashScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
