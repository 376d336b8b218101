/*
 * Submits the two text values of a dialog to a two-argument callback, with caseIndex choosing the
 * checks and trimming. The values are read from the states at call time, so the latest text is
 * sent. DialogButtonsComposable builds this action with cases 0 to 3, one for each dialog.
 */
package app.orderdetail;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TextSubmitAction implements Function0 {
    public final int caseIndex;
    public final Function2 callback;
    public final MutableState textState;
    public final MutableState otherTextState;

    public TextSubmitAction(Function2 callback, MutableState textState, MutableState otherTextState,int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.textState = textState;
        this.otherTextState = otherTextState;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                List reasons = OrderDetailScreenKt.getRefundReasons();
                MutableState otherTextState = this.otherTextState;
                MutableState textstate = this.textState;
                // Case 0 submits only when the first field is not blank, and it passes
                // both values untrimmed.
                if (!StringsKt.isBlank((String)textstate.getValue())) {
                    Function2 callback = this.callback;
                    callback.invoke(textstate.getValue(), otherTextState.getValue());
                }

                return Unit.INSTANCE;
            }
            case 1: {
                List reasons = OrderDetailScreenKt.getRefundReasons();

                Function2 callback = this.callback;
                MutableState textState = this.textState;
                // Both values are trimmed before submitting; the casts throw if either
                // state holds a non-String.
                CharSequence trimmedText = StringsKt.trim((String)textState.getValue());
                MutableState otherTextState = this.otherTextState;
                CharSequence trimmedOther = StringsKt.trim((String)otherTextState.getValue());
                // For example, "  12 " and "ab " reach the callback as "12" and "ab".
                callback.invoke(trimmedText.toString(), trimmedOther.toString());
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState otherTextState = this.otherTextState;
                MutableState textstate = this.textState;
                Function2 callback = this.callback;
                // Case 2 has no blank check and no trimming, so a blank first text is passed as it
                // is. Any gate on the first text must come from the caller's button state.
                callback.invoke(textstate.getValue(), otherTextState.getValue());

                return Unit.INSTANCE;
            }
            default: {

                // The default branch repeats case 1: both values are trimmed and there is no blank
                // check, so two blank fields are submitted as two empty strings.
                Function2 callback = this.callback;
                MutableState textState = this.textState;
                CharSequence trimmedText = StringsKt.trim((String)textState.getValue());
                MutableState otherTextState = this.otherTextState;
                CharSequence trimmedOther = StringsKt.trim((String)otherTextState.getValue());
                callback.invoke(trimmedText.toString(), trimmedOther.toString());
                return Unit.INSTANCE;
            }
        }
    }
}
