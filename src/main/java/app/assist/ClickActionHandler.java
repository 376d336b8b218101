/*
 * Runs one of six click actions, chosen by the constructor that built the handler. Each
 * constructor stores a case number, a coroutine scope, one state holder and three Object slots.
 * invoke switches on the number, casts the slots back and launches the matching coroutine. Cases
 * 0, 2 and 3 use state or a flag as a busy guard: they write it before launching, so a repeated
 * click while it is set starts no second job. The launched coroutines receive those same holders.
 */
package app.assist;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import app.model.AssistActivity;
import app.model.Order;
import app.orderdetail.CancelOrderAction;
import app.orderdetail.LogisticsLoadAction;
import app.orderdetail.OrderDetailScreenKt;
import app.screens.SendCodeCoroutine;
import app.ui.lambda.NodeFactory;
import app.ui.lambda.StringCallback;
import coroutines.CoroutineUtils;
import feature.member.ui.BindCodeCoroutine;
import feature.member.ui.InviteCodeSnackbarEffect;
import feature.settings.ConfirmJob;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/* Click handlers of several screens; caseIndex selects which one runs and how the shared fields are read. */
public final class ClickActionHandler implements NodeFactory {
    /**
     * Set only by the constructors, to a value from 0 to 5. Value 5 and anything else not listed
     * reach the default branch.
     */
    public final int caseIndex;
    public final CoroutineScope scope;
    /**
     * Its type depends on the case. Case 0 holds the id being submitted or null, case 2 holds the
     * typed code text, and cases 3 to 5 hold a Boolean flag.
     */
    public final MutableState state;
    /**
     * item, onClick and snackbarState are Object because their meaning changes per case. A value
     * of the wrong type only fails later, as a ClassCastException in invoke.
     */
    public final Object item;
    public final Object onClick;
    public final Object snackbarState;

    /**
     * Case 0, assist submission. The callback goes to onClick and the SnackbarHostState to
     * snackbarState.
     */
    public ClickActionHandler(AssistActivity assistActivity, CoroutineScope coroutineScope, MutableState mutableState, StringCallback stringCallback, SnackbarHostState snackbarHostState) {
        this.caseIndex = 0;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.onClick = stringCallback;
        this.item = assistActivity;
        this.snackbarState = snackbarHostState;
    }

    /**
     * Case 4, order cancellation. The second MutableState is stored in snackbarState and handed to
     * the cancel coroutine.
     */
    public ClickActionHandler(StringCallback stringCallback, Order order, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = 4;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.item = order;
        this.onClick = stringCallback;
        this.snackbarState = mutableState2;
    }

    /**
     * Case 1. The Context and the three state holders are passed unchanged to the send-code
     * coroutine.
     */
    public ClickActionHandler(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = 1;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.item = context;
        this.onClick = mutableState2;
        this.snackbarState = mutableState3;
    }

    /**
     * Case 2. mutableState2 is the busy flag that the bind branch checks, and mutableState3 is
     * passed through to the bind coroutine.
     */
    public ClickActionHandler(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = 2;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.snackbarState = snackbarHostState;
        this.item = mutableState2;
        this.onClick = mutableState3;
    }

    /**
     * Case 3. The string identifies what to load, and state is the busy flag.
     */
    public ClickActionHandler(CoroutineScope coroutineScope, MutableState mutableState, String str, MutableState mutableState2, StringCallback stringCallback) {
        this.caseIndex = 3;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.item = str;
        this.snackbarState = mutableState2;
        this.onClick = stringCallback;
    }

