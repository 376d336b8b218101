/*
 * Renders one screen per instance: invoke switches on the fixed id to pick one of eight screen
 * composables (address, product detail, order success, payment, welfare, category products, cart,
 * profile). Any id outside 0 to 6 falls to the profile branch. Every branch casts the four untyped
 * arguments, may open a trace event, builds callbacks bound to navController inside one replace
 * group, closes the group, calls the screen and returns q.a. Callbacks are cached in the
 * composer's slots and rebuilt only when a value they capture changes. Route arguments are read
 * from the entry's bundle, with an empty string when missing.
 */
package app.navigation;

import app.ui.actions.NavGraphLambda;

import checkout.OrderSuccessScreenKt;

import app.detail.ProductDetailComposables;

import Q.K_2;
import Q.l_2;

import app.payment.PaymentScreenKt;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import welfare.WelfareScreenKt;

import feature.category.CategoryProductsScreenKt;

import app.feature.cart.CartScreenKt;

import ui.profile.ProfileScreenKt;

import app.address.ui.AddressScreenKt;

import aftersale.DispatchAction;

import p1.q;

/**
 * Content of the navigation host's composable destinations; {@link #id} selects the destination.
 */
public final class NavRouteContent implements C1.g_2 {
    /**
     * Fixed at construction, so an instance always renders the same screen. 0 is address, 1
     * product detail, 2 order success, 3 payment, 4 welfare, 5 category products and 6 cart. Every
     * other value, negatives included, gives the profile screen, because the default branch does
     * not fail.
     */
    public final int id;
    /**
     * The only collaborator of invoke: every callback built in any branch captures it. Its
     * instance identity is also what decides whether the remembered callbacks are rebuilt on
     * recomposition.
     */
    public final K_2 navController;

