/*
 * Keeps the latest debug message in a MutableStateFlow that starts at null; logMessage overwrites
 * it, and loggerView exposes the same flow read-only to collectors.
 */
package app.ui.components;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class DebugLog {
    public static final MutableStateFlow<String> logger;
    public static final StateFlow<String> loggerView;

    static {
        MutableStateFlow<String> loadingState = StateFlowKt.MutableStateFlow(null);
        logger = loadingState;
        loggerView = FlowKt.asStateFlow(loadingState);
    }

    public static void logMessage(String message) {
        // Setting a value equal to the current one emits nothing, as StateFlow conflates equal
        // values.
        DebugLog.logger.setValue(message);
    }
}
