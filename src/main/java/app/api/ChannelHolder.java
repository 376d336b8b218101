/*
 * Exposes one process-wide event stream as a writable shared flow and its read-only view.
 */
package app.api;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class ChannelHolder {

    /**
     * Replays nothing and buffers one value; when that slot is full, emitters suspend instead of
     * dropping values.
     */
    public static final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public static final SharedFlow flow = FlowKt.asSharedFlow(channel);
}
