/*
 * One no-argument click handler per index, each acting on a single MutableState. Most indices set
 * the state to a fixed Boolean, a string or null. One index counts it up, and several go through
 * OrderDetailScreenKt.setFlag. Index 0 also records a preference, and index 6 also hands work to
 * another call. The type the state must hold therefore depends on actionIndex, and the code does
 * not check that the pairing fits.
 */
package app.ui.actions;

import app.orderdetail.OrderDetailScreenKt;
import app.session.PrefsStore;
import app.shop.CartApi;
import app.shop.ClearCartContinuation;
import app.ui.lambda.NodeFactory;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class StateUpdateAction implements NodeFactory {
    public final MutableState state;
    public final int actionIndex;

    public StateUpdateAction(MutableState state, int actionIndex) {
        this.actionIndex = actionIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                MutableState mutableState = this.state;
                // If no prefs are available, the state is still set to true, so the agreement is
                // held only in memory.
                SharedPreferences prefs = PrefsStore.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    SharedPreferences.Editor putBoolean;
                    // apply writes asynchronously, and the state is set next whether or not the
                    // write has finished.
                    if (editor != null && (putBoolean = editor.putBoolean("privacy_agreed_v1", true)) != null) { //$NON-NLS-1$
                        putBoolean.apply();
                    }
                }
                mutableState.setValue(Boolean.TRUE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                MutableState mutableState3 = this.state;
                // The state must hold a Number. An Integer 4 becomes 5, while a null or non-number
                // value fails before anything is written.
                mutableState3.setValue(((Number) mutableState3.getValue()).intValue() + 1);
                break;
            case 4:
                this.state.setValue(Boolean.TRUE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                // Clears the state first, then passes CartApi.scope and a new
                // ClearCartContinuation to L1.C_2.s.
                L1.C_2.s(CartApi.scope, null, new ClearCartContinuation(2, null), 3);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(null);
                break;
            case 9:
                this.state.setValue(null);
                break;
            case 10:
                this.state.setValue(null);
                break;
            case 11:
                // Indices 11 to 13 store a fixed key string rather than a Boolean, so their state
                // is string-typed.
                this.state.setValue("agreement"); //$NON-NLS-1$
                break;
            case 12:
                this.state.setValue("privacy"); //$NON-NLS-1$
                break;
            case 13:
                this.state.setValue("data"); //$NON-NLS-1$
                break;
            case 14:
            case 15:
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                // Indices 17, 23, 27 and 28 change the flag through setFlag rather than calling
                // setValue directly.
                OrderDetailScreenKt.setFlag(this.state, false);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(null);
                break;
            case 20:
            case 21:
            case 22:
                this.state.setValue(Boolean.TRUE);
                break;
            case 23:
                OrderDetailScreenKt.setFlag(this.state, true);
                break;
            case 24: {
                MutableState mutableState10 = this.state;
                List refundReasons = OrderDetailScreenKt.refundReasons;
                // Indices 24 and 25 store one of two fixed string codes, and index 26 clears the
                // choice to null.
                mutableState10.setValue("PERSONAL"); //$NON-NLS-1$
                break;
            }
            case 25: {
                MutableState mutableState11 = this.state;
                List refundReasons = OrderDetailScreenKt.refundReasons;
                mutableState11.setValue("COMPANY"); //$NON-NLS-1$
                break;
            }
            case 26: {
                MutableState mutableState12 = this.state;
                List refundReasons = OrderDetailScreenKt.refundReasons;
                mutableState12.setValue(null);
                break;
            }
            case 27:
            case 28:
                OrderDetailScreenKt.setFlag(this.state, true);
                break;
            // Every index not listed, including 29 and above and any negative value, sets the
            // state to true.
            default: {
                MutableState mutableState13 = this.state;
                List refundReasons = OrderDetailScreenKt.refundReasons;
                mutableState13.setValue(Boolean.TRUE);
                break;
            }
        }
        return p1.q.a;
    }
}