    /**
     * Case 5. The factory and callback are passed to the confirm job.
     */
    public ClickActionHandler(NodeFactory nodeFactory, StringCallback stringCallback, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.caseIndex = 5;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.onClick = stringCallback;
        this.item = nodeFactory;
        this.snackbarState = mutableState2;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        Object item = this.item;
        Object onClick = this.onClick;
        CoroutineScope scope = this.scope;
        Object snackbarState = this.snackbarState;
        switch (caseIndex) {
            case 0:
                AssistActivity assistActivity = (AssistActivity) item;
                StringCallback stringCallback = (StringCallback) onClick;
                SnackbarHostState snackbarHostState = (SnackbarHostState) snackbarState;
                // Works as a single-slot guard. Only when no id is recorded does it store this
                // activity's id and launch. A click on any activity while an id is still recorded
                // does nothing. Example: state null, tap on activity A, A's id is stored and the
                // job starts; tap on B returns without launching.
                if (((String) mutableState.getValue()) == null) {
                    // The id is written before launching, so the guard is already closed when the
                    // coroutine starts. The coroutine also receives this state.
                    mutableState.setValue(assistActivity.activityId);
                    CoroutineUtils.launch(scope, null, new SubmitAssistAction(assistActivity, stringCallback, mutableState, snackbarHostState, null), 3);
                }
                return unit;
            case 1:
                Context context = (Context) item;
                MutableState mutableState2 = (MutableState) onClick;
                MutableState mutableState3 = (MutableState) snackbarState;
                // No guard: each click launches another send coroutine.
                CoroutineUtils.launch(scope, null, new SendCodeCoroutine(context, mutableState, mutableState2, mutableState3, null), 3);
                return unit;
            case 2:
                SnackbarHostState snackbarHostState2 = (SnackbarHostState) snackbarState;
                MutableState mutableState4 = (MutableState) item;
                MutableState mutableState5 = (MutableState) onClick;
                // Surrounding whitespace is trimmed before the empty check. Example: "  ab "
                // becomes "ab", and "   " becomes empty.
                String strTrim = StringsKt.trim((String) mutableState.getValue()).toString();
                if (strTrim.length() == 0) {
                    // Empty input only shows a snackbar and leaves the busy flag untouched.
                    CoroutineUtils.launch(scope, null, new InviteCodeSnackbarEffect(snackbarHostState2, null), 3);
                } else if (!((Boolean) mutableState4.getValue()).booleanValue()) {
                    mutableState4.setValue(Boolean.TRUE);
                    CoroutineUtils.launch(scope, null, new BindCodeCoroutine(strTrim, snackbarHostState2, mutableState5, mutableState, mutableState4, null), 3);
                }
                return unit;
            case 3:
                String str = (String) item;
                MutableState mutableState6 = (MutableState) snackbarState;
                StringCallback stringCallback2 = (StringCallback) onClick;
                List preview = OrderDetailScreenKt.isPreview;
                // Same guard as case 2. The flag is set before launching and the load coroutine
                // receives it, so clicks during a load are ignored.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineUtils.launch(scope, null, new LogisticsLoadAction(str, mutableState6, stringCallback2, mutableState, null), 3);
                }
                return unit;
            case 4:
                Order order = (Order) item;
                StringCallback stringCallback3 = (StringCallback) onClick;
                MutableState mutableState7 = (MutableState) snackbarState;
                List preview2 = OrderDetailScreenKt.isPreview;
                // Clears the flag in state before launching. This case has no guard, so every call
                // launches a new cancel job.
                mutableState.setValue(Boolean.FALSE);
                CoroutineUtils.launch(scope, null, new CancelOrderAction(order, stringCallback3, mutableState7, null), 3);
                return unit;
            default:
                StringCallback stringCallback4 = (StringCallback) onClick;
                NodeFactory nodeFactory = (NodeFactory) item;
                MutableState mutableState8 = (MutableState) snackbarState;
                // Sets the flag to true unconditionally. Repeated calls each start another confirm
                // job.
                mutableState.setValue(Boolean.TRUE);
                CoroutineUtils.launch(scope, null, new ConfirmJob(stringCallback4, nodeFactory, mutableState, mutableState8, null), 3);
                return unit;
        }
    }
}
