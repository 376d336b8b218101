/*
 * Kotlin coroutine continuation saving RegionRepository.loadRegions's progress while suspended.
 */
package app.shop;

import app.api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRegionsContinuation extends ContinuationImpl {
    public String L$0;

    public ApiClient L$1;
    public int label;
    public final RegionRepository this$0;
    public Object result;

    public LoadRegionsContinuation(RegionRepository $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit signals a resumption to loadRegions; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadRegions with this object.
        return this.this$0.loadRegions(null, this);
    }
}
