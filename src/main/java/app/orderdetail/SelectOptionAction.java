package app.orderdetail;

import androidx.compose.runtime.MutableState;

import app.aftersale.OrdersScreenKt;

import java.util.List;

/**
 * Picks an option and closes its chooser in one click; the two cases use the states in opposite
 * roles.
 */
public final class SelectOptionAction implements C1.a_2 {
    public final int caseIndex;
    public final String value;
    public final MutableState textState;
    public final MutableState flagState;

    public SelectOptionAction(String value, MutableState textState, MutableState flagState,int casIndex) {
        this.caseIndex = casIndex;
        this.value = value;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch(this.caseIndex){
            // Case 0 writes value into textState and false into flagState.
            case 0:
            List detailReasons = OrderDetailScreenKt.refundReasons;
            MutableState textstate = this.flagState;
            MutableState flagstate = this.textState;
            String value = this.value;
            flagstate.setValue(value);
            textstate.setValue(false);
            return p1.q.a;
            // Here textState gets false and flagState gets value, so callers of this case must
            // pass the states swapped relative to case 0.
            default:
                List ordersReasons = OrdersScreenKt.refundReasons;
                textstate = this.textState;
                flagstate = this.flagState;
                String selectedValue = this.value;
                textstate.setValue(false);
                flagstate.setValue(selectedValue);
                return p1.q.a;
        }

    }
}
