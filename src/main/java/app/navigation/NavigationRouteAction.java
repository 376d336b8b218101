/*
 * Runs one action against the held K_2 instance according to the integer fixed at construction,
 * and returns q.a. Most codes pass a string, null and 6 to K_2.m. Codes 9, 21, 24 and 25 pass a
 * string and a built object to l, and the rest call n(). Codes 6, 7, 22 and the default branch
 * read AccountManager.isLoggedIn() and fall back to "login" when it returns false. Code 16 clears
 * CartApi.cartMessage, and so does the logged-in path of the default branch.
 */
package app.navigation;

import Q.K_2;

import app.shop.AccountManager;
import app.shop.CartApi;
import lottery.LotteryLambdaSwitch;

import java.util.Set;

import p1.q;

public final class NavigationRouteAction implements C1.a_2 {
    public final K_2 navigator;
    public final int switchingField;

    public NavigationRouteAction(K_2 navigator, int switchingField) {
        this.navigator = navigator;
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke() {
        var Unit = q.a;
        K_2 navigator = this.navigator;

        switch (this.switchingField) {
            case 0:
                K_2.m(navigator, "login", null, 6);
                return Unit;
            case 1: navigator.n(); break;
            case 2:
                K_2.m(navigator, "login", null, 6);
                return Unit;
            case 3: navigator.n(); break;
            case 4: navigator.n(); break;
            case 5:
                K_2.m(navigator, "login", null, 6);
                return Unit;
            // Example: with code 6, a logged-in user gives K_2.m(navigator, "lottery", null, 6),
            // otherwise "login"; codes 7 and 22 have the same shape with "coupon" and "checkout".
            case 6:
                AccountManager accountManager = AccountManager.INSTANCE;
                if (AccountManager.isLoggedIn()) {
                    K_2.m(navigator, "lottery", null, 6);
                } else {
                    K_2.m(navigator, "login", null, 6);
                }
                return Unit;
            case 7:
                AccountManager accountManager2 = AccountManager.INSTANCE;
                if (AccountManager.isLoggedIn()) {
                    K_2.m(navigator, "coupon", null, 6);
                } else {
                    K_2.m(navigator, "login", null, 6);
                }
                return Unit;
            case 8:
                K_2.m(navigator, "login", null, 6);
                return Unit;
            case 9:
                LotteryLambdaSwitch lotteryLambdaSwitch = new LotteryLambdaSwitch(24);
                navigator.l("home", lotteryLambdaSwitch);
                return Unit;
            case 10:
                K_2.m(navigator, "member", null, 6);
                return Unit;
            case 11:
                K_2.m(navigator, "assist", null, 6);
                return Unit;
            case 12:
                Set<String> set = Routes.bottomRouteNames;
                // The concatenation yields "policy/rules", which is the string K_2.m receives.
                K_2.m(navigator, "policy/".concat("rules"), null, 6);
                return Unit;
            case 13: navigator.n(); break;
            case 14:
                K_2.m(navigator, "login", null, 6);
                return Unit;
            case 15: navigator.n(); break;
            case 16:
                CartApi cartApi = CartApi.INSTANCE;
                // This is the only numbered case that writes shared state. The clear happens
                // before n(), and the case then breaks to the final return.
                CartApi.cartMessage.set(null);
                navigator.n();
                break;
            case 17:
                K_2.m(navigator, "address_pick", null, 6);
                return Unit;
            case 18:
                K_2.m(navigator, "coupon_pick", null, 6);
                return Unit;
            case 19: navigator.n(); break;
            case 20: navigator.n(); break;
            case 21:
                LotteryLambdaSwitch lotteryLambdaSwitch2 = new LotteryLambdaSwitch(24);
                navigator.l("cart", lotteryLambdaSwitch2);
                return Unit;
            case 22:
                AccountManager accountManager3 = AccountManager.INSTANCE;
                if (AccountManager.isLoggedIn()) {
                    K_2.m(navigator, "checkout", null, 6);
                } else {
                    K_2.m(navigator, "login", null, 6);
                }
                return Unit;
            case 23:
                K_2.m(navigator, "login", null, 6);
                return Unit;
            case 24:
                SimpleNavActionBuilder ordersBuilder = new SimpleNavActionBuilder(13);
                // The string holds a literal {status} placeholder that is passed unchanged;
                // nothing here substitutes a value for it.
                navigator.l("orders?status={status}", ordersBuilder);
                return Unit;
            case 25:
                SimpleNavActionBuilder homeBuilder = new SimpleNavActionBuilder(12);
                navigator.l("home", homeBuilder);
                return Unit;
            case 26:
                K_2.m(navigator, "lottery", null, 6);
                return Unit;
            case 27: navigator.n(); break;
            case 28: navigator.n(); break;
            // Default handles every code outside 0 to 28. Example: code 29 while logged in clears
            // cartMessage and then passes "checkout". Logged out, it passes "login" and leaves
            // cartMessage untouched.
            default:
                AccountManager accountManager4 = AccountManager.INSTANCE;
                if (AccountManager.isLoggedIn()) {
                    CartApi cartApi2 = CartApi.INSTANCE;
                    CartApi.cartMessage.set(null);
                    K_2.m(navigator, "checkout", null, 6);
                } else {
                    K_2.m(navigator, "login", null, 6);
                }
                return Unit;
        }

        // Reached only from the cases that call n() and break.
        return Unit;
    }
}
