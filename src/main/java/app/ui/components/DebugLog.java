package app.ui.components;

import app.flow.CallbackHolder;
import app.flow.ComposeLogFactory;
import app.flow.LoadingState;

public abstract class DebugLog {
    public static final LoadingState logger;
    public static final CallbackHolder loggerView;

    static {
        LoadingState loadingState = ComposeLogFactory.create(null);
        logger = loadingState;
        loggerView = new CallbackHolder(loadingState);
    }

    public static void logMessage(String message) {
        DebugLog.logger.update(null, message);
    }
}
