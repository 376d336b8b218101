package app.orderdetail;

import androidx.compose.runtime.MutableState;

import app.aftersale.OrdersScreenKt;

import java.util.List;

/**
 * caseIndex 0 to 3 matches the DialogButtonsComposable case that builds it. The callback always
 * gets textState's value first and otherTextState's second.
 */
public final class TextSubmitAction implements C1.a_2 {
    public final int caseIndex;
    public final C1.e_2 callback;
    public final MutableState textState;
    public final MutableState otherTextState;

    public TextSubmitAction(C1.e_2 callback, MutableState textState, MutableState otherTextState,int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.textState = textState;
        this.otherTextState = otherTextState;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                List reasons = OrderDetailScreenKt.refundReasons;
                MutableState otherTextState = this.otherTextState;
                MutableState textstate = this.textState;
                // Case 0 submits only when K1.h_2.i0 is false for the first field, and it passes
                // both values untrimmed.
                if (!K1.h_2.i0((String)textstate.getValue())) {
                    C1.e_2 callback = this.callback;
                    callback.invoke(textstate.getValue(), otherTextState.getValue());
                }

                return p1.q.a;
            }
            case 1: {
                List reasons = OrderDetailScreenKt.refundReasons;

                C1.e_2 callback = this.callback;
                MutableState textState = this.textState;
                // Both values go through K1.h_2.B0 before submitting; the casts throw if either
                // state holds a non-String.
                CharSequence trimmedText = K1.h_2.B0((String)textState.getValue());
                MutableState otherTextState = this.otherTextState;
                CharSequence trimmedOther = K1.h_2.B0((String)otherTextState.getValue());
                callback.invoke(trimmedText.toString(), trimmedOther.toString());
                return p1.q.a;
            }
            case 2: {
                List reasons = OrdersScreenKt.refundReasons;
                MutableState otherTextState = this.otherTextState;
                MutableState textstate = this.textState;
                C1.e_2 callback = this.callback;
                // Case 2 submits with no check here, so the button's enabled flag is the only
                // guard.
                callback.invoke(textstate.getValue(), otherTextState.getValue());

                return p1.q.a;
            }
            default: {
                List reasons = OrdersScreenKt.refundReasons;

                C1.e_2 callback = this.callback;
                MutableState textState = this.textState;
                CharSequence trimmedText = K1.h_2.B0((String)textState.getValue());
                MutableState otherTextState = this.otherTextState;
                CharSequence trimmedOther = K1.h_2.B0((String)otherTextState.getValue());
                callback.invoke(trimmedText.toString(), trimmedOther.toString());
                return p1.q.a;
            }
        }
    }
}
