/*
 * Applies a picked option by writing the option string into one state and false into the other.
 * The branch decides which state gets which value.
 */
package app.orderdetail;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectOptionAction implements Function0 {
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
            case 0:
            List detailReasons = OrderDetailScreenKt.getRefundReasons();
            MutableState textstate = this.flagState;
            MutableState flagstate = this.textState;
            String value = this.value;
            // The locals are crossed: flagstate holds textState and textstate holds flagState.
            // Case 0 therefore stores value in textState and false in flagState.
            flagstate.setValue(value);
            textstate.setValue(false);
            return Unit.INSTANCE;
            default:
                // Any caseIndex other than 0 does the reverse: false goes into textState and value
                // goes into flagState.
                textstate = this.textState;
                flagstate = this.flagState;
                String selectedValue = this.value;
                textstate.setValue(false);
                flagstate.setValue(selectedValue);
                return Unit.INSTANCE;
        }

    }
}
