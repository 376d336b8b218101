/*
 * Runs one action chosen by the integer fixed at construction against the held K_2 instance, then
 * returns q.a. Codes 0, 11, 12 and 16 pass a string and a newly built object to l. Codes 9, 10, 15
 * and 22 pass a string, null and 6 to the static K_2.m. Every other code calls n(), including
 * negatives and values above 28 through default. Each invoke makes exactly one such call.
 */
package app.navigation;

import Q.K_2;

import lottery.LotteryLambdaSwitch;

import p1.q;

public final class NavigationCallback implements C1.a_2 {
    public final int switchingField;
    public final K_2 navigator;

    public NavigationCallback(K_2 navigator, int switchingField) {
        this.navigator = navigator;
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke() {
        var Unit = q.a;

        K_2 navigator = this.navigator;

        switch (this.switchingField) {
            case 0:
                SimpleNavActionBuilder homeBuilder = new SimpleNavActionBuilder(4);
                navigator.l("home", homeBuilder);
                return Unit;
            case 1: navigator.n(); break;
            case 2: navigator.n(); break;
            case 3: navigator.n(); break;
            case 4: navigator.n(); break;
            case 5: navigator.n(); break;
            case 6: navigator.n(); break;
            case 7: navigator.n(); break;
            case 8: navigator.n(); break;
            case 9:
                K_2.m(navigator, "privacy", null, 6);
                return Unit;
            case 10:
                K_2.m(navigator, "changelog", null, 6);
                return Unit;
            case 11:
                // Codes 11 and 12 pass the same "profile" string and differ only in the builder
                // argument, 6 versus 7, so that argument is what tells them apart.
                SimpleNavActionBuilder profileBuilder = new SimpleNavActionBuilder(6);
                navigator.l("profile", profileBuilder);
                return Unit;
            case 12:
                SimpleNavActionBuilder profileBuilder2 = new SimpleNavActionBuilder(7);
                navigator.l("profile", profileBuilder2);
                return Unit;
            case 13: navigator.n(); break;
            case 14: navigator.n(); break;
            case 15:
                K_2.m(navigator, "search", null, 6);
                return Unit;
            case 16:
                // Unlike the other l calls in this switch, code 16 passes a LotteryLambdaSwitch
                // built with 24 rather than a SimpleNavActionBuilder.
                LotteryLambdaSwitch lotteryLambdaSwitch = new LotteryLambdaSwitch(24);
                navigator.l("cart", lotteryLambdaSwitch);
                return Unit;
            case 17: navigator.n(); break;
            case 18: navigator.n(); break;
            case 19: navigator.n(); break;
            case 20: navigator.n(); break;
            case 21: navigator.n(); break;
            case 22:
                K_2.m(navigator, "service", null, 6);
                return Unit;
            case 23: navigator.n(); break;
            case 24: navigator.n(); break;
            case 25: navigator.n(); break;
            case 26: navigator.n(); break;
            case 27: navigator.n(); break;
            case 28: navigator.n(); break;
            // Default behaves like the listed n() cases, so an unknown code such as 40 or -1 calls
            // n() instead of failing.
            default: navigator.n(); break;
        }

        // Only the cases that break reach this line; the others return the same q.a value
        // directly.
        return Unit;
    }
}
