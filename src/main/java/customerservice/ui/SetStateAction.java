/*
 * Zero-argument callback that writes one fixed text into a MutableState when invoked.
 */
package customerservice.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0<Unit> {
    public final int mode;
    public final String text;
    public final MutableState state;

    public SetStateAction(String text, MutableState state, int mode) {
        super();
        this.mode = mode;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        MutableState state = this.state;
        // Both branches perform the same write, so every mode value, including 0, stores the text
        // and returns Unit.
        switch (mode) {
            case 0: {
                state.setValue(text);
                return unit;
            }
            default: {
                state.setValue(text);
                return unit;
            }
        }
    }
}
