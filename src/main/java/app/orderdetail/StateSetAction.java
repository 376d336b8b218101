/*
 * Performs one fixed write to a single MutableState per click, with caseIndex selecting which of
 * 22 branches runs. Most branches store a constant Boolean, String or null directly. The last two
 * go through SettingsScreenKt.updateState with true or false. The same class serves several
 * screens, so each state must accept the value type its branch writes.
 */
package app.orderdetail;

import androidx.compose.runtime.MutableState;

import feature.settings.SettingsScreenKt;
import app.aftersale.OrdersScreenKt;

import java.util.List;

public final class StateSetAction implements C1.a_2 {
    public final int caseIndex;
    public final MutableState state;

    public StateSetAction(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any caseIndex above 20 or below 0 lands in the default branch, which passes false to
        // updateState.
        switch (caseIndex) {
            case 0:{
                // Cases 0 to 5 read OrderDetailScreenKt.refundReasons, and cases 10 to 16 read
                // OrdersScreenKt.refundReasons, before writing. Cases 6 to 9 and 17 onward write
                // without that read.
                List reasons = OrderDetailScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue(false);
                return p1.q.a;
            }
            case 1:{
                List reasons = OrderDetailScreenKt.refundReasons;
                MutableState state = this.state;
                // Cases 1 and 2 write the strings REFUND_ONLY and RETURN_REFUND, and cases 13 and
                // 14 write the same two strings.
                state.setValue("REFUND_ONLY");
                return p1.q.a;
            }
            case 2:{
                List reasons = OrderDetailScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue("RETURN_REFUND");
                return p1.q.a;
            }
            case 3:{
                List reasons = OrderDetailScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue(true);
                return p1.q.a;
            }
            case 4:{
                List reasons = OrderDetailScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue(false);
                return p1.q.a;
            }
            case 5:{
                List reasons = OrderDetailScreenKt.refundReasons;
                MutableState state = this.state;
                // The cast unboxes the current value, so this state must hold a non-null Boolean.
                // true flips to false, and false flips to true.
                boolean current = (Boolean)state.getValue();
                state.setValue(!current);
                return p1.q.a;
            }
            case 6:{
                MutableState state = this.state;
                // Cases 6 to 9 and case 12 clear the state to null, so that state must allow null.
                state.setValue((Object)null);
                return p1.q.a;
            }
            case 7:{
                MutableState state = this.state;
                state.setValue((Object)null);
                return p1.q.a;
            }
            case 8:{
                MutableState state = this.state;
                state.setValue((Object)null);
                return p1.q.a;
            }
            case 9:{
                MutableState state = this.state;
                state.setValue((Object)null);
                return p1.q.a;
            }
            case 10:{
                List reasons = OrdersScreenKt.refundReasons;
                MutableState state = this.state;
                // Cases 10 and 11 write PERSONAL or COMPANY into the same kind of state.
                state.setValue("PERSONAL");
                return p1.q.a;
            }
            case 11:{
                List reasons = OrdersScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue("COMPANY");
                return p1.q.a;
            }
            case 12:{
                List reasons = OrdersScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue((Object)null);
                return p1.q.a;
            }
            case 13:{
                List reasons = OrdersScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue("REFUND_ONLY");
                return p1.q.a;
            }
            case 14:{
                List reasons = OrdersScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue("RETURN_REFUND");
                return p1.q.a;
            }
            case 15:{
                List reasons = OrdersScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue(true);
                return p1.q.a;
            }
            case 16:{
                List reasons = OrdersScreenKt.refundReasons;
                MutableState state = this.state;
                state.setValue(false);
                return p1.q.a;
            }
            case 17:{
                MutableState state1 = this.state;
                state1.setValue(false);
                return p1.q.a;
            }
            case 18:{
                MutableState state1 = this.state;
                state1.setValue(false);
                return p1.q.a;
            }
            case 19:{
                MutableState state1 = this.state;
                state1.setValue(true);
                return p1.q.a;
            }
            case 20:{
                // Case 20 hands true to SettingsScreenKt.updateState rather than writing the state
                // directly.
                SettingsScreenKt.updateState(this.state, true);
                return p1.q.a;
            }
            default:{

                SettingsScreenKt.updateState(this.state, false);
                return p1.q.a;
            }
        }
    }
}
