/*
 * Renders the body of one navigation destination: each instance is tied to one destination by
 * destinationId, and when the navigation host calls invoke with the animation scope, back stack
 * entry, composer and change flags, it draws that destination's screen composable. Every branch
 * has the same shape: an optional trace start, a replace group in which callbacks wrapping the
 * shared NavHostController are remembered, then the screen call, the trace end and a Unit result.
 * The remembered callbacks are kept across recompositions and rebuilt only when a different
 * controller instance arrives. Some branches first read a string argument from the back stack
 * entry and turn it into an empty string, a null id or a parsed OrderStatus. Remembered values are
 * stored in positional slots, so within a branch they must be read in the same order on every
 * composition.
 */
package app.navigation;

import app.ui.actions.NavGraphLambda;

import app.model.OrderStatus;

import app.assist.AssistScreenKt;
import app.assist.AssistDetailScreenKt;

import kotlinx.coroutines.CoroutineScope;

import account.AccountScreenKt;

import promoter.PromoterScreenKt;

import app.coupon.CouponComposables;

import app.detail.SelectOptionAction;
import app.detail.ScopedNavigationAction;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import app.ui.screen.HomeScreenKt;

import app.ui.entry.EntryScreenKt;

import feedback.FeedbackScreenKt;

import app.orderdetail.OrderDetailScreenKt;

import app.aftersale.OrdersScreenKt;

import aftersale.AfterSaleContent;

import app.search.SearchScreenKt;

import footprint.FootprintScreenKt;

import feature.settings.SettingsScreenKt;
import feature.settings.ChangelogScreenKt;
import feature.settings.PolicyScreenKt;
import feature.settings.PrivacySettingsKt;

import feature.splash.SplashScreenKt;

import app.address.ui.AddressScreenKt;
import app.address.ui.AddressEditScreenKt;

import checkout.CheckoutScreenKt;

import app.cart.CartScreenKt;

import app.order.OrderScreenKt;

import lottery.LotteryScreenKt;

import app.points.ui.PointsLogScreenKt;

import app.invoice.InvoiceListScreenKt;

import feature.member.ui.MemberComponents;

import app.feature.message.MessageCenterComponents;

import app.ui.lambda.NodeFactory;
import app.ui.lambda.StringCallback;
import app.ui.lambda.ComposableFunction2;
import app.ui.lambda.ComposableContentFunction;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import android.os.BaseBundle;

/**
 * Used as the content lambda of a navigation destination; a single class covers every destination,
 * and the int picks which screen a given instance draws.
 */
public final class NavHostContent implements ComposableContentFunction {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own screen, and any other value
     * falls to the default branch, which draws the promoter screen. The value is fixed at
     * construction, so one instance always draws the same destination.
     */
    public final int destinationId;
    /**
     * The one piece of state every branch shares. Each remembered callback is built around it, and
     * a new controller instance makes every branch rebuild its callbacks.
     */
    public final NavHostController navController;

    /**
     * The controller comes first here and the destination number second, which is the reverse of
     * the field order; callers must pass them in this order.
     */
    public NavHostContent(NavHostController navHostController, int i) {
        this.destinationId = i;
        this.navController = navHostController;
    }

