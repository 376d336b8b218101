/*
 * Wraps an upstream FlowSource so that collecting it collects the upstream through a
 * MappingCollector. That collector is built around the downstream collector and a mode chosen from
 * index. DataFlowViewModel builds four of these over the cart source with indexes 0 to 3. collect
 * returns the suspension marker from upstream unchanged, so the caller suspends; otherwise it
 * returns UnitResult.INSTANCE.
 */
package app.feature.cart;

import app.core.UnitResult;
import app.coroutines.SuspendContinuation;
import app.coroutines.intrinsics.SuspendMarker;
import app.flow.Collector;
import app.flow.FlowSource;

/**
 * index is fixed at construction, so every collection of one instance uses the same mode.
 */
public final class IndexedFlow implements FlowSource {
    public final int index;
    public final FlowSource upstream;

    public IndexedFlow(FlowSource upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public Object collect(Collector collector, SuspendContinuation continuation) {
        // Indexes 0 to 3 map to the same mode numbers. From 4 on, the modes skip some values: 4
        // maps to 6, 5 to 7, 6 to 8, 7 to 10 and 8 to 11.
        int value = index;

        if (value == 0) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 0);
            Object result = upstream.collect(downstreamCollector, continuation);
            // Any result from upstream other than the suspension marker is replaced by
            // UnitResult.INSTANCE, so callers see only the marker or the unit value.
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        if (value == 1) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 1);
            Object result = upstream.collect(downstreamCollector, continuation);
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        if (value == 2) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 2);
            Object result = upstream.collect(downstreamCollector, continuation);
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        if (value == 3) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 3);
            Object result = upstream.collect(downstreamCollector, continuation);
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        if (value == 4) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 6);
            Object result = upstream.collect(downstreamCollector, continuation);
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        if (value == 5) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 7);
            Object result = upstream.collect(downstreamCollector, continuation);
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        if (value == 6) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 8);
            Object result = upstream.collect(downstreamCollector, continuation);
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        if (value == 7) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 10);
            Object result = upstream.collect(downstreamCollector, continuation);
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        if (value == 8) {
            MappingCollector downstreamCollector = new MappingCollector(collector, 11);
            Object result = upstream.collect(downstreamCollector, continuation);
            return result == SuspendMarker.COROUTINE_SUSPENDED
                    ? result
                    : UnitResult.INSTANCE;
        }

        // Every index not matched above, including negatives and anything over 8, gets mode 12.
        // For example, index 9 and index -1 both collect through MappingCollector(collector, 12).
        MappingCollector downstreamCollector = new MappingCollector(collector, 12);
        Object result = upstream.collect(downstreamCollector, continuation);
        return result == SuspendMarker.COROUTINE_SUSPENDED
                ? result
                : UnitResult.INSTANCE;
    }
}
