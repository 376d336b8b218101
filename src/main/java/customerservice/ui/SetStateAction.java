package customerservice.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Click action that writes the captured text into state.
 */
public final class SetStateAction implements C1.a_2 {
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
    public final Object invoke() {
        int mode = this.mode;
        p1.q unit = p1.q.a;
        String text = this.text;
        MutableState state = this.state;
        // Every mode, 0 or any other value, writes text into state and returns the same unit
        // value.
        switch (mode) {
            case 0: {
                // Reading AddressFieldsKt.items here touches that class first.
                List items = AddressFieldsKt.items;
                state.setValue(text);
                return unit;
            }
            default: {
                List items = AddressFieldsKt.items;
                state.setValue(text);
                return unit;
            }
        }
    }
}