    /**
     * Takes the controller before the id, the reverse of the field order. Neither argument is
     * checked, so an id outside 0 to 6 is accepted and silently selects the profile branch.
     */
    public NavRouteContent(K_2 navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    /**
     * Each branch casts the four untyped arguments in the same order: scope, entry, Composer, then
     * a Number holding the changed flags. Other types fail with ClassCastException at the first
     * cast. The scope is used only in the trace check and the flags only in the trace event.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each case ends in its own return, so there is no fall-through between destinations.
        switch (id) {
            // Address destination: reads no route arguments and caches one NavigateAction and two
            // NavGraphLambda callbacks.
            case 0: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                l_2 it = (l_2) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // The trace event opens only when a_2.x returns true for the scope and entry. The
                // matching traceEventEnd at the end of the branch is guarded by isTraceInProgress
                // instead.
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(-270793750, changed, -1,
                            "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:502)");
                }
                // Opens a replace group with a fixed key, and everything remembered in this branch
                // lives in it. endReplaceGroup must run before the screen call so that the
                // screen's own slots stay outside the group.
                composer.startReplaceGroup(573558741);
                K_2 navController = this.navController;
                boolean changedInstance = composer.changedInstance(navController);
                // Remember pattern: rememberedValue reads the next slot, and a new NavigateAction
                // is built and stored only when navController's instance changed or the slot is
                // still Empty. On the first composition the slot is Empty, so the action is
                // created. A recomposition with the same controller reuses the stored object, so
                // AddressScreen gets a stable callback.
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction(navController, 19);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The cast relies on positional slots: remembered values are matched by call
                // order. Adding, removing or reordering a remember block in this branch shifts
                // every later slot and can hand back an object of the wrong type.
                C1.a_2 action = (C1.a_2) rememberedValue;
                // From the second callback on, the change flag comes from a_2.y with its own key
                // and the controller. It plays the same role in the rebuild test as
                // changedInstance above.
                boolean changedInstance2 = androidx.compose.material3.a_2.y(composer, 573560927, navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navController, 24);
                    composer.updateRememberedValue(rememberedValue2);
                }
                C1.c_2 routeCallback = (C1.c_2) rememberedValue2;
                boolean changedInstance3 = androidx.compose.material3.a_2.y(composer, 573566324, navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavGraphLambda(navController, 25);
                    composer.updateRememberedValue(rememberedValue3);
                }
                C1.c_2 routeCallback2 = (C1.c_2) rememberedValue3;
                composer.endReplaceGroup();
                // AddressScreen receives the action, the first route callback, the literal true,
                // the second route callback, then the composer and two trailing ints.
                AddressScreenKt.AddressScreen(action, routeCallback, true, routeCallback2, composer, 384, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Every branch returns this same q.a value, so the result carries no data specific
                // to a destination.
                return q.a;
            }
            // Product detail destination: needs the productId route argument and five cached
            // callbacks.
            case 1: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                l_2 entry = (l_2) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(-1232418965, changed, -1,
                            "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:521)");
                }
                // The bundle may be absent. A missing bundle and a missing productId key both
                // collapse to the empty string below, so the screen never gets null. For example,
                // a route with no id yields productId "".
                BaseBundle arguments = entry.d();
                String string;
                if (arguments != null) {
                    string = arguments.getString("productId");
                } else {
                    string = null;
                }
                String productId = string == null ? "" : string;
                // Five callbacks are cached here: four NavigateAction and one NavGraphLambda. None
                // of them captures productId, so a new productId alone does not rebuild them.
                composer.startReplaceGroup(573583541);
                K_2 navController = this.navController;
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction(navController, 20);
                    composer.updateRememberedValue(rememberedValue);
                }
                C1.a_2 action = (C1.a_2) rememberedValue;
                boolean changedInstance2 = androidx.compose.material3.a_2.y(composer, 573585605, navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigateAction(navController, 21);
                    composer.updateRememberedValue(rememberedValue2);
                }
                C1.a_2 action2 = (C1.a_2) rememberedValue2;
                boolean changedInstance3 = androidx.compose.material3.a_2.y(composer, 573588269, navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigateAction(navController, 22);
                    composer.updateRememberedValue(rememberedValue3);
                }
                C1.a_2 action3 = (C1.a_2) rememberedValue3;
                boolean changedInstance4 = androidx.compose.material3.a_2.y(composer, 573596893, navController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavigateAction(navController, 23);
                    composer.updateRememberedValue(rememberedValue4);
                }
                C1.a_2 action4 = (C1.a_2) rememberedValue4;
                boolean changedInstance5 = androidx.compose.material3.a_2.y(composer, 573599298, navController);
                Object rememberedValue5 = composer.rememberedValue();
                if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavGraphLambda(navController, 26);
                    composer.updateRememberedValue(rememberedValue5);
                }
                C1.c_2 routeCallback = (C1.c_2) rememberedValue5;
                composer.endReplaceGroup();
                // productId comes first, then the four actions in the order they were created,
                // then the route callback, the composer and 0.
                ProductDetailComposables.ProductDetailScreen(productId, action, action2, action3, action4, routeCallback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return q.a;
            }
            // Order success destination: reads orderId with the same empty-string fallback and
            // caches three NavigateAction callbacks.
            case 2: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                l_2 entry = (l_2) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(2100923116, changed, -1,
                            "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:544)");
                }
                // A null bundle and a missing orderId key are treated alike: string stays null and
                // orderId becomes "".
                BaseBundle arguments = entry.d();
                String string;
                if (arguments != null) {
                    string = arguments.getString("orderId");
                } else {
                    string = null;
                }
                String orderId = string == null ? "" : string;
                // None of the three callbacks captures orderId, so only a change of controller
                // instance rebuilds them. The id reaches the screen directly as its first
                // argument.
                composer.startReplaceGroup(573614181);
                K_2 navController = this.navController;
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction(navController, 24);
                    composer.updateRememberedValue(rememberedValue);
                }
                C1.a_2 action = (C1.a_2) rememberedValue;
                boolean changedInstance2 = androidx.compose.material3.a_2.y(composer, 573621050, navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigateAction(navController, 25);
                    composer.updateRememberedValue(rememberedValue2);
                }
                C1.a_2 action2 = (C1.a_2) rememberedValue2;
                boolean changedInstance3 = androidx.compose.material3.a_2.y(composer, 573627231, navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigateAction(navController, 26);
                    composer.updateRememberedValue(rememberedValue3);
                }
                C1.a_2 action3 = (C1.a_2) rememberedValue3;
                composer.endReplaceGroup();
                OrderSuccessScreenKt.OrderSuccessScreen(orderId, action, action2, action3, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return q.a;
            }
            // Payment destination: orderId is passed to the screen and also captured by one
            // callback, which is why it joins that callback's rebuild test.
            case 3: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                l_2 entry = (l_2) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(1139297901, changed, -1,
                            "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:567)");
                }
                // Here the null check is done in place on orderId rather than through a temporary.
                // A missing bundle or key still yields "".
                BaseBundle arguments = entry.d();
                String orderId;
                if (arguments != null) {
                    orderId = arguments.getString("orderId");
                } else {
                    orderId = null;
                }
                if (orderId == null) {
                    orderId = "";
                }
                // This group holds the NavigateAction and the DispatchAction bound to orderId, in
                // that slot order.
                composer.startReplaceGroup(573641333);
                K_2 navController = this.navController;
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction(navController, 27);
                    composer.updateRememberedValue(rememberedValue);
                }
                C1.a_2 action = (C1.a_2) rememberedValue;
                // The non-short-circuit | makes composer.changed(orderId) run on every
                // composition, even when the controller check is already true. changed records the
                // value in the slot table, so skipping it would leave a stale stored value and
                // shift later slots. Example: orderId goes from "A" to "B" with the same
                // controller, the OR is true and the callback is rebuilt.
                boolean changedInstance2 = androidx.compose.material3.a_2.y(composer, 573643428, navController) | composer.changed(orderId);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // DispatchAction captures navController and the current orderId, along with 22
                    // and false. Because it closes over orderId, an older instance would keep the
                    // previous id, so it is rebuilt whenever orderId changes.
                    rememberedValue2 = new DispatchAction(22, navController, false, orderId);
                    composer.updateRememberedValue(rememberedValue2);
                }
                C1.a_2 action2 = (C1.a_2) rememberedValue2;
                composer.endReplaceGroup();
                // The screen gets the same orderId the DispatchAction captured, so both use one id
                // within a composition.
                PaymentScreenKt.PaymentScreen(orderId, action, action2, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return q.a;
            }
            // Welfare destination: no route arguments. It caches seven NavigateAction callbacks,
            // each rebuilt only on a new controller instance.
            case 4: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                l_2 it = (l_2) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(1427484086, changed, -1,
                            "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:109)");
                }
                // One replace group wraps all seven remember blocks. They are created in the same
                // order they are passed to the screen.
                composer.startReplaceGroup(573068812);
                K_2 navController = this.navController;
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction(navController, 6);
                    composer.updateRememberedValue(rememberedValue);
                }
                C1.a_2 action = (C1.a_2) rememberedValue;
                boolean changedInstance2 = androidx.compose.material3.a_2.y(composer, 573077675, navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigateAction(navController, 7);
                    composer.updateRememberedValue(rememberedValue2);
                }
                C1.a_2 action2 = (C1.a_2) rememberedValue2;
                boolean changedInstance3 = androidx.compose.material3.a_2.y(composer, 573086237, navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigateAction(navController, 8);
                    composer.updateRememberedValue(rememberedValue3);
                }
                C1.a_2 action3 = (C1.a_2) rememberedValue3;
                boolean changedInstance4 = androidx.compose.material3.a_2.y(composer, 573088581, navController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavigateAction(navController, 9);
                    composer.updateRememberedValue(rememberedValue4);
                }
                C1.a_2 action4 = (C1.a_2) rememberedValue4;
                boolean changedInstance5 = androidx.compose.material3.a_2.y(composer, 573091038, navController);
                Object rememberedValue5 = composer.rememberedValue();
                if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavigateAction(navController, 10);
                    composer.updateRememberedValue(rememberedValue5);
                }
                C1.a_2 action5 = (C1.a_2) rememberedValue5;
                boolean changedInstance6 = androidx.compose.material3.a_2.y(composer, 573093278, navController);
                Object rememberedValue6 = composer.rememberedValue();
                if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavigateAction(navController, 11);
                    composer.updateRememberedValue(rememberedValue6);
                }
                C1.a_2 action6 = (C1.a_2) rememberedValue6;
                boolean changedInstance7 = androidx.compose.material3.a_2.y(composer, 573095507, navController);
                Object rememberedValue7 = composer.rememberedValue();
                if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new NavigateAction(navController, 12);
                    composer.updateRememberedValue(rememberedValue7);
                }
                C1.a_2 action7 = (C1.a_2) rememberedValue7;
                composer.endReplaceGroup();
                // WelfareScreen takes action through action7 in creation order, then the composer
                // and 0.
                WelfareScreenKt.WelfareScreen(action, action2, action3, action4, action5, action6, action7, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return q.a;
            }
            // Category products destination: reads two route arguments. categoryId defaults to "",
            // and subId ends as null when it is absent or empty.
            case 5: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                l_2 entry = (l_2) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", entry, "entry")) {
                    ComposerKt.traceEventStart(465858871, changed, -1,
                            "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:142)");
                }
                BaseBundle arguments = entry.d();
                String categoryId;
                if (arguments != null) {
                    categoryId = arguments.getString("categoryId");
                } else {
                    categoryId = null;
                }
                // str starts empty, so a missing subId becomes "" and then null. It plays no part
                // in categoryId.
                String str = "";
                if (categoryId == null) {
                    categoryId = "";
                }
                // The bundle is fetched a second time for subId rather than reusing arguments, and
                // each fetch is null-checked on its own.
                BaseBundle arguments2 = entry.d();
                String subId;
                if (arguments2 != null) {
                    subId = arguments2.getString("subId");
                } else {
                    subId = null;
                }
                // Worked cases: categoryId "12" with no subId gives ("12", null), and a subId of
                // "" also gives null. A subId of "7" gives "7", and a missing bundle gives ("",
                // null).
                if (subId != null) {
                    str = subId;
                }
                // An empty sub category id means no sub category
                String subIdOrNull = str.length() == 0 ? null : str;
                // Neither cached callback captures categoryId or subId, so changing either
                // argument alone does not rebuild them.
                composer.startReplaceGroup(573121621);
                K_2 navController = this.navController;
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavigateAction(navController, 28);
                    composer.updateRememberedValue(rememberedValue);
                }
                C1.a_2 action = (C1.a_2) rememberedValue;
                boolean changedInstance2 = androidx.compose.material3.a_2.y(composer, 573123778, navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavGraphLambda(navController, 27);
                    composer.updateRememberedValue(rememberedValue2);
                }
                C1.c_2 routeCallback = (C1.c_2) rememberedValue2;
                composer.endReplaceGroup();
                // The argument order is categoryId, the action, the route callback, then
                // subIdOrNull, the composer and 0. The optional id sits after the callbacks, not
                // next to categoryId.
                CategoryProductsScreenKt.CategoryProductsScreen(categoryId, action, routeCallback, subIdOrNull, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return q.a;
            }
            // Cart destination: no route arguments. It caches a NavGraphLambda, a NavigateAction
            // and a NavigateMoreAction.
            case 6: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                l_2 it = (l_2) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(-495766344, changed, -1,
                            "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:153)");
                }
                // Here the route callback is remembered first, before both actions. The remember
                // order fixes slot positions independently of the order the screen takes its
                // arguments.
                composer.startReplaceGroup(573128962);
                K_2 navController = this.navController;
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavGraphLambda(navController, 28);
                    composer.updateRememberedValue(rememberedValue);
                }
                C1.c_2 routeCallback = (C1.c_2) rememberedValue;
                boolean changedInstance2 = androidx.compose.material3.a_2.y(composer, 573131706, navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigateAction(navController, 29);
                    composer.updateRememberedValue(rememberedValue2);
                }
                C1.a_2 action = (C1.a_2) rememberedValue2;
                boolean changedInstance3 = androidx.compose.material3.a_2.y(composer, 573143877, navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigateMoreAction(navController, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                C1.a_2 action2 = (C1.a_2) rememberedValue3;
                composer.endReplaceGroup();
                // cartScreen takes a leading 0, then action, action2, the route callback created
                // first, and the composer last. It is the only screen here whose composer comes
                // last instead of before trailing ints.
                CartScreenKt.cartScreen(0, action, action2, routeCallback, composer);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return q.a;
            }
            // Profile destination and the fallback for any id outside 0 to 6. It caches the most
            // callbacks of any branch: one NavGraphLambda and sixteen NavigateMoreAction.
            default: {
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                l_2 it = (l_2) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (androidx.compose.material3.a_2.x(composable, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(-1457391559, changed, -1,
                            "com.ixdanex.store.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:169)");
                }
                // All seventeen remember blocks share this one group. Their call order, not the
                // keys passed to a_2.y, fixes each slot, so keep the sequence intact when adding a
                // callback.
                composer.startReplaceGroup(573149379);
                K_2 navController = this.navController;
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavGraphLambda(navController, 29);
                    composer.updateRememberedValue(rememberedValue);
                }
                C1.c_2 routeCallback = (C1.c_2) rememberedValue;
                boolean changedInstance2 = androidx.compose.material3.a_2.y(composer, 573158989, navController);
                Object rememberedValue2 = composer.rememberedValue();
                // The NavigateMoreAction integers run 15, 16, then 1 through 14. The resulting
                // objects are passed to the screen in this creation order as action through
                // action16.
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigateMoreAction(navController, 15);
                    composer.updateRememberedValue(rememberedValue2);
                }
                C1.a_2 action = (C1.a_2) rememberedValue2;
                boolean changedInstance3 = androidx.compose.material3.a_2.y(composer, 573176673, navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavigateMoreAction(navController, 16);
                    composer.updateRememberedValue(rememberedValue3);
                }
                C1.a_2 action2 = (C1.a_2) rememberedValue3;
                boolean changedInstance4 = androidx.compose.material3.a_2.y(composer, 573179277, navController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavigateMoreAction(navController, 1);
                    composer.updateRememberedValue(rememberedValue4);
                }
                C1.a_2 action3 = (C1.a_2) rememberedValue4;
                boolean changedInstance5 = androidx.compose.material3.a_2.y(composer, 573205904, navController);
                Object rememberedValue5 = composer.rememberedValue();
                if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavigateMoreAction(navController, 2);
                    composer.updateRememberedValue(rememberedValue5);
                }
                C1.a_2 action4 = (C1.a_2) rememberedValue5;
                boolean changedInstance6 = androidx.compose.material3.a_2.y(composer, 573188139, navController);
                Object rememberedValue6 = composer.rememberedValue();
                if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavigateMoreAction(navController, 3);
                    composer.updateRememberedValue(rememberedValue6);
                }
                C1.a_2 action5 = (C1.a_2) rememberedValue6;
                boolean changedInstance7 = androidx.compose.material3.a_2.y(composer, 573167948, navController);
                Object rememberedValue7 = composer.rememberedValue();
                if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new NavigateMoreAction(navController, 4);
                    composer.updateRememberedValue(rememberedValue7);
                }
                C1.a_2 action6 = (C1.a_2) rememberedValue7;
                boolean changedInstance8 = androidx.compose.material3.a_2.y(composer, 573196971, navController);
                Object rememberedValue8 = composer.rememberedValue();
                if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new NavigateMoreAction(navController, 5);
                    composer.updateRememberedValue(rememberedValue8);
                }
                C1.a_2 action7 = (C1.a_2) rememberedValue8;
                boolean changedInstance9 = androidx.compose.material3.a_2.y(composer, 573214943, navController);
                Object rememberedValue9 = composer.rememberedValue();
                if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new NavigateMoreAction(navController, 6);
                    composer.updateRememberedValue(rememberedValue9);
                }
                C1.a_2 action8 = (C1.a_2) rememberedValue9;
                boolean changedInstance10 = androidx.compose.material3.a_2.y(composer, 573217280, navController);
                Object rememberedValue10 = composer.rememberedValue();
                if (changedInstance10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                    rememberedValue10 = new NavigateMoreAction(navController, 7);
                    composer.updateRememberedValue(rememberedValue10);
                }
                C1.a_2 action9 = (C1.a_2) rememberedValue10;
                boolean changedInstance11 = androidx.compose.material3.a_2.y(composer, 573219549, navController);
                Object rememberedValue11 = composer.rememberedValue();
                if (changedInstance11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                    rememberedValue11 = new NavigateMoreAction(navController, 8);
                    composer.updateRememberedValue(rememberedValue11);
                }
                C1.a_2 action10 = (C1.a_2) rememberedValue11;
                boolean changedInstance12 = androidx.compose.material3.a_2.y(composer, 573221824, navController);
                Object rememberedValue12 = composer.rememberedValue();
                if (changedInstance12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                    rememberedValue12 = new NavigateMoreAction(navController, 9);
                    composer.updateRememberedValue(rememberedValue12);
                }
                C1.a_2 action11 = (C1.a_2) rememberedValue12;
                boolean changedInstance13 = androidx.compose.material3.a_2.y(composer, 573224126, navController);
                Object rememberedValue13 = composer.rememberedValue();
                if (changedInstance13 || rememberedValue13 == Composer.Companion.getEmpty()) {
                    rememberedValue13 = new NavigateMoreAction(navController, 10);
                    composer.updateRememberedValue(rememberedValue13);
                }
                C1.a_2 action12 = (C1.a_2) rememberedValue13;
                boolean changedInstance14 = androidx.compose.material3.a_2.y(composer, 573226366, navController);
                Object rememberedValue14 = composer.rememberedValue();
                if (changedInstance14 || rememberedValue14 == Composer.Companion.getEmpty()) {
                    rememberedValue14 = new NavigateMoreAction(navController, 11);
                    composer.updateRememberedValue(rememberedValue14);
                }
                C1.a_2 action13 = (C1.a_2) rememberedValue14;
                boolean changedInstance15 = androidx.compose.material3.a_2.y(composer, 573228606, navController);
                Object rememberedValue15 = composer.rememberedValue();
                if (changedInstance15 || rememberedValue15 == Composer.Companion.getEmpty()) {
                    rememberedValue15 = new NavigateMoreAction(navController, 12);
                    composer.updateRememberedValue(rememberedValue15);
                }
                C1.a_2 action14 = (C1.a_2) rememberedValue15;
                boolean changedInstance16 = androidx.compose.material3.a_2.y(composer, 573230912, navController);
                Object rememberedValue16 = composer.rememberedValue();
                if (changedInstance16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                    rememberedValue16 = new NavigateMoreAction(navController, 13);
                    composer.updateRememberedValue(rememberedValue16);
                }
                C1.a_2 action15 = (C1.a_2) rememberedValue16;
                boolean changedInstance17 = androidx.compose.material3.a_2.y(composer, 573233485, navController);
                Object rememberedValue17 = composer.rememberedValue();
                if (changedInstance17 || rememberedValue17 == Composer.Companion.getEmpty()) {
                    rememberedValue17 = new NavigateMoreAction(navController, 14);
                    composer.updateRememberedValue(rememberedValue17);
                }
                C1.a_2 action16 = (C1.a_2) rememberedValue17;
                // Closing the group after the last remember and before the screen call balances
                // the startReplaceGroup at the top of the branch.
                composer.endReplaceGroup();
                // profileScreen takes the route callback first, then the sixteen actions in
                // creation order, then the composer and two trailing zeros.
                ProfileScreenKt.profileScreen(routeCallback, action, action2, action3, action4, action5, action6, action7,
                        action8, action9, action10, action11, action12, action13, action14, action15, action16,
                        composer, 0, 0);
                // The trace is closed only if one is in progress, matching the guarded start at
                // the top of this branch.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return q.a;
            }
        }
    }
}