    /**
     * Draws the account screen for destination 26 and hands it one remembered SelectOptionAction
     * built from the controller and the number 1. The scope and entry are used only in the trace
     * check.
     */
    private final Object renderAccountScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        // The trace event is opened only when this check returns true; its result serves no other
        // purpose in the method.
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
            ComposerKt.traceEventStart(-1905857995, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:101)");
        }
        // Opens the group that holds the remembered callback. The group is closed before the
        // screen call, so the screen's own slots are not part of it.
        composer.startReplaceGroup(573060356);
        NavHostController navHostController = this.navController;
        // changedInstance compares by identity. The callback is therefore rebuilt only when a
        // different controller object arrives, and an equal but distinct controller still counts
        // as a change.
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // A new action is built on the first composition, when the slot still holds the Empty
        // marker, or after the controller changed. Storing it lets later recompositions pass the
        // same object to the screen.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SelectOptionAction(navHostController, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        // This cast holds only while the slot at this position always stores the
        // SelectOptionAction built above. Inserting another remember call before it would shift
        // the slots and break the cast.
        ComposableFunction2 callback = (ComposableFunction2) rememberedValue;
        composer.endReplaceGroup();
        // The trailing 0 passes no change flags to the account screen.
        AccountScreenKt.accountScreen(callback, composer, 0);
        // The end is guarded by the tracing state, not by the check that opened the event, so it
        // pairs with the start only while a trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Unit is what the Kotlin function type expects from a body that yields no value.
        return Unit.INSTANCE;
    }

    /**
     * Draws the cart screen for destination 20, passing one NavigationCallback built from the
     * controller and the number 27.
     */
    private final Object renderCartScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
            ComposerKt.traceEventStart(-1486808372, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:429)");
        }
        // The group wraps only the remember step, so the cart screen's own slots sit outside it.
        composer.startReplaceGroup(573475029);
        NavHostController navHostController = this.navController;
        // If the controller identity is unchanged since the last composition and the slot is
        // filled, the stored callback is reused as is.
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The Empty marker appears only before the first store at this position, which covers the
        // first time the destination is shown.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationCallback(navHostController, 27);
            composer.updateRememberedValue(rememberedValue);
        }
        // The slot must hold a NodeFactory here; the NavigationCallback stored above is read back
        // through that type.
        NodeFactory callback = (NodeFactory) rememberedValue;
        composer.endReplaceGroup();
        // The screen gets the callback and the composer only; it receives nothing from the back
        // stack entry.
        CartScreenKt.cartScreen(callback, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the checkout screen for destination 21 with two remembered callbacks: a
     * NavigationCallback built with 28 and a NavGraphLambda built with 21.
     */
    private final Object renderCheckoutScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
            ComposerKt.traceEventStart(1846533709, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:433)");
        }
        // Both callbacks live inside this one group, in a fixed order: first the
        // NavigationCallback, then the NavGraphLambda.
        composer.startReplaceGroup(573479509);
        NavHostController navHostController = this.navController;
        // The first callback depends only on the controller identity.
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The NavigationCallback is built here on the first composition or after a controller
        // change and is stored in the first slot of the group.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationCallback(navHostController, 28);
            composer.updateRememberedValue(rememberedValue);
        }
        NodeFactory callback = (NodeFactory) rememberedValue;
        // The boolean from this call, together with the Empty check, decides whether the second
        // callback is rebuilt. The call is given the same controller, so both callbacks follow the
        // same dependency.
        boolean changed2 = androidx.compose.material3.a_2.y(composer, 573481591, navHostController);
        // Each rememberedValue call moves on to the next slot. The two stored callbacks stay apart
        // only because they are always read in this order.
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The NavGraphLambda is built with the same controller, and 21 is passed unchanged to
            // its constructor.
            rememberedValue2 = new NavGraphLambda(navHostController, 21);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The second slot is read back as a StringCallback, which is the type the checkout screen
        // takes as its second argument.
        StringCallback stringCallback = (StringCallback) rememberedValue2;
        composer.endReplaceGroup();
        // The argument order is NodeFactory first and StringCallback second; swapping them would
        // not compile, because the two types differ.
        CheckoutScreenKt.checkoutScreen(callback, stringCallback, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the order screen for destination 22 from two NodeFactory callbacks: a
     * NavigationCallback built with 29 and a NavigationRouteAction built with 0.
     */
    private final Object renderOrderDetailScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
            ComposerKt.traceEventStart(884908494, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:440)");
        }
        // The group holds both remembered callbacks for this destination.
        composer.startReplaceGroup(573487573);
        NavHostController navHostController = this.navController;
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The first callback is created once and reused until the controller instance changes.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationCallback(navHostController, 29);
            composer.updateRememberedValue(rememberedValue);
        }
        NodeFactory callback = (NodeFactory) rememberedValue;
        // This call's result gates whether the NavigationRouteAction is rebuilt, with the
        // controller as its dependency.
        boolean changed2 = androidx.compose.material3.a_2.y(composer, 573489501, navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The route action is built with the number 0; like the first callback, it is stored
            // so recompositions reuse it.
            rememberedValue2 = new NavigationRouteAction(navHostController, 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Both values passed to the screen are NodeFactory, so the order of the two arguments
        // matters and the compiler will not catch a swap.
        NodeFactory callback2 = (NodeFactory) rememberedValue2;
        composer.endReplaceGroup();
        // The first argument is the NavigationCallback and the second is the route action,
        // matching the order in which they were remembered.
        OrderScreenKt.orderScreen(callback, callback2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the feedback screen for destination 23, passing two NavigationRouteAction callbacks
     * built with 1 and 2.
     */
    private final Object renderProductScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
            ComposerKt.traceEventStart(-76716721, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:447)");
        }
        // Both route actions are remembered inside this group.
        composer.startReplaceGroup(573494389);
        NavHostController navHostController = this.navController;
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The first route action, built with 1, is created on first display or after a controller
        // change.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationRouteAction(navHostController, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        NodeFactory callback = (NodeFactory) rememberedValue;
        // The result of this call decides, with the Empty check, whether the second route action
        // is rebuilt.
        boolean changed2 = androidx.compose.material3.a_2.y(composer, 573496317, navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The second route action is built with 2. It is stored in the next slot, so its
            // position after the first one must be kept.
            rememberedValue2 = new NavigationRouteAction(navHostController, 2);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Both callbacks are NodeFactory, so only their positions in the call below tell them
        // apart.
        NodeFactory callback2 = (NodeFactory) rememberedValue2;
        composer.endReplaceGroup();
        // The action built with 1 goes first and the action built with 2 goes second.
        FeedbackScreenKt.feedbackScreen(callback, callback2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the search screen for destination 24 with a single NavigationRouteAction built with 3.
     */
    private final Object renderSearchScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
            ComposerKt.traceEventStart(-1038341936, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:454)");
        }
        // The group contains just the one remembered route action.
        composer.startReplaceGroup(573500789);
        NavHostController navHostController = this.navController;
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The action is rebuilt only when the controller identity changes or the slot is still
        // Empty.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationRouteAction(navHostController, 3);
            composer.updateRememberedValue(rememberedValue);
        }
        NodeFactory callback = (NodeFactory) rememberedValue;
        composer.endReplaceGroup();
        // Only the remembered callback and the composer reach the search screen.
        SearchScreenKt.searchScreen(callback, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the assist screen for destination 25 from three remembered callbacks:
     * NavigationRouteAction 4 and 5 and NavGraphLambda 22.
     */
    private final Object renderCategoryScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
            ComposerKt.traceEventStart(-719260186, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:458)");
        }
        // The three callbacks are stored in this group, in the order they are built below.
        composer.startReplaceGroup(573505013);
        NavHostController navHostController = this.navController;
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The first route action, built with 4, is stored in the group's first slot.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationRouteAction(navHostController, 4);
            composer.updateRememberedValue(rememberedValue);
        }
        NodeFactory callback = (NodeFactory) rememberedValue;
        // This call's result gates the rebuild of the second route action.
        boolean changed2 = androidx.compose.material3.a_2.y(composer, 573506941, navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The second route action is built with 5 and stored in the second slot.
            rememberedValue2 = new NavigationRouteAction(navHostController, 5);
            composer.updateRememberedValue(rememberedValue2);
        }
        NodeFactory callback2 = (NodeFactory) rememberedValue2;
        // This call's result gates the rebuild of the NavGraphLambda.
        boolean changed3 = androidx.compose.material3.a_2.y(composer, 573509268, navHostController);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            // The NavGraphLambda, built with 22, fills the third slot and is read back as a
            // StringCallback.
            rememberedValue3 = new NavGraphLambda(navHostController, 22);
            composer.updateRememberedValue(rememberedValue3);
        }
        StringCallback stringCallback = (StringCallback) rememberedValue3;
        composer.endReplaceGroup();
        // The assist screen takes its int first and the composer last, unlike most screens here.
        // The 0 leads, followed by the three callbacks in the order they were remembered.
        AssistScreenKt.assistScreen(0, callback, callback2, stringCallback, composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the assist detail screen for destination 27. It passes along the "token" argument of
     * the back stack entry and two NavigationRouteAction callbacks built with 13 and 14.
     */
    private final Object renderTokenScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        // This trace check is given the name "entry" rather than "it", as in the other branches
        // that read the back stack entry.
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
            ComposerKt.traceEventStart(-1680885401, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:471)");
        }
        // getArguments can return null when the destination was opened without arguments, hence
        // the null check on the next line.
        BaseBundle arguments = entry.getArguments();
        // getString returns null when the bundle has no "token" key, so a missing bundle and a
        // missing key both lead to null here.
        String string = arguments != null ? arguments.getString("token") : null;
        // A missing token is passed on as an empty string, never as null. For example, an entry
        // with no "token" key gives the screen "".
        if (string == null) {
            string = "";
        }
        // The argument is read before the group opens, so reading it adds no slots to the group.
        composer.startReplaceGroup(573524437);
        NavHostController navHostController = this.navController;
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The route action built with 13 is rebuilt only after a controller change or on first
        // display.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationRouteAction(navHostController, 13);
            composer.updateRememberedValue(rememberedValue);
        }
        NodeFactory callback = (NodeFactory) rememberedValue;
        // This call's result decides whether the route action built with 14 is rebuilt.
        boolean changed2 = androidx.compose.material3.a_2.y(composer, 573526365, navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new NavigationRouteAction(navHostController, 14);
            composer.updateRememberedValue(rememberedValue2);
        }
        NodeFactory callback2 = (NodeFactory) rememberedValue2;
        composer.endReplaceGroup();
        // The token comes first, followed by the two route actions in the order they were
        // remembered.
        AssistDetailScreenKt.assistDetailScreen(string, callback, callback2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the lottery screen for destination 28 with one NavigationRouteAction built with 15.
     */
    private final Object renderOrderListScreen(AnimatedContentScope composable, NavBackStackEntry entry, Composer composer, int i) {
        if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
            ComposerKt.traceEventStart(1652456680, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:480)");
        }
        // The group holds this destination's only remembered callback.
        composer.startReplaceGroup(573530773);
        NavHostController navHostController = this.navController;
        boolean changed = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The route action is rebuilt on first display or after a controller change, and is reused
        // otherwise.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigationRouteAction(navHostController, 15);
            composer.updateRememberedValue(rememberedValue);
        }
        NodeFactory callback = (NodeFactory) rememberedValue;
        composer.endReplaceGroup();
        // The lottery screen receives the route action and the composer, with no change flags set.
        LotteryScreenKt.lotteryScreen(callback, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called by the navigation host with four untyped values: the AnimatedContentScope receiver,
     * the NavBackStackEntry, the Composer, and the change flags as a Number. Each branch casts
     * them, so a value of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Cases 0 to 19 are written out inline, cases 20 to 28 call the private render methods,
        // and every other value reaches the default branch. All branches return Unit.
        switch (this.destinationId) {
            // Destination 0 draws the entry screen from two NavigationCallback objects, built with
            // 1 and 2, and a NavGraphLambda built with 2.
            case 0: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // Compose passes its change flags boxed, so they are read through Number and then
                // sent to the trace call.
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(1875950522, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:239)");
                }
                // Opens the group that holds all three callbacks of the entry screen.
                composer.startReplaceGroup(573244757);
                NavHostController navHostController = this.navController;
                // The first callback depends only on which controller object is in use.
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 1 is created once and then reused until
                    // the controller changes.
                    rememberedValue = new NavigationCallback(navHostController, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // The result of this call and the Empty check together decide whether the
                // NavigationCallback built with 2 is rebuilt.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573246773, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigationCallback(navHostController, 2);
                    composer.updateRememberedValue(rememberedValue2);
                }
                NodeFactory callback2 = (NodeFactory) rememberedValue2;
                // This call's result gates the rebuild of the NavGraphLambda, the third value in
                // the group.
                boolean changed3 = androidx.compose.material3.a_2.y(composer, 573248876, navHostController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // The NavGraphLambda built with 2 is stored in the third slot and read back as
                    // a StringCallback.
                    rememberedValue3 = new NavGraphLambda(navHostController, 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue3;
                composer.endReplaceGroup();
                // Like the assist screen, the entry screen takes its int first. The two
                // NodeFactory callbacks follow in slot order, then the StringCallback.
                EntryScreenKt.entryScreen(0, callback, callback2, stringCallback, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 1 draws the address screen in its plain mode, with a NavigationCallback
            // built with 3 and a NavGraphLambda built with 3.
            case 1: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(914325307, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:247)");
                }
                // Both callbacks of this address screen are remembered in this group.
                composer.startReplaceGroup(573254293);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 3 is rebuilt only after a controller
                    // change or on first display.
                    rememberedValue = new NavigationCallback(navHostController, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result decides whether the NavGraphLambda built with 3 is rebuilt.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573256479, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 3);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                composer.endReplaceGroup();
                // The last int is a default mask: 12 is 4 plus 8, the bits of the third and fourth
                // parameters. The false and null written here are therefore replaced by those
                // parameters' defaults, and destination 15 passes both explicitly instead.
                AddressScreenKt.addressScreen(callback, stringCallback, false, null, composer, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 2 draws the coupon screen with just a NavigationCallback built with 4.
            case 2: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-47299908, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:256)");
                }
                // The group holds the single callback of the plain coupon screen.
                composer.startReplaceGroup(573262869);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 4 is reused until the controller instance
                    // changes.
                    rememberedValue = new NavigationCallback(navHostController, 4);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                composer.endReplaceGroup();
                // The default mask 6 is 2 plus 4, covering the second and third parameters. The
                // false and null placeholders are therefore not used, and the coupon screen's own
                // defaults apply.
                CouponComposables.couponScreen(callback, false, null, composer, 0, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 3 draws the coupon screen with the flag set to true and a
            // StringCallback. It uses a NavigationCallback built with 5 and a NavGraphLambda built
            // with 4.
            case 3: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-1228039000, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:260)");
                }
                // Opens the group for both callbacks of this coupon variant.
                composer.startReplaceGroup(573267253);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 5 is stored in the group's first slot.
                    rememberedValue = new NavigationCallback(navHostController, 5);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 4.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573270357, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 4);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                composer.endReplaceGroup();
                // The default mask is 0, so the true flag and the StringCallback are both used as
                // given, unlike the call in destination 2.
                CouponComposables.couponScreen(callback, true, stringCallback, composer, 48, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 4 draws the footprint screen with one NavigationCallback built with 6.
            case 4: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(2105303081, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:271)");
                }
                // The group holds the footprint screen's only callback.
                composer.startReplaceGroup(573277749);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // Built on first display or after a controller change, and reused otherwise.
                    rememberedValue = new NavigationCallback(navHostController, 6);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                composer.endReplaceGroup();
                // The footprint screen gets the callback and the composer, with no change flags.
                FootprintScreenKt.footprintScreen(callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 5 draws the points log screen with one NavigationCallback built with 7.
            case 5: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(1143677866, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:275)");
                }
                // This group holds a single remembered callback.
                composer.startReplaceGroup(573281557);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 7 is reused across recompositions while
                    // the same controller is in use.
                    rememberedValue = new NavigationCallback(navHostController, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                composer.endReplaceGroup();
                // Nothing from the back stack entry is passed to the points log screen.
                PointsLogScreenKt.pointsLogScreen(callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 6 draws the settings screen with six remembered callbacks:
            // NavigationCallback 8 and 9, NavGraphLambda 5, then NavigationCallback 10, 11 and 12.
            case 6: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(182052651, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:279)");
                }
                // All six settings callbacks share this group, and their order inside it must stay
                // fixed.
                composer.startReplaceGroup(573285909);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The first slot holds the NavigationCallback built with 8.
                    rememberedValue = new NavigationCallback(navHostController, 8);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavigationCallback built with 9 in
                // the second slot.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573288031, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigationCallback(navHostController, 9);
                    composer.updateRememberedValue(rememberedValue2);
                }
                NodeFactory callback2 = (NodeFactory) rememberedValue2;
                // This call's result gates the rebuild of the NavGraphLambda in the third slot,
                // the only StringCallback among the six.
                boolean changed3 = androidx.compose.material3.a_2.y(composer, 573290444, navHostController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavGraphLambda(navHostController, 5);
                    composer.updateRememberedValue(rememberedValue3);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue3;
                // This call's result gates the rebuild of the NavigationCallback built with 10 in
                // the fourth slot.
                boolean changed4 = androidx.compose.material3.a_2.y(composer, 573293345, navHostController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavigationCallback(navHostController, 10);
                    composer.updateRememberedValue(rememberedValue4);
                }
                NodeFactory callback3 = (NodeFactory) rememberedValue4;
                // This call's result gates the rebuild of the NavigationCallback built with 11 in
                // the fifth slot.
                boolean changed5 = androidx.compose.material3.a_2.y(composer, 573296108, navHostController);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavigationCallback(navHostController, 11);
                    composer.updateRememberedValue(rememberedValue5);
                }
                NodeFactory callback4 = (NodeFactory) rememberedValue5;
                // This call's result gates the rebuild of the NavigationCallback built with 12 in
                // the last slot.
                boolean changed6 = androidx.compose.material3.a_2.y(composer, 573304006, navHostController);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavigationCallback(navHostController, 12);
                    composer.updateRememberedValue(rememberedValue6);
                }
                NodeFactory callback5 = (NodeFactory) rememberedValue6;
                composer.endReplaceGroup();
                // Five of the six arguments share the NodeFactory type, so a swap among them would
                // still compile. Their order must match the settings screen's parameters.
                SettingsScreenKt.settingsScreen(callback, callback2, stringCallback, callback3, callback4, callback5, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 7 draws the changelog screen with one NavigationCallback built with 13.
            case 7: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-779572564, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:300)");
                }
                // The group holds the changelog screen's single callback.
                composer.startReplaceGroup(573313781);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The callback is created once and replaced only when a different controller
                    // arrives.
                    rememberedValue = new NavigationCallback(navHostController, 13);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                composer.endReplaceGroup();
                // The changelog screen receives the callback and the composer, with no change
                // flags.
                ChangelogScreenKt.changelogScreen(callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 8 draws the privacy settings screen with one NavigationCallback built
            // with 14.
            case 8: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-1741197779, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:304)");
                }
                // Opens the group for the privacy screen's single callback.
                composer.startReplaceGroup(573317781);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 14 is reused until the controller instance
                    // changes.
                    rememberedValue = new NavigationCallback(navHostController, 14);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                composer.endReplaceGroup();
                // Nothing from the back stack entry reaches the privacy screen.
                PrivacySettingsKt.privacySettingsScreen(callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 9 draws the splash screen with one NavigationCallback built with 0.
            case 9: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-158776131, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:70)");
                }
                // The group holds the splash screen's single callback.
                composer.startReplaceGroup(573015308);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 0 is built on first display or after a
                    // controller change.
                    rememberedValue = new NavigationCallback(navHostController, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                composer.endReplaceGroup();
                // The splash screen receives only this callback and the composer.
                SplashScreenKt.splashScreen(callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 10 draws the policy screen, passing on the "type" argument of the back
            // stack entry and a NavigationCallback built with 17.
            case 10: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(1592144302, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:313)");
                }
                // The bundle may be null if the destination was opened without arguments.
                BaseBundle arguments = entry.getArguments();
                // A missing bundle or a missing "type" key both give null here.
                String string = arguments != null ? arguments.getString("type") : null;
                // A missing type becomes an empty string, so the policy screen never receives
                // null. For example, no "type" key gives "".
                if (string == null) {
                    string = "";
                }
                // The argument is read before this group opens, so it adds no slots to the group.
                composer.startReplaceGroup(573330997);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 17 is reused while the controller identity
                    // stays the same.
                    rememberedValue = new NavigationCallback(navHostController, 17);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                composer.endReplaceGroup();
                // The type string comes first, then the callback.
                PolicyScreenKt.policyScreen(string, callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 11 draws the address edit screen. The "addressId" argument becomes
            // either an id or null, and the screen gets one NavigationCallback built with 18.
            case 11: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(630519087, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:326)");
                }
                BaseBundle arguments = entry.getArguments();
                // Starts as null and is set only when the argument names a real address.
                String addressId = null;
                // A missing bundle or a missing "addressId" key gives null, which keeps addressId
                // null as well.
                String string = arguments != null ? arguments.getString("addressId") : null;
                // "new" stands for a new address, passed on as no id
                if (string != null && !string.equals("new")) {
                    // For example, "42" is passed on as "42", while "new" or a missing argument
                    // leaves addressId null.
                    addressId = string;
                }
                // The group opens after the argument is parsed, so parsing adds no slots to the
                // group.
                composer.startReplaceGroup(573347317);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 18 is rebuilt only after a controller
                    // change or on first display.
                    rememberedValue = new NavigationCallback(navHostController, 18);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                composer.endReplaceGroup();
                // Here the id may be null, unlike the token, type and order id of the other
                // branches, which become empty strings.
                AddressEditScreenKt.addressEditScreen(addressId, callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 12 draws the invoice list screen with a NavigationCallback built with 19
            // and a NavGraphLambda built with 9.
            case 12: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-331106128, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:335)");
                }
                // Both invoice callbacks are remembered inside this group.
                composer.startReplaceGroup(573351957);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 19 fills the group's first slot.
                    rememberedValue = new NavigationCallback(navHostController, 19);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 9.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573354114, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 9);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                composer.endReplaceGroup();
                // The NodeFactory comes first and the StringCallback second, in the order they
                // were remembered.
                InvoiceListScreenKt.invoiceListScreen(callback, stringCallback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 13 draws the orders screen. It passes an optional OrderStatus parsed
            // from the "status" argument, one NavigationCallback built with 20, and NavGraphLambda
            // callbacks built with 10 to 13.
            case 13: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(-1292731343, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:351)");
                }
                BaseBundle arguments = entry.getArguments();
                // Stays null when there is no "status" argument; the orders screen then gets null
                // as its first argument.
                OrderStatus status = null;
                // Keeps the parsed constant only when parsing did not fail.
                Object parsedStatus = null;
                // A missing bundle or a missing "status" key both give null, and then the parsing
                // below is skipped.
                String string = arguments != null ? arguments.getString("status") : null;
                if (string != null) {
                    // an unknown status name leaves the status unset
                    Object result;
                    try {
                        // Enum valueOf matches the constant name exactly, including case, and
                        // throws IllegalArgumentException for any other text.
                        result = OrderStatus.valueOf(string);
                    } catch (Throwable e) {
                        result = EntryScreenKt.createFailure(e);
                    }
                    // Only a result that is not a Result.Failure is kept. Otherwise parsedStatus
                    // stays null.
                    if (!(result instanceof Result.Failure)) {
                        parsedStatus = result;
                    }
                    // The cast of null yields a null status, so an unparsed name and a missing
                    // argument end in the same state.
                    status = (OrderStatus) parsedStatus;
                }
                // The group opens after parsing, so the parse does not change the slot layout.
                composer.startReplaceGroup(573375573);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 20 is the orders screen's only
                    // NodeFactory.
                    rememberedValue = new NavigationCallback(navHostController, 20);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 10.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573377730, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 10);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                // This call's result gates the rebuild of the NavGraphLambda built with 11.
                boolean changed3 = androidx.compose.material3.a_2.y(composer, 573380019, navHostController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavGraphLambda(navHostController, 11);
                    composer.updateRememberedValue(rememberedValue3);
                }
                StringCallback stringCallback2 = (StringCallback) rememberedValue3;
                // This call's result gates the rebuild of the NavGraphLambda built with 12.
                boolean changed4 = androidx.compose.material3.a_2.y(composer, 573383164, navHostController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavGraphLambda(navHostController, 12);
                    composer.updateRememberedValue(rememberedValue4);
                }
                StringCallback stringCallback3 = (StringCallback) rememberedValue4;
                // This call's result gates the rebuild of the NavGraphLambda built with 13, the
                // last of the four string callbacks.
                boolean changed5 = androidx.compose.material3.a_2.y(composer, 573386487, navHostController);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavGraphLambda(navHostController, 13);
                    composer.updateRememberedValue(rememberedValue5);
                }
                StringCallback stringCallback4 = (StringCallback) rememberedValue5;
                composer.endReplaceGroup();
                // The four StringCallback arguments share one type, so their order, 10 to 13, must
                // match the orders screen's parameters.
                OrdersScreenKt.ordersScreen(status, callback, stringCallback, stringCallback2, stringCallback3, stringCallback4, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 14 draws the order detail screen. It passes the "orderId" argument along
            // with a NavigationCallback built with 21, NavGraphLambda callbacks built with 14, 15
            // and 16, and a NavigationCallback built with 22.
            case 14: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(-973649593, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:370)");
                }
                // The bundle may be null when no arguments were supplied.
                BaseBundle arguments = entry.getArguments();
                String string = arguments != null ? arguments.getString("orderId") : null;
                // A missing order id becomes "", so the screen always gets a non-null string.
                String orderId = string == null ? "" : string;
                // The id is resolved before the group, so reading it adds no slots to the group.
                composer.startReplaceGroup(573401621);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The first slot holds the NavigationCallback built with 21.
                    rememberedValue = new NavigationCallback(navHostController, 21);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 14.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573403778, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 14);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                // This call's result gates the rebuild of the NavGraphLambda built with 15.
                boolean changed3 = androidx.compose.material3.a_2.y(composer, 573406057, navHostController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavGraphLambda(navHostController, 15);
                    composer.updateRememberedValue(rememberedValue3);
                }
                StringCallback stringCallback2 = (StringCallback) rememberedValue3;
                // This call's result gates the rebuild of the NavGraphLambda built with 16.
                boolean changed4 = androidx.compose.material3.a_2.y(composer, 573408882, navHostController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavGraphLambda(navHostController, 16);
                    composer.updateRememberedValue(rememberedValue4);
                }
                StringCallback stringCallback3 = (StringCallback) rememberedValue4;
                // This call's result gates the rebuild of the second NavigationCallback, built
                // with 22, in the last slot.
                boolean changed5 = androidx.compose.material3.a_2.y(composer, 573411775, navHostController);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavigationCallback(navHostController, 22);
                    composer.updateRememberedValue(rememberedValue5);
                }
                NodeFactory callback2 = (NodeFactory) rememberedValue5;
                composer.endReplaceGroup();
                // The order id leads, then the five callbacks in slot order. The three
                // StringCallbacks share a type and must not be reordered.
                OrderDetailScreenKt.orderDetailScreen(orderId, callback, stringCallback, stringCallback2, stringCallback3, callback2, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 15 draws the address screen in its picking mode for the order named by
            // "orderId". The selection action also needs a coroutine scope that is remembered by
            // this composition.
            case 15: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(-1935274808, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:387)");
                }
                // The bundle may be null; the order id then falls back to "".
                BaseBundle arguments = entry.getArguments();
                String string = arguments != null ? arguments.getString("orderId") : null;
                // A missing order id becomes "", and that empty string then becomes part of the
                // selection action below.
                if (string == null) {
                    string = "";
                }
                // The scope holder is read before any group opens, so it takes its own slot ahead
                // of the groups below.
                Object rememberedScope = composer.rememberedValue();
                // Stored once in a local so each Empty check below can reuse it.
                Composer.Companion companion = Composer.Companion;
                // On first display a new composition coroutine scope with an empty context is
                // created and passed through a_2.g with the composer. Later compositions read the
                // stored value instead, and in both cases it is cast to
                // CompositionScopedCoroutineScopeCanceller to get the scope.
                CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) (rememberedScope == companion.getEmpty()
                        ? androidx.compose.material3.a_2.g(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE,
                        composer), composer) : rememberedScope)).getCoroutineScope();
                // The first group holds the two callbacks that depend only on the controller.
                composer.startReplaceGroup(573426677);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == companion.getEmpty()) {
                    // The NavigationCallback built with 23 is rebuilt only after a controller
                    // change or on first display.
                    rememberedValue = new NavigationCallback(navHostController, 23);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 17.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573428827, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 17);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                // The first group closes before the scoped action, which depends on more than the
                // controller.
                composer.endReplaceGroup();
                // A separate group holds the action that depends on the scope, the order id and
                // the controller.
                composer.startReplaceGroup(573433485);
                // The non-short-circuit | makes every changed call run on each composition, so
                // each one checks its own value every time. changedInstance compares the scope and
                // controller by identity, while changed compares the string by equality.
                boolean changed3 = composer.changedInstance(coroutineScope) | composer.changed(string)
                        | composer.changedInstance(navHostController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == companion.getEmpty()) {
                    // The action is rebuilt when the scope, the order id or the controller
                    // changes. For example, moving from order "A" to order "B" with the same
                    // controller builds a new action.
                    rememberedValue3 = new ScopedNavigationAction(coroutineScope, navHostController, string, 8);
                    composer.updateRememberedValue(rememberedValue3);
                }
                StringCallback stringCallback2 = (StringCallback) rememberedValue3;
                composer.endReplaceGroup();
                // The default mask is 0, so the true flag and the scoped action are used as given.
                // Destination 1 calls the same screen in the mode that leaves both to their
                // defaults.
                AddressScreenKt.addressScreen(callback, stringCallback, true, stringCallback2, composer, 384, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 16 draws the home screen with a NavigationCallback built with 15,
            // NavGraphLambda callbacks built with 6, 7 and 8, and a NavigationCallback built with
            // 16.
            case 16: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-944232780, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:78)");
                }
                // Opens the group that holds all five home screen callbacks.
                composer.startReplaceGroup(573023326);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The first slot holds the NavigationCallback built with 15.
                    rememberedValue = new NavigationCallback(navHostController, 15);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 6.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573025762, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 6);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                // This call's result gates the rebuild of the NavGraphLambda built with 7.
                boolean changed3 = androidx.compose.material3.a_2.y(composer, 573028776, navHostController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavGraphLambda(navHostController, 7);
                    composer.updateRememberedValue(rememberedValue3);
                }
                StringCallback stringCallback2 = (StringCallback) rememberedValue3;
                // This call's result gates the rebuild of the NavGraphLambda built with 8.
                boolean changed4 = androidx.compose.material3.a_2.y(composer, 573044628, navHostController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavGraphLambda(navHostController, 8);
                    composer.updateRememberedValue(rememberedValue4);
                }
                StringCallback stringCallback3 = (StringCallback) rememberedValue4;
                // This call's result gates the rebuild of the NavigationCallback built with 16 in
                // the last slot.
                boolean changed5 = androidx.compose.material3.a_2.y(composer, 573054597, navHostController);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavigationCallback(navHostController, 16);
                    composer.updateRememberedValue(rememberedValue5);
                }
                NodeFactory callback2 = (NodeFactory) rememberedValue5;
                composer.endReplaceGroup();
                // The three StringCallbacks share a type, so their order of 6, 7, 8 must match the
                // home screen's parameters.
                HomeScreenKt.homeScreen(callback, stringCallback, stringCallback2, stringCallback3, callback2, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 17 draws the member screen with a NavigationCallback built with 24 and a
            // NavGraphLambda built with 18.
            case 17: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(1398067273, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:408)");
                }
                // Both member callbacks are remembered in this group.
                composer.startReplaceGroup(573452885);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 24 is reused while the controller identity
                    // stays the same.
                    rememberedValue = new NavigationCallback(navHostController, 24);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 18.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573455042, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 18);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                composer.endReplaceGroup();
                // The NodeFactory comes first and the StringCallback second.
                MemberComponents.memberScreen(callback, stringCallback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 18 draws the message center screen with a NavigationCallback built with
            // 25 and a NavGraphLambda built with 19.
            case 18: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(436442058, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:415)");
                }
                // Opens the group for the two message center callbacks.
                composer.startReplaceGroup(573460277);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 25 is built on first display or after a
                    // controller change.
                    rememberedValue = new NavigationCallback(navHostController, 25);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 19.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573462434, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 19);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                composer.endReplaceGroup();
                // The message center receives the two callbacks in the order they were remembered.
                MessageCenterComponents.messageCenterScreen(callback, stringCallback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination 19 draws the after-sale screen with a NavigationCallback built with 26
            // and a NavGraphLambda built with 20.
            case 19: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-525183157, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:422)");
                }
                // Opens the group for the two after-sale callbacks.
                composer.startReplaceGroup(573467701);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The NavigationCallback built with 26 is reused until a different controller
                    // arrives.
                    rememberedValue = new NavigationCallback(navHostController, 26);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 20.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573469783, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 20);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                composer.endReplaceGroup();
                // The NodeFactory is passed first and the StringCallback second.
                AfterSaleContent.afterSaleScreen(callback, stringCallback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 20 to 28 cast the same four values as the inline cases and pass them to the
            // private render methods.
            case 20:
                // Destination 20 draws the cart screen.
                return renderCartScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            case 21:
                // Destination 21 draws the checkout screen.
                return renderCheckoutScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            case 22:
                // Destination 22 draws the order screen.
                return renderOrderDetailScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            case 23:
                // Destination 23 draws the feedback screen.
                return renderProductScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            case 24:
                // Destination 24 draws the search screen.
                return renderSearchScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            case 25:
                // Destination 25 draws the assist screen.
                return renderCategoryScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            case 26:
                // Destination 26 draws the account screen.
                return renderAccountScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            case 27:
                // Destination 27 draws the assist detail screen with the token argument.
                return renderTokenScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            case 28:
                // Destination 28 draws the lottery screen.
                return renderOrderListScreen((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            // Any number outside 0 to 28 ends up here and draws the promoter screen, so an unknown
            // destination number never throws. It draws this screen instead.
            default: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(690831465, i, -1, "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:484)");
                }
                // Opens the group for the four promoter callbacks.
                composer.startReplaceGroup(573535266);
                NavHostController navHostController = this.navController;
                boolean changed = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The first slot holds the NavigationRouteAction built with 16.
                    rememberedValue = new NavigationRouteAction(navHostController, 16);
                    composer.updateRememberedValue(rememberedValue);
                }
                NodeFactory callback = (NodeFactory) rememberedValue;
                // This call's result gates the rebuild of the NavGraphLambda built with 23.
                boolean changed2 = androidx.compose.material3.a_2.y(composer, 573541999, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navHostController, 23);
                    composer.updateRememberedValue(rememberedValue2);
                }
                StringCallback stringCallback = (StringCallback) rememberedValue2;
                // This call's result gates the rebuild of the NavigationRouteAction built with 17.
                boolean changed3 = androidx.compose.material3.a_2.y(composer, 573550884, navHostController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigationRouteAction(navHostController, 17);
                    composer.updateRememberedValue(rememberedValue3);
                }
                NodeFactory callback2 = (NodeFactory) rememberedValue3;
                // This call's result gates the rebuild of the NavigationRouteAction built with 18
                // in the last slot.
                boolean changed4 = androidx.compose.material3.a_2.y(composer, 573553443, navHostController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavigationRouteAction(navHostController, 18);
                    composer.updateRememberedValue(rememberedValue4);
                }
                NodeFactory callback3 = (NodeFactory) rememberedValue4;
                composer.endReplaceGroup();
                // The two trailing NodeFactory arguments, built with 17 and 18, share a type and
                // must keep this order.
                PromoterScreenKt.promoterScreen(callback, stringCallback, callback2, callback3, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
