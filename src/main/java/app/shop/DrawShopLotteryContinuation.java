/*
 * Kotlin coroutine continuation storing PromoApi.drawShopLottery's progress across suspensions.
 */
package app.shop;

import app.api.ApiClient;
import org.json.JSONException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrawShopLotteryContinuation extends ContinuationImpl {
    public PromoApi L$0;

    public ApiClient L$1;
    public int label;
    public final PromoApi this$0;
    public Object result;

    public DrawShopLotteryContinuation(PromoApi $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Saves the value or failure delivered by the awaited call before drawShopLottery is
        // re-entered.
        this.result = $result;
        // The sign bit signals a resumption to drawShopLottery.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.drawShopLottery(0, this);
    }
}
